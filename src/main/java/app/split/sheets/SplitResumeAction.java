/*
 * Click action for the split resume sheet: index 0 runs the sheet's discardCallback and index 1
 * runs its resumeCallback, and either one then dismisses the sheet.
 */
package app.split.sheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplitResumeAction implements Function0 {
    public final int index;
    public final SplitResumeBottomSheetFragment sheet;

    public SplitResumeAction(SplitResumeBottomSheetFragment sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                SplitResumeBottomSheetFragment sheet = this.sheet;
                // The callback runs before dismiss, so the sheet is still attached while it
                // executes.
                sheet.discardCallback.invoke();
                sheet.dismiss();
                return Unit.INSTANCE;
            }

            // Every index other than 0 lands here, not only 1.
            default: {
                SplitResumeBottomSheetFragment sheet = this.sheet;
                sheet.resumeCallback.invoke();
                sheet.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
