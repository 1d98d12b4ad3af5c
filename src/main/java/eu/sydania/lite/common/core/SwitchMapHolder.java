/*
 * Builds a lookup table from enum ordinals to small case numbers when the class loads. In the
 * BeepType table SUCCESS maps to 1, FAIL to 2 and WARN to 3, and any other constant stays 0.
 */
package eu.sydania.lite.common.core;

import com.pelriren.pelnelin.kernel.BeepType;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$pelriren$pelnelin$kernel$BeepType;

    static {
        int[] beepTypes = new int[BeepType.values().length];
        try {
            // Each write has its own try, so a constant missing at run time (NoSuchFieldError)
            // leaves that slot at 0 instead of stopping class setup.
            beepTypes[BeepType.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            beepTypes[BeepType.FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            beepTypes[BeepType.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelriren$pelnelin$kernel$BeepType = beepTypes;
        int[] transactionTypes = new int[K3.TransactionType.values().length];
        try {
            transactionTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            K3.TransactionType payment = K3.TransactionType.Payment;
            transactionTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            K3.TransactionType payment = K3.TransactionType.Payment;
            transactionTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
