package corvus.dorado.volans.codec;

/** Obfuscator key tables. The keys are not part of the sources: each table holds one neutral entry. */
public final class CharTable {
    public static final short[] table = {0};
}
