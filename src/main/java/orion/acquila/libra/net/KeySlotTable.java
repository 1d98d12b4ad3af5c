package orion.acquila.libra.net;

public class KeySlotTable {
    private static long keySlot0 = 7487241865283234326L;
    private static long keySlot1 = 2252376375297102052L;
    private static long keySlot2 = 1506800455391373005L;
    private static long keySlot3 = 2424488079547188542L;
    private static long keySlot4 = 2462228592844799096L;
    private static long keySlot5 = 2969011691821797624L;
    private static long keySlot6 = 2172792567773829548L;
    private static long keySlot7 = 784085797463905316L;
    private static long keySlot8 = 3072142439289092537L;
    private static long keySlot9 = 376640991904288711L;
    private static long keySlot10 = 6381100535549179881L;
    private static long keySlot11 = 5302390680828118526L;
    private static long keySlot12 = 750120091543623095L;
    private static long keySlot13 = 5920204236679415943L;
    private static long keySlot14 = 884082367075089541L;
    private static long keySlot15 = 7879785051730138681L;
    private static long keySlot16 = 8716181810774759381L;
    private static long keySlot17 = 7598827346394281376L;
    private static long keySlot18 = 8625060816765945818L;
    private static long keySlot19 = 5493208199576683410L;
    private static long keySlot20 = 1054761445379328003L;
    private static long keySlot21 = 3498619398405826159L;
    private static long keySlot22 = 8161238911823592210L;
    private static long keySlot23 = 2997120866395930701L;
    private static long keySlot24 = 6044973189377089738L;
    private static long keySlot25 = 7289803143826195029L;
    private static long keySlot26 = 2216458653890783931L;
    private static long keySlot27 = 8288956255899416020L;
    private static long keySlot28 = 6586482769499002007L;
    private static long keySlot29 = 7811657798470361564L;
    private static long keySlot30 = 6711440481832173169L;
    private static long keySlot31 = 2578048826882799073L;
    private static int slotIndex;
    private static final Object lock = new Object();
    private static long hashSeed = 32L;
    private static volatile boolean initialized;

    // Advances the slot ring and returns the value in the new current slot
    private static int mixSeedSlots() {
        int previous = getKeySlot(-1 - (-1 - (slotIndex + 31) | 0xffffffe0));
        int current = getKeySlot(slotIndex);
        int index = slotIndex;
        int shifted = xorShiftRight(8, getKeySlot((index & 3) + (index | 3) & 0x1f));
        int mixed = (~current | ~shifted) & (current | shifted);
        int farIndex = slotIndex;
        int farStep = 24;
        while (farStep != 0) {
            int sum = farIndex ^ farStep;
            farStep = (farIndex & farStep) << 1;
            farIndex = sum;
        }
        int farShifted = xorShiftLeft(-19, getKeySlot(-1 - (-1 - farIndex | 0xffffffe0)));
        int nearIndex = slotIndex;
        int nearStep = 10;
        while (nearStep != 0) {
            int sum = nearIndex ^ nearStep;
            nearStep = (nearIndex & nearStep) << 1;
            nearIndex = sum;
        }
        int nearShifted = xorShiftLeft(-14, getKeySlot(-1 - (-1 - nearIndex | 0xffffffe0)));
        int combined = (~farShifted | ~nearShifted) & (farShifted | nearShifted);
        setKeySlot(slotIndex, mixed ^ combined);
        int lastIndex = slotIndex;
        int previousShifted = xorShiftLeft(-11, previous);
        int mixedShifted = xorShiftLeft(-7, mixed);
        int partial = (~mixedShifted | ~previousShifted) & (previousShifted | mixedShifted);
        int combinedShifted = xorShiftLeft(-13, combined);
        setKeySlot((lastIndex & 0x1f) + (lastIndex | 0x1f) & 0x1f, ~partial & combinedShifted | ~combinedShifted & partial);
        int nextIndex = slotIndex;
        int step = 31;
        while (step != 0) {
            int sum = nextIndex ^ step;
            step = (nextIndex & step) << 1;
            nextIndex = sum;
        }
        slotIndex = nextIndex + 31 - (0x1f | nextIndex);
        if (KeySlotTable.class.isMemberClass()) {
            setKeySlot(slotIndex, -1 - (-1 - previous & -1 - combined));
        }
        return getKeySlot(slotIndex);
    }

    private static int xorShiftRight(int shift, int value) {
        int shifted = value >>> shift;
        return ~shifted & value | ~value & shifted;
    }

    private static void setKeySlot(int index, int value) {
        switch(index) {
            case 0:
                keySlot0 = (long)value;
                break;
            case 1:
                keySlot1 = (long)value;
                break;
            case 2:
                keySlot2 = (long)value;
                break;
            case 3:
                keySlot3 = (long)value;
                break;
            case 4:
                keySlot4 = (long)value;
                break;
            case 5:
                keySlot5 = (long)value;
                break;
            case 6:
                keySlot6 = (long)value;
                break;
            case 7:
                keySlot7 = (long)value;
                break;
            case 8:
                keySlot8 = (long)value;
                break;
            case 9:
                keySlot9 = (long)value;
                break;
            case 10:
                keySlot10 = (long)value;
                break;
            case 11:
                keySlot11 = (long)value;
                break;
            case 12:
                keySlot12 = (long)value;
                break;
            case 13:
                keySlot13 = (long)value;
                break;
            case 14:
                keySlot14 = (long)value;
                break;
            case 15:
                keySlot15 = (long)value;
                break;
            case 16:
                keySlot16 = (long)value;
                break;
            case 17:
                keySlot17 = (long)value;
                break;
            case 18:
                keySlot18 = (long)value;
                break;
            case 19:
                keySlot19 = (long)value;
                break;
            case 20:
                keySlot20 = (long)value;
                break;
            case 21:
                keySlot21 = (long)value;
                break;
            case 22:
                keySlot22 = (long)value;
                break;
            case 23:
                keySlot23 = (long)value;
                break;
            case 24:
                keySlot24 = (long)value;
                break;
            case 25:
                keySlot25 = (long)value;
                break;
            case 26:
                keySlot26 = (long)value;
                break;
            case 27:
                keySlot27 = (long)value;
                break;
            case 28:
                keySlot28 = (long)value;
                break;
            case 29:
                keySlot29 = (long)value;
                break;
            case 30:
                keySlot30 = (long)value;
                break;
            case 31:
                keySlot31 = (long)value;
                break;
            default:
                break;
        }

    }

    private static long nextSeed() {
        return (long) mixSeedSlots() << 32 | -1L - (-1L - mixSeedSlots() | 0xffffffff00000000L);
    }

    public static long getHashSeedLong() {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    try {
                        hashSeed = Class.forName("4${").hashCode();
                    } catch (Exception e) {
                        long round = 4756L;
                        while (round < 4766L) {
                            hashSeed = nextSeed();
                            long carry = 1L;
                            while (carry != 0L) {
                                long sum = round ^ carry;
                                carry = (round & carry) << 1;
                                round = sum;
                            }
                        }

                        initialized = true;
                    }
                }
            }
        }

        return hashSeed;
    }

    public static int getHashSeedInt() {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    try {
                        hashSeed = Class.forName("%%=").hashCode() + 1;
                    } catch (Exception e) {
                        long round = 456L;
                        while (round < 466L) {
                            hashSeed = nextSeed();
                            long carry = 1L;
                            while (carry != 0L) {
                                long sum = round ^ carry;
                                carry = (round & carry) << 1;
                                round = sum;
                            }
                        }

                        initialized = true;
                    }
                }
            }
        }

        return (int)hashSeed;
    }

    private static int getKeySlot(int index) {
        long ret;
        switch(index) {
            case 0:
                ret = keySlot0;
                break;
            case 1:
                ret = keySlot1;
                break;
            case 2:
                ret = keySlot2;
                break;
            case 3:
                ret = keySlot3;
                break;
            case 4:
                ret = keySlot4;
                break;
            case 5:
                ret = keySlot5;
                break;
            case 6:
                ret = keySlot6;
                break;
            case 7:
                ret = keySlot7;
                break;
            case 8:
                ret = keySlot8;
                break;
            case 9:
                ret = keySlot9;
                break;
            case 10:
                ret = keySlot10;
                break;
            case 11:
                ret = keySlot11;
                break;
            case 12:
                ret = keySlot12;
                break;
            case 13:
                ret = keySlot13;
                break;
            case 14:
                ret = keySlot14;
                break;
            case 15:
                ret = keySlot15;
                break;
            case 16:
                ret = keySlot16;
                break;
            case 17:
                ret = keySlot17;
                break;
            case 18:
                ret = keySlot18;
                break;
            case 19:
                ret = keySlot19;
                break;
            case 20:
                ret = keySlot20;
                break;
            case 21:
                ret = keySlot21;
                break;
            case 22:
                ret = keySlot22;
                break;
            case 23:
                ret = keySlot23;
                break;
            case 24:
                ret = keySlot24;
                break;
            case 25:
                ret = keySlot25;
                break;
            case 26:
                ret = keySlot26;
                break;
            case 27:
                ret = keySlot27;
                break;
            case 28:
                ret = keySlot28;
                break;
            case 29:
                ret = keySlot29;
                break;
            case 30:
                ret = keySlot30;
                break;
            case 31:
                ret = keySlot31;
                break;
            default:
                return 0;
        }

        return (int)ret;
    }

    private static int xorShiftLeft(int shift, int value) {
        int shifted = value << -shift;
        return ~shifted & value | ~value & shifted;
    }
}
