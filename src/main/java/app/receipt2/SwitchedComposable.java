/*
 * Serves as a Compose restart callback for one of two composables, chosen by kind. Kind 0 calls
 * AppTheme.applyTheme with content as a ComposableLambda. Any other kind calls
 * TransactionResultScreenKt.SplitResultStatus with content as a String. Both pass enabled and the
 * adjusted changed flags.
 */
package app.receipt2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.transactionresult.TransactionResultScreenKt;

public final class SwitchedComposable implements Function2 {

   public final boolean enabled;
   public final Object content;
   public final int changed;
   public final int kind;

   /**
    * Arguments come in the order changed, enabled, kind, content. content must match kind's
    * expected type, or invoke fails with a ClassCastException.
    */
   public SwitchedComposable(int changed, boolean enabled, int kind, Object content) {
      this.enabled = enabled;
      this.kind = kind;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch(this.kind) {
      case 0: {
         // ORing in 1 sets the lowest changed bit, which Compose treats as forcing the composable
         // to run again. updateChangedFlags then adjusts the remaining bits for the re-invocation.
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         AppTheme.applyTheme(this.enabled, (ComposableLambda)this.content, (Composer)composer, flags);
         return Unit.INSTANCE;
      }
      default: {
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         TransactionResultScreenKt.SplitResultStatus(this.enabled, (String)this.content, (Composer)composer, flags);
         return Unit.INSTANCE;
      }
      }
   }
}
