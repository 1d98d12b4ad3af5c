package orion.acquila.libra.net;

/** An action that a reflectively resolved object performs. */
public interface Action {
    void perform();
}
