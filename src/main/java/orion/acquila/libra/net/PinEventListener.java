package orion.acquila.libra.net;

public interface PinEventListener {
    void dispatch(String event, Object... args);

    boolean isActive();
}
