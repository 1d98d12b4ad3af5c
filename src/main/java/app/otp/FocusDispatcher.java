/*
 * Focus listener whose reaction depends on kind and on the type of its target: kind 0 expects an
 * OtpFragment, kind 1 an l1.c, and any other kind an l1.i_2. A target of another type throws
 * ClassCastException on the first focus change.
 */
package app.otp;

import android.view.View;

import app.action.OtpScreenAction;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                kotlin.reflect.KProperty[] kPropertyArr = OtpFragment.propertyDelegates;
                // Only gaining focus reaches the view model, as FOCUS_GAINED; losing focus does
                // nothing here.
                if (hasFocus) {
                    ((ForgotPasswordOtpViewModel) ((OtpFragment) obj).viewModelLazy.getValue()).onAction(OtpScreenAction.FOCUS_GAINED);
                    break;
                }
                break;
            case 1:
                l1.c delegate = (l1.c) obj;
                // Runs whatever the focus state, passing the result of u() to t().
                delegate.t(delegate.u());
                break;
            default:
                l1.i_2 dropdownDelegate = (l1.i_2) obj;
                // Stores the new focus state before calling q(). On losing focus it also calls
                // t(false) and clears m.
                dropdownDelegate.l = hasFocus;
                dropdownDelegate.q();
                if (!hasFocus) {
                    dropdownDelegate.t(false);
                    dropdownDelegate.m = false;
                    break;
                }
                break;
        }
    }
}
