package vela.fornax.lupus.trace;

/** Obfuscator seed, of the same family as StateCounter.getIntValue: the runtime key its callers mix their constants with. */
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
