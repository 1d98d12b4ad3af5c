/*
 * Lookup table from a BusinessStatus ordinal to a dense case number, filled once at class load for
 * switch statements over that enum.
 */
package app.bootstrap;

import eu.sydania.lite.common.data.domain.BusinessStatus;

public abstract class BusinessStatusSwitchMap {
    public static final int[] $SwitchMap$eu$sydania$lite$common$data$domain$BusinessStatus;

    static {
        // Maps enum ordinals to switch case labels; missing constants are tolerated
        int[] mapping = new int[BusinessStatus.values().length];
        try {
            // Example: VerifiedByAcquirer's slot holds 1 and UNRECOGNIZED's holds 5; the slot of
            // any constant not listed here keeps 0.
            mapping[BusinessStatus.VerifiedByAcquirer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BusinessStatus.RejectedByAcquirer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BusinessStatus.Pending.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BusinessStatus.SentToAcquirer.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BusinessStatus.UNRECOGNIZED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$eu$sydania$lite$common$data$domain$BusinessStatus = mapping;
    }
}
