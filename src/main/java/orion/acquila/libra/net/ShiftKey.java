package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as KeySlotTable.getHashSeedInt: the runtime key its callers mix their constants with. */
public final class ShiftKey {
    public static int value() {
        return KeySlotTable.getHashSeedInt();
    }
    public static int get() {
        return KeySlotTable.getHashSeedInt();
    }
}
