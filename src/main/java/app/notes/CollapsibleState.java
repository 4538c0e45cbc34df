/*
 * Keeps one collapsible bar's state in three parts: an observable expanded flag that starts true,
 * a float offset that starts at 0, and a caller-supplied canCollapse check. Its single
 * CollapseScrollConnection holds this instance, moves the offset during a downward drag, and
 * clears the flag. expand() restores both.
 */
package app.notes;

import androidx.compose.runtime.MutableState;
import functions.NoArgAction;
import kotlin.jvm.internal.Intrinsics;
import runtime.ComposeKt;
import runtime.FloatAnimatable;

/*
 * Holds the expanded flag and drag offset of a collapsible bar.
 */

public final class CollapsibleState {
   public final NoArgAction canCollapse;
   public final MutableState expanded;
   public final FloatAnimatable offset;
   public final CollapseScrollConnection scrollConnection;

   public CollapsibleState(NoArgAction canCollapse) {
      Intrinsics.checkNotNullParameter(canCollapse, "canCollapse");
      this.canCollapse = canCollapse;
      this.expanded = ComposeKt.mutableStateOf(Boolean.valueOf(true));
      this.offset = new FloatAnimatable(0.0F);
      // The connection only stores this reference; on each pre-scroll it reads canCollapse,
      // expanded and offset through it.
      this.scrollConnection = new CollapseScrollConnection(this);
   }

   public final boolean isExpanded() {
      return ((Boolean)this.expanded.getValue()).booleanValue();
   }

   public final void moveOffset(float value) {
      // All offset changes, from both the scroll connection and expand(), pass through snapTo
      // here.
      this.offset.snapTo(value);
   }

   public final void expand() {
      MutableState expanded = this.expanded;
      Boolean value = Boolean.valueOf(true);
      expanded.setValue(value);
      // The offset is reset after the flag is set, so a re-expanded bar never keeps a partial
      // drag.
      this.moveOffset(0.0F);
   }
}
