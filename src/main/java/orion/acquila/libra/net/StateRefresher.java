package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates: a three-step refresh of a counter. */
public class StateRefresher {
    private int step;

    public void prepare() {
        step = 1;
    }

    public void apply() {
        step++;
    }

    public void finish() {
        BaseCounter.value += step;
        step = 0;
    }
}
