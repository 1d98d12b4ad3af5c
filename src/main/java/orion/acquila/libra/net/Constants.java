package orion.acquila.libra.net;

/** Payload markers of the engine's frames. */
public enum Constants {
    OK,
    SUCCESS,
    GO_ONLINE,
    EMPTY_DATA,
    TARGET_PAYLOAD,
    CARD_DATA,
    EXCHANGE,
    INFO,
    L2_ERROR_INDICATION,
    OUTCOME,
    OUTCOME_MSG_ID,
    RESEND
}
