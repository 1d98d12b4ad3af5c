/*
 * Text watcher for the login form that forwards each edit to the login view model. Variant 0 sends
 * the field's full current text as PasswordChanged, and any other variant sends it as
 * EmailChanged. Only onTextChanged acts; the before and after callbacks do nothing.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import app.login.state.EmailChanged;
import app.login.state.PasswordChanged;

public final class TextInputWatcher implements TextWatcher {
    public final int variant;
    public final LoginFragment fragment;

    public TextInputWatcher(LoginFragment loginFragment, int i) {
        this.variant = i;
        this.fragment = loginFragment;
    }

    private final void afterPasswordTextChanged(Editable s) {
    }

    private final void afterEmailTextChanged(Editable s) {
    }

    private final void beforePasswordTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    private final void beforeEmailTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.variant;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.variant) {
            case 0:
                // The view model is looked up through the fragment on every keystroke rather than
                // held by the watcher.
                LoginViewModel viewModel = this.fragment.getViewModel();
                // The whole current contents are sent, not only the changed range described by i,
                // i2 and i3. String.valueOf turns a null sequence into the text null instead of
                // throwing.
                viewModel.onEvent(new PasswordChanged(String.valueOf(charSequence)));
                return;
            default:
                LoginViewModel viewModel2 = this.fragment.getViewModel();
                viewModel2.onEvent(new EmailChanged(String.valueOf(charSequence)));
                return;
        }
    }
}
