/*
 * Static lookup tables for switches over three enums: NfcStickerPosition, CalculatorAction and
 * TrxFlow. Each table is sized by its enum's value count and gets 1, 2 and so on in slots from 0
 * upward. Every store sits in its own try, so a NoSuchFieldError leaves only that slot at 0.
 */
package app.transactionresult;

import app.nfc.CalculatorAction;
import app.nfc.NfcStickerPosition;
import analytics.TrxFlow;

public abstract class MixedSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[NfcStickerPosition.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            NfcStickerPosition position = NfcStickerPosition.Top;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        int[] iArr2 = new int[CalculatorAction.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            CalculatorAction target = CalculatorAction.Device;
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        // The TrxFlow table gets three entries, slots 0 to 2 holding 1 to 3, so it needs at least
        // three TrxFlow constants.
        int[] iArr3 = new int[TrxFlow.values().length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            TrxFlow flow = TrxFlow.AppToApp;
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            TrxFlow flow = TrxFlow.AppToApp;
            iArr3[2] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        // Only the payment flow mapping is stored.
        $EnumSwitchMapping$0 = iArr3;
    }
}
