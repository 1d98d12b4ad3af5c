package corvus.dorado.volans.codec;

/**
 * Declares an empty public class with no state or operations.
 */
public class MessageTrailer {}
