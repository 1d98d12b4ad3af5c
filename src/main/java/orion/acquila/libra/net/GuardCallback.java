package orion.acquila.libra.net;

/** The callback handed to a tamper guard. */
public class GuardCallback {
}
