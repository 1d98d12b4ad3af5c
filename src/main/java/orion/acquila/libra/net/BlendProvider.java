package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as KeySlotTable.getHashSeedInt: the runtime key its callers mix their constants with. */
public final class BlendProvider {
    public static int nextBlend() {
        return KeySlotTable.getHashSeedInt();
    }
}
