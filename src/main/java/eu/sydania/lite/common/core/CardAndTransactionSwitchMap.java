/*
 * Builds two lookup tables that turn a CardType or TransactionType constant into a small case
 * number, indexed by the constant's ordinal. Each table is sized to its enum's current constant
 * count, filled once in the static initializer, and then read by switch-like code elsewhere. A
 * slot holds the 1-based position its constant has in this list, and slots for constants that are
 * not listed stay 0.
 */
package eu.sydania.lite.common.core;

import com.pelriren.pelnelin.constants.CardType;
import com.pelriren.pelnelin.constants.TransactionType;

public abstract class CardAndTransactionSwitchMap {

    /**
     * Indexed by CardType ordinal; values run from 1 through 14, with 0 for any card type absent
     * from the list below.
     */
    public static final int[] $SwitchMap$com$pelriren$pelnelin$constants$CardType;
    public static final int[] $SwitchMap$com$pelriren$pelnelin$constants$TransactionType;

    static {
        // Sizing by values().length keeps every ordinal in range even if the enum gains constants,
        // and those extra constants simply read 0.
        final int[] v2 = new int[CardType.values().length];
        // Each assignment sits in its own try, so a constant missing from the CardType class at
        // run time raises NoSuchFieldError for that one slot only; the error is swallowed and
        // class initialisation carries on.
        try {
            v2[CardType.MasterCard.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            v2[CardType.Visa.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // None is a real constant here and gets case 3, which is distinct from the default 0
            // that unlisted types read.
            v2[CardType.None.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            v2[CardType.JCB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            v2[CardType.Amex.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            v2[CardType.Discover.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            v2[CardType.UnionPay.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            v2[CardType.Rupay.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            v2[CardType.Pure.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            v2[CardType.Pagobancomat.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            v2[CardType.PagobancomatTokenized.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            v2[CardType.Interac.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            v2[CardType.GiroCard.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            v2[CardType.EntryPoint.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        // The table is published only after all fourteen card slots have been filled.
        $SwitchMap$com$pelriren$pelnelin$constants$CardType = v2;
        // Same scheme for TransactionType: the 23 listed constants map to 1 through 23 in list
        // order, for example SALE to 1, VOID to 3 and SERVICE to 23.
        final int[] v = new int[TransactionType.values().length];
        try {
            v[TransactionType.SALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.REFUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.VOID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.GOODS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.CASH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.SERVICES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.ATM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.CASHBACK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.MANUALCASH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.CASH_DISBUR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.CASHDEPOSIT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.INQUIRY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.TRANSFER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.PAYMENT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.ADMINISTER.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            // NOT_AVAILABLE is listed and gets 16, so it stays distinguishable from an unlisted
            // type, which reads 0.
            v[TransactionType.NOT_AVAILABLE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.MONEYADD.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.MONEYADD_LEGACY.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.BALANCE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.APPLICATION_AUTHENTICATION.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.PUT_DATA.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.GET_DATA.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[TransactionType.SERVICE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pelriren$pelnelin$constants$TransactionType = v;
    }
}
