/*
 * Click listener for the login screen's two buttons. Variant 0 submits the login: it hides the
 * keyboard, clears focus from the root view, and only then sends LoginClick to the view model. Any
 * other variant sends ForgotPasswordClick and changes neither the keyboard nor focus.
 */
package app.login;

import kotlin.reflect.KProperty;

import android.view.View;

import app.util2.AndroidExtensionsKt;

import app.login.state.ForgotPasswordClick;
import app.login.state.LoginClick;

public final class ViewClickListener implements View.OnClickListener {
    public final int variant;
    public final LoginFragment fragment;

    public ViewClickListener(LoginFragment loginFragment, int i) {
        this.variant = i;
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] delegatedPropertyArr = LoginFragment.delegatedProperties;
        LoginFragment loginFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // Keyboard and focus are dealt with before the event is sent, so the view model
                // receives LoginClick only after the input has stopped being edited.
                AndroidExtensionsKt.hideKeyboard(loginFragment);
                loginFragment.getBinding().rootView.clearFocus();
                loginFragment.getViewModel().onEvent(LoginClick.INSTANCE);
                return;
            default:
                loginFragment.getViewModel().onEvent(ForgotPasswordClick.INSTANCE);
                return;
        }
    }
}
