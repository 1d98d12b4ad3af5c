package orion.acquila.libra.net;

/** Obfuscator key tables. The keys are not part of the sources: each table holds one neutral entry. */
public final class ShiftTable {
    public static final short[] values = {0};
}
