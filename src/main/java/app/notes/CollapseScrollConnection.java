package app.notes;

import input.NestedScrollConnection;
import runtime.FloatAnimatable;

/*
 * Collapses the bar once the accumulated downward drag passes -96 and resets
 * the offset on upward scroll. Never consumes any of the scroll.
 */

public final class CollapseScrollConnection implements NestedScrollConnection {
   public final CollapsibleState state;

   public CollapseScrollConnection(CollapsibleState state) {
      this.state = state;
   }

   @Override
   public final long onPreScroll(long available, int source) {
      // The low 32 bits of the packed offset hold the vertical delta as float bits. Negative
      // values mean downward drag.
      float deltaY = Float.intBitsToFloat((int)(available & 4294967295L));
      CollapsibleState state = this.state;
      // Deltas within one unit of zero change nothing. Collapsing also requires the bar to be
      // expanded and canCollapse to return true.
      if(deltaY < -1.0F && state.isExpanded() && (Boolean)state.canCollapse.invoke()) {
         FloatAnimatable offset = state.offset;
         state.moveOffset(offset.getFloatValue() + deltaY);
         // This reads the value after the move. For example, an offset of -90 plus a delta of -8
         // gives -98, which collapses the bar and resets the offset to 0.
         if(offset.getFloatValue() <= -96.0F) {
            Boolean collapsed = Boolean.FALSE;
            state.expanded.setValue(collapsed);
            state.moveOffset(0.0F);
         }
      } else if(deltaY > 1.0F) {
         state.moveOffset(0.0F);
      }

      return 0L;
   }
}
