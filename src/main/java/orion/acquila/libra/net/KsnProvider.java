package orion.acquila.libra.net;

/** Gives the key serial number of the MAC key (a provider the card processor resolves by name). */
public interface KsnProvider {
    String getKsn();
}
