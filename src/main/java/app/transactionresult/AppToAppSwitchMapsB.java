/*
 * Fills a static table with one slot per TrxFlow constant, writing 1, 2 and 3 into slots 0 to 2. A
 * NoSuchFieldError in any step is caught and leaves that slot at its default 0, while the later
 * steps still run.
 */
package app.transactionresult;

import analytics.TrxFlow;

public abstract class AppToAppSwitchMapsB {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[TrxFlow.values().length];
        try {
            TrxFlow flow = TrxFlow.AppToApp;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            TrxFlow flow = TrxFlow.AppToApp;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            TrxFlow flow = TrxFlow.AppToApp;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
