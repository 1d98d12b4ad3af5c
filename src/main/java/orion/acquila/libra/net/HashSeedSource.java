package orion.acquila.libra.net;

/** Obfuscator seed under another name: it is KeySlotTable.getHashSeedInt. */
public final class HashSeedSource {
    public static int getHashSeedInt() {
        return KeySlotTable.getHashSeedInt();
    }
}
