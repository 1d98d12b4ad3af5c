package orion.acquila.libra.net;

/** Stages of a card and PIN flow that the engine reports. */
public enum CardState {
    READY,
    PIN_SUCCESS,
    SUCCESS,
    COMPLETED,
    OUTCOME,
    PIN_ENTERED
}
