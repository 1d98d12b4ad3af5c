package orion.acquila.libra.net;

/** An action that a reflectively resolved object runs (L2KernelEventHandler). */
public interface ReflectiveAction {
    void execute();
}
