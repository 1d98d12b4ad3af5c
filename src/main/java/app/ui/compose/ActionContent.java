/*
 * Replays one of three composable calls with arguments captured at construction, acting as a
 * Compose restart function that takes a Composer and a change word. The kind field picks the
 * target: a selector, a stepper button or a split payment button. The label and action fields are
 * untyped slots whose real type depends on that kind. invoke ignores the change word it receives
 * and builds one from the stored changedFlags instead.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.calculator.ui.CalculatorScreenComposables;
import app.splitequally.SplitEquallyScreenKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    // 0: selector, 1: stepper button, otherwise split payment button
    public final int kind;
    /**
     * Holds a String for kind 1 and a callback for the other kinds; invoke casts it to Function1
     * for kind 0 and to Function0 for the default branch.
     */
    public final Object label;
    public final boolean flag;
    /**
     * Holds a Function0 for kind 1 and a Modifier for the other kinds.
     */
    public final Object action;
    public final int changedFlags;

    /**
     * Always sets kind 1, so objects built here reach only the stepper button branch.
     */
    public ActionContent(String label, boolean flag, Function0 action, int changedFlags) {
        kind = 1;
        this.label = label;
        this.flag = flag;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    /**
     * The callback lands in label and the modifier in action, the slots that the selector and
     * split payment branches read. Kind 0 needs a Function1 callback, and any kind other than 0
     * and 1 falls to the default branch, which needs a Function0.
     */
    public ActionContent(boolean flag, Function callback, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.label = callback;
        this.action = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 before normalizing marks the re-run as forced, so the composable
                // does not skip itself on restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SelectorKt.selector(flag, (Function1) label, (Modifier) action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SplitEquallyScreenKt.StepperButton((String) label, flag, (Function0) action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function0 onClick = (Function0) label;
                CalculatorScreenComposables.SplitPaymentButton((Modifier) action, onClick, flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
