package orion.acquila.libra.net;

public class NoOpHolder {
    public NoOpHolder() {
    }
}
