package orion.acquila.libra.net;

/** Tags of the fields the engine adds to its requests to the acquirer. */
public final class FieldTags {
    public static final String CARD_TYPE_TAG = "cardType";
    public static final String EXTRA_FIELDS_TAG = "extraFields";
    public static final String PARAMETERS_TAG = "parameters";
    public static final String FIXED_TAG = "fixed";
}
