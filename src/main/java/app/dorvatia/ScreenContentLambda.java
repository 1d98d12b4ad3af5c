/*
 * Supplies Compose content for PendingPaymentFragment through one lambda class with two behaviours
 * chosen by kind. Kind 0 applies AppTheme and passes it a remembered lambda of kind 1, which draws
 * DorvaTiaScreen with the fragment's view model. Each branch skips its group when Compose reports
 * no change, and wraps its work in trace events only while tracing is on.
 */
package app.dorvatia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.receipt2.AppTheme;

public final class ScreenContentLambda implements Function2 {
   /**
    * 0 selects the theme wrapper, and any other value selects the screen body.
    */
   public final int kind;
   public final PendingPaymentFragment owner;

   public ScreenContentLambda(PendingPaymentFragment $owner, int kind) {
      this.kind = kind;
      this.owner = $owner;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer)p1;
      int $changed = (Integer)p2;
      switch (this.kind) {
         case 0:
            // Low bits equal to 2 while the composer is skipping mean no input changed, so the
            // else branch skips the whole group.
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-368032307, $changed, -1, "eu.sydania.lite.home.screens.wta_payment.DorvaTiaFragment.onCreateView.<anonymous> (DorvaTiaFragment.kt:25)");
               }

               // The remembered lambda's key 633352344 is the same key that kind 1 uses for its
               // trace event.
               AppTheme.applyTheme(false, ComposableLambdaKt.rememberComposableLambda(633352344, true, new ScreenContentLambda(owner, 1), $composer, 54), $composer, 48);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(633352344, $changed, -1, "eu.sydania.lite.home.screens.wta_payment.DorvaTiaFragment.onCreateView.<anonymous>.<anonymous> (DorvaTiaFragment.kt:26)");
               }

               // getViewModel() must return a DorvaTiaViewModel, or this cast throws.
               DorvaTiaScreenKt.DorvaTiaScreen((DorvaTiaViewModel)this.owner.getViewModel(), $composer, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
