package orion.acquila.libra.net;

/** The context a PIN request is made in (PinRequestFactory). */
public class RequestContext {
}
