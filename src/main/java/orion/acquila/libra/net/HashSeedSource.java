package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as KeySlotTable.getHashSeedInt: the runtime key its callers mix their constants with. */
public final class HashSeedSource {
    public static int getHashSeedInt() {
        return KeySlotTable.getHashSeedInt();
    }
}
