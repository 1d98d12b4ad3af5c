package orion.acquila.libra.net;

/** EMV tags (hexadecimal) that the engine reads from the kernel's output. Standard EMV tags where one exists; the masked PANs are tags of the kernel's own range. */
public final class EmvTags {
    public static final String PAN = "5A";
    public static final String PAN_ALTERNATE = "57";
    public static final String PAN_TOKEN = "9F24";
    public static final String MASKED_PAN = "DF8101";
    public static final String MASKED_PAN_ALTERNATE = "DF8102";
    public static final String CARD_TYPE = "9F2A";
    public static final String APPLICATION_LABEL = "50";
    public static final String APPLICATION_PREFERRED_NAME = "9F12";
    public static final String AID = "4F";
    public static final String CURRENCY_CODE = "5F2A";
    public static final String REFUSAL_CODE = "8A";
    public static final String STATUS_DATA = "DF8129";
}
