package eu.sydania.lite.common.core;

/**
 * Which file of the emulated NFC tag a reader has selected; current is the number the APDU
 * handler compares (2 the capability container, 3 the NDEF file).
 */
public enum CoreState {
    NONE(1), CAPABILITY_CONTAINER(2), NDEF_FILE(3);

    public final int current;

    CoreState(int current) {
        this.current = current;
    }
}
