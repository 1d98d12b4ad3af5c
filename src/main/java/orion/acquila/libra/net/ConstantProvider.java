package orion.acquila.libra.net;

/**
 * Obfuscator seed (the same runtime value that the dispatch switches reduce by) and the state its
 * opaque code keeps: a count and a text.
 */
public final class ConstantProvider {
    public static int count;
    public static String text;

    public static int nextInt4() {
        return SeedMixer.nextInt();
    }

    public static int getConstant() {
        return SeedMixer.nextInt();
    }

    public static int intValue() {
        return SeedMixer.nextInt();
    }

    public static int intSeed() {
        return SeedMixer.nextInt();
    }

    public static int nextValue() {
        return SeedMixer.nextInt();
    }
}
