/*
 * Single-argument callback that dismisses the held bottom-sheet dialog and returns Unit, ignoring
 * its argument.
 */
package app.bootstrap;

import app.dialog.ViewModelFragment;
import eu.sydania.lite.common.core.BottomSheetDialogBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissOnErrorLambda implements Function1 {
    public final int id;
    public final BottomSheetDialogBase dialog;

    /**
     * The fragment is stored under its BottomSheetDialogBase type; id selects a branch, but id 0
     * and every other id both dismiss.
     */
    public DismissOnErrorLambda(ViewModelFragment viewModelFragment, int i) {
        this.id = i;
        this.dialog = viewModelFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (id) {
            case 0:
                dialog.dismiss();
                return Unit.INSTANCE;
            default:
                dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
