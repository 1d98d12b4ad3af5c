package corvus.dorado.volans.codec;

/**
 * Declares an empty public class; it stores and does nothing.
 */
public class MessageQueue {}
