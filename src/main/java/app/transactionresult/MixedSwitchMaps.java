package app.transactionresult;

import app.config.DisplayTarget;
import app.config.LayoutPosition;
import app.payment.PaymentFlow;

/**
 * Builds ordinal-to-case tables for LayoutPosition, DisplayTarget and PaymentFlow. Slots for
 * constants missing at run time stay 0 and match no case.
 */
public abstract class MixedSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[LayoutPosition.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            LayoutPosition position = LayoutPosition.Top;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        int[] iArr2 = new int[DisplayTarget.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            DisplayTarget target = DisplayTarget.Device;
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        // PaymentFlow ordinals 0, 1 and 2 map to cases 1, 2 and 3.
        int[] iArr3 = new int[PaymentFlow.values().length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            PaymentFlow flow = PaymentFlow.AppToApp;
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            PaymentFlow flow = PaymentFlow.AppToApp;
            iArr3[2] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        // Only the payment flow mapping is stored.
        $EnumSwitchMapping$0 = iArr3;
    }
}
