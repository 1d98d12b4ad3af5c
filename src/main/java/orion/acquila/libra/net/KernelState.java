package orion.acquila.libra.net;

/** Commands to the kernel, by their ordinal. */
public enum KernelState {
    RESET,
    RESTART,
    PIN_ENTERED,
    ABORT
}
