/*
 * Static switch table for PricingMode, exposed under two names. Slots 1, 0, 2 and 3 receive 1, 2,
 * 3 and 4, in that order, each in its own try so a NoSuchFieldError leaves just that slot at 0.
 * The table therefore needs at least four PricingMode constants.
 */
package app.transactionresult;

import app.commerce.TransactionType2;
import app.auth2.PricingMode;

public abstract class TapToReviewSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PricingMode.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PricingMode mode = PricingMode.TapToReview;
            iArr[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            PricingMode mode = PricingMode.TapToReview;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            PricingMode mode = PricingMode.TapToReview;
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
        // The transaction type mapping is built but never stored.
        int[] iArr2 = new int[TransactionType2.values().length];
        // Slots 0 to 2 of this table get 1, 2 and 3, which needs at least three TransactionType2
        // constants.
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            TransactionType2 type = TransactionType2.Charge;
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            TransactionType2 type = TransactionType2.Charge;
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused7) {
        }
    }

    /** The PricingMode table under the name the pricing-mode switches read (initialized after the block above). */
    public static final int[] $SwitchMap$app$auth2$PricingMode = $EnumSwitchMapping$0;
}
