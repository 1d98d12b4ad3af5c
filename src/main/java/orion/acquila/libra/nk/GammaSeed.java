package orion.acquila.libra.nk;

import orion.acquila.libra.net.KeySlotTable;

/** Obfuscator seed, of the same family as KeySlotTable.getHashSeedInt: the runtime key its callers mix their constants with. */
public final class GammaSeed {
    public static int value() {
        return KeySlotTable.getHashSeedInt();
    }
}
