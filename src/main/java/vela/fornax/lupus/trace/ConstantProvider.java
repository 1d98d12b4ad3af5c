package vela.fornax.lupus.trace;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class ConstantProvider {
    public static int nextValue() {
        return StateCounter.getIntValue();
    }
    public static int getValue() {
        return StateCounter.getIntValue();
    }
    public static int getConstant() {
        return StateCounter.getIntValue();
    }
    public static int getInt() {
        return StateCounter.getIntValue();
    }
}
