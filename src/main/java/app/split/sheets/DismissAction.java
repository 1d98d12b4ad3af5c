/*
 * Click action for the split discard warning sheet: index 0 runs the sheet's contentFactory and
 * then dismisses, and any other index only dismisses.
 */
package app.split.sheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int index;
    public final SplitDiscardWarningBottomSheetFragment sheet;

    public DismissAction(SplitDiscardWarningBottomSheetFragment sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                SplitDiscardWarningBottomSheetFragment sheet = this.sheet;
                // The callback runs before dismiss, so it still sees the sheet while it is
                // attached.
                sheet.contentFactory.invoke();
                sheet.dismiss();
                return Unit.INSTANCE;

            default:
                this.sheet.dismiss();
                return Unit.INSTANCE;
        }
    }
}
