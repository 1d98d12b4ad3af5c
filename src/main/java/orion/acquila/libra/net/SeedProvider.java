package orion.acquila.libra.net;

public class SeedProvider {
    private static final Object lock = new Object();
    private static volatile boolean initialized = false;

    private static long slot0 = 7284697767613452563L;  private static long slot1 = 4417955980970456451L;
    private static long slot2 = 4133781815332378501L;  private static long slot3 = 1470730339076609455L;
    private static long slot4 = 1259658089736419632L;  private static long slot5 = 8830684415629599640L;
    private static long slot6 = 8979929203452877575L;  private static long slot7 = 7976374629832480171L;
    private static long slot8 = 4543757373305754857L;  private static long slot9 = 3518603870685820493L;
    private static long slot10 = 4934133669532696333L; private static long slot11 = 7803416838618767002L;
    private static long slot12 = 1489996426104081034L; private static long slot13 = 5814404652369965614L;
    private static long slot14 = 1102791007660190325L; private static long slot15 = 1648982287395805839L;

    private static int slotIndex = 0;
    private static long cachedSeed = 16L;

    private static long getSlot(int index) {
        switch (index) {
            case 0: return slot0;  case 1: return slot1;  case 2: return slot2;  case 3: return slot3;
            case 4: return slot4;  case 5: return slot5;  case 6: return slot6;  case 7: return slot7;
            case 8: return slot8;  case 9: return slot9;  case 10: return slot10; case 11: return slot11;
            case 12: return slot12; case 13: return slot13; case 14: return slot14; case 15: return slot15;
            default: return 0;
        }
    }

    private static void setSlot(int index, long value) {
        switch (index) {
            case 0: slot0 = value; break;  case 1: slot1 = value; break;
            case 2: slot2 = value; break;  case 3: slot3 = value; break;
            case 4: slot4 = value; break;  case 5: slot5 = value; break;
            case 6: slot6 = value; break;  case 7: slot7 = value; break;
            case 8: slot8 = value; break;  case 9: slot9 = value; break;
            case 10: slot10 = value; break; case 11: slot11 = value; break;
            case 12: slot12 = value; break; case 13: slot13 = value; break;
            case 14: slot14 = value; break; case 15: slot15 = value; break;
        }
    }

    // Xorshift step over the sixteen state slots.
    private static long nextSlot() {
        long a = getSlot(slotIndex);
        slotIndex = (slotIndex + 1) & 0xF;
        long b = getSlot(slotIndex);
        long mixed = ~b & b << 31 | b & ~(b << 31);
        long c = mixed;

        int idx = slotIndex;
        long feedback = c ^ a;

        long shifted = c >> 11;
        feedback = shifted & ~feedback | feedback & ~shifted;

        long shifted2 = a >> 30;
        long newSlot = shifted2 & ~feedback | feedback & ~shifted2;
        setSlot(idx, newSlot);

        String str = String.valueOf(a);
        if (lock.getClass() == SeedProvider.class) {
            return 59835399333L;
        }
        long length;
        long factor;
        try {
            length = str.getBytes(" ").length;
            factor = 9513571251110L;
        } catch (Exception e) {
            length = getSlot(slotIndex);
            factor = 1181783497276652981L;
        }
        return length * factor;
    }

    public static int intSeed() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    // Parsing an empty string always throws, so the seed comes from the slot generator.
                    try {
                        Float.parseFloat("");
                        cachedSeed = 1L;
                    } catch (Exception e) {
                        for (long i = 42; i < 52; i++)
                            cachedSeed = nextSlot();
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedSeed;
    }

    public static long longSeed() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        Float.parseFloat("");
                        cachedSeed = 1L;
                    } catch (Exception e) {
                        for (long i = 33; i < 43; i++)
                            cachedSeed = nextSlot();
                    }
                    initialized = true;
                }
            }
        }
        return cachedSeed;
    }

    // The callers' other names for the seed.
    public static int nextInt() { return intSeed(); }
    public static int next() { return intSeed(); }
    public static int getSeed() { return intSeed(); }
    public static int seed() { return intSeed(); }
    public static int get() { return intSeed(); }
}
