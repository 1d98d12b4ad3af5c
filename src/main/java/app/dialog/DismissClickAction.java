/*
 * Handles a dialog button press: kind 0 runs the fragment's primary callback and any other kind
 * runs its secondary one. Either branch then decides from the fragment arguments whether to
 * dismiss. The callback always runs before that decision.
 */
package app.dialog;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Runs the button callback and dismisses the dialog unless the arguments disable it. */
public final class DismissClickAction implements Function0 {
    public final int kind;
    public final ViewModelFragment owner;

    public DismissClickAction(ViewModelFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ViewModelFragment fragment = this.owner;
                    // A null callback is skipped, so a button with no handler still reaches the
                    // dismiss step.
                    Function0 onPrimaryClick = fragment.onPrimaryClick;
                    if (onPrimaryClick != null) {
                        onPrimaryClick.invoke();
                    }
                    BaseBundle arguments = fragment.getArguments();
                    Boolean dismissOnClick;
                    if (arguments != null) {
                        // Bundle.getBoolean returns false when the key is absent, so with
                        // arguments present but no such entry the dialog stays open. Only a null
                        // arguments bundle leaves dismissOnClick null, which the check below
                        // treats as true.
                        dismissOnClick = arguments.getBoolean("arg_arg_dismiss_on_button_click");
                    } else {
                        dismissOnClick = null;
                    }
                    if (dismissOnClick != null ? dismissOnClick.booleanValue() : true) {
                        fragment.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ViewModelFragment fragment = this.owner;
                    Function0 onSecondaryClick = fragment.onSecondaryClick;
                    if (onSecondaryClick != null) {
                        onSecondaryClick.invoke();
                    }
                    BaseBundle arguments = fragment.getArguments();
                    Boolean dismissOnClick;
                    if (arguments != null) {
                        dismissOnClick = arguments.getBoolean("arg_arg_dismiss_on_button_click");
                    } else {
                        dismissOnClick = null;
                    }
                    if (dismissOnClick != null ? dismissOnClick.booleanValue() : true) {
                        fragment.dismiss();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
