package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as KeySlotTable.getHashSeedInt: the runtime key its callers mix their constants with. */
public final class RangeSeed {
    public static int value() {
        return KeySlotTable.getHashSeedInt();
    }
    public static int nextInt() {
        return KeySlotTable.getHashSeedInt();
    }
}
