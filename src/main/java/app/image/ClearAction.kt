/*
 * Runs one of two clear actions when invoked, chosen by mode. Mode 0 launches a
 * transactions-clearing job in the view model's scope and empties both work cache collections; any
 * other mode launches an escape action instead.
 */
package app.image

import app.pager.ClearTransactionsJob
import app.work.WorkCache

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

public class ClearAction(private val owner: AmountInputEffect, private val mode: Int) : () -> Unit {
    public override operator fun invoke(): Unit {
        when (mode) {
            0 -> {
                owner.viewModel.viewModelScope.launch(block = ClearTransactionsJob(2, null));

                // Drop the cached entries as well, guarded by the cache itself.
                synchronized(WorkCache.cache) {
                    WorkCache.cache.clear();
                    WorkCache.pending.clear();
                }

                return;
            };

            else -> {
                // This scope belongs to the owner's lifecycle, so the coroutine is cancelled when
                // that lifecycle is destroyed.
                owner.lifecycleScope.launch(block = EscapeAction(owner, null));

                return;
            };
        };
    }
}
