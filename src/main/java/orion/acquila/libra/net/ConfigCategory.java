package orion.acquila.libra.net;

/** Kinds of configuration data the engine stores for the kernel. */
public enum ConfigCategory {
    AID,
    KERNEL,
    KEY,
    TRANSACTION,
    COMMON,
    PROCESSING,
    READER,
    TERMINAL,
    TERMINAL_CONFIG,
    GLOBAL,
    SUPPLEMENT,
    EXTENSION,
    EXTRA
}
