package com.pelnelin.pin.sdk;

import corvus.dorado.volans.codec.SeedRandom;

import java.util.Currency;

public final class PelneLinPinManager$$ExternalSyntheticApiModelOutline4 {
    public static int getNumericCode(Currency currency) {
        return (Integer) dispatch(9262, currency);
    }

    // Only a selector that leaves 1 modulo the runtime key yields a result.
    public static Object dispatch(int selector, Object... args) {
        if (selector % (SeedRandom.key() ^ 0x4d9460dc) != 1) {
            return null;
        }
        return ((Currency) args[0]).getNumericCode();
    }
}
