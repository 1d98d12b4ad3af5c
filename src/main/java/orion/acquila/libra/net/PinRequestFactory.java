package orion.acquila.libra.net;

/** Makes the PIN app's request (a factory the PIN app manager resolves by name). */
public interface PinRequestFactory {
    PinRequest create(RequestContext context);
}
