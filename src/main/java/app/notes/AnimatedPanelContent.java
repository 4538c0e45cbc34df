/*
 * Supplies the content block for an animated-visibility scope. When invoked with the scope,
 * composer and change flags, it draws a rounded surface in the theme surface colour with a
 * one-unit accent-tinted border. The seven captured values are handed unchanged to a new
 * AnimatedPanelBody, which becomes the surface's composable content. The callbacks and texts are
 * only forwarded here and never read.
 */
package app.notes;

import androidx.compose.foundation.layout.c_2;

import animation.AnimatedVisibilityScope;
import foundation.BorderStroke;
import functions.NoArgAction;
import functions.ThreeArgAction;
import graphics.Brush;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambdas;
import kotlin.Unit;
import material.SurfaceKt;
import runtime.Composer;
import shape.Shape;
import shape.ShapesKt;
import theme.AppColors;
import ui.Modifier;
import ui.ModifierCompanion;
import widgets.BorderKt;

public final class AnimatedPanelContent implements ThreeArgAction {
   public final NoArgAction onDismiss;
   public final boolean visible;
   public final NoArgAction onConfirm;
   public final NoArgAction onCancel;
   public final boolean showIcon;
   public final String subtitle;
   public final String message;

   public AnimatedPanelContent(NoArgAction onDismiss, boolean visible, NoArgAction onConfirm, NoArgAction onCancel, boolean showIcon, String subtitle, String message) {
      this.onDismiss = onDismiss;
      this.visible = visible;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.showIcon = showIcon;
      this.subtitle = subtitle;
      this.message = message;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      // The first argument is the AnimatedVisibility receiver, so a null scope throws here before
      // anything is drawn.
      AnimatedVisibilityScope scope = (AnimatedVisibilityScope)scopeArg;
      Composer composer = (Composer)composerArg;
      Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
      Shape shape = ShapesKt.roundedCornerShape(10);
      long color = AppColors.surface;
      // The border brush comes from Brush.withAlpha, called with 0.2F and the accent colour.
      BorderStroke border = BorderKt.borderStroke(1, Brush.withAlpha(0.2F, AppColors.accent));
      Modifier modifier = c_2.e(ModifierCompanion.INSTANCE, 1.0F);
      // The body is wrapped by ComposableLambdas.composableLambda with a constant integer key and
      // the current composer, so a new AnimatedPanelBody is built on every invoke. The three zero
      // values after the colour and the two trailing integers are passed as they stand.
      SurfaceKt.surface(modifier, shape, color, 0L, 0.0F, 0.0F, border, ComposableLambdas.composableLambda(361442884, new AnimatedPanelBody(this.onDismiss, this.visible, this.onConfirm, this.onCancel, this.showIcon, this.subtitle, this.message), composer), composer, 14156166, 56);
      return Unit.INSTANCE;
   }
}
