/*
 * RecyclerView holder whose item view is the binding's root, cast to ComposeView; a root of
 * another type throws ClassCastException at construction.
 */
package app.compose.lambdas;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ComposeViewBinding;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final ComposeViewBinding binding;

    public TransactionViewHolder(ComposeViewBinding composeViewBinding) {
        super((ComposeView) composeViewBinding.root);
        this.binding = composeViewBinding;
    }
}
