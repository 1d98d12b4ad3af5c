package orion.acquila.libra.net;

/** Slots of the downloaded keys and of the stored labels that the engine keeps. */
public enum DownloadState {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    QUATERNARY,
    LABEL_ONE,
    LABEL_TWO,
    LABEL_THREE,
    LABEL_SIX
}
