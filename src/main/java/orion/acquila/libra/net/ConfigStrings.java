package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

public class ConfigStrings {
    public static String name;

    public static String label;

    public static String code;

    public static String title;

    public static String tag;

    public static String entry;

    public static String value;

    // Each value is decoded from its encoded characters
    static {
        name = "";
        entry = "";
        tag = "";
        code = "";
        value = "";
        label = "";
        title = "";
        int nameSeed = SecureRandomSource.randomInt();
        short nameKey = (short) (~nameSeed & 0x49a6 | ~0x49a6 & nameSeed);
        int[] nameCodes = new int[6];
        CharReader nameReader = new CharReader("");
        int nameIndex = 0;
        while (nameReader.hasNext()) {
            int ch = nameReader.nextChar();
            Transform transform = Transform.select(ch);
            int rotated = transform.rotate(ch);
            int sum = nameKey + nameKey;
            int carry = nameKey;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            nameCodes[nameIndex] = a_2.C(sum & nameIndex, sum | nameIndex, rotated, transform);
            int one = 1;
            while (one != 0) {
                int next = nameIndex ^ one;
                one = (nameIndex & one) << 1;
                nameIndex = next;
            }
        }
        name = new String(nameCodes, 0, nameIndex);
        int labelSeed = SecureRandomSource.randomInt();
        short labelKey = (short) (~labelSeed & 0x7b2f | ~0x7b2f & labelSeed);
        int labelStepSeed = SecureRandomSource.randomInt();
        short labelStep = (short) (~labelStepSeed & 0x38df | ~0x38df & labelStepSeed);
        int[] labelCodes = new int[6];
        CharReader labelReader = new CharReader("");
        int labelIndex = 0;
        while (labelReader.hasNext()) {
            int ch = labelReader.nextChar();
            Transform transform = Transform.select(ch);
            int rotated = transform.rotate(ch);
            short[] table = KeyTable.values;
            short mask = table[labelIndex % table.length];
            int sum = labelIndex * labelStep;
            int carry = labelKey;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            labelCodes[labelIndex] = transform.mix(rotated - (mask ^ sum));
            labelIndex++;
        }
        label = new String(labelCodes, 0, labelIndex);
        int codeSeed = SeedProvider.intSeed();
        short codeKey = (short) (~codeSeed & 0x1232 | ~0x1232 & codeSeed);
        int[] codeChars = new int[4];
        CharReader codeReader = new CharReader("");
        int codeIndex = 0;
        while (codeReader.hasNext()) {
            int ch = codeReader.nextChar();
            Transform transform = Transform.select(ch);
            codeChars[codeIndex] = a_2.C(codeKey, codeIndex, transform.rotate(ch), transform);
            codeIndex++;
        }
        code = new String(codeChars, 0, codeIndex);
        title = DatabaseLoader.decodeName("", (short) (SeedProvider.intSeed() ^ 0x6c15), (short) (SeedProvider.intSeed() ^ 0x6d70));
        short tagKey = (short) (Mt19937.nextInt() ^ 0x2e7);
        int[] tagCodes = new int[4];
        CharReader tagReader = new CharReader("");
        int tagIndex = 0;
        while (tagReader.hasNext()) {
            int ch = tagReader.nextChar();
            Transform transform = Transform.select(ch);
            int rotated = transform.rotate(ch);
            int carry = tagKey;
            int sum = carry;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = partial;
            }
            int offset = (sum & tagIndex) + (sum | tagIndex);
            tagCodes[tagIndex] = transform.mix((offset & rotated) + (rotated | offset));
            int one = 1;
            while (one != 0) {
                int next = tagIndex ^ one;
                one = (tagIndex & one) << 1;
                tagIndex = next;
            }
        }
        tag = new String(tagCodes, 0, tagIndex);
        short entryKey = (short) (RandomSource.getSeedInt() ^ 0x2e54);
        int entryStepSeed = RandomSource.getSeedInt();
        short entryStep = (short) (~entryStepSeed & 0x7d51 | ~0x7d51 & entryStepSeed);
        int[] entryCodes = new int[4];
        CharReader entryReader = new CharReader("");
        int entryIndex = 0;
        while (entryReader.hasNext()) {
            int ch = entryReader.nextChar();
            Transform transform = Transform.select(ch);
            int rotated = transform.rotate(ch);
            int product = entryIndex * entryStep;
            int offset = (~product | ~entryKey) & (product | entryKey);
            entryCodes[entryIndex] = transform.mix((offset & rotated) + (rotated | offset));
            int one = 1;
            while (one != 0) {
                int next = entryIndex ^ one;
                one = (entryIndex & one) << 1;
                entryIndex = next;
            }
        }
        entry = new String(entryCodes, 0, entryIndex);
        int valueSeed = SecureRandomSource.randomInt();
        short valueKey = (short) (~valueSeed & 0x7a06 | ~0x7a06 & valueSeed);
        int[] valueCodes = new int[4];
        CharReader valueReader = new CharReader("");
        int valueIndex = 0;
        while (valueReader.hasNext()) {
            int ch = valueReader.nextChar();
            Transform transform = Transform.select(ch);
            int rotated = transform.rotate(ch);
            int doubled = valueKey + valueKey;
            valueCodes[valueIndex] = a_2.B(doubled & valueKey, doubled | valueKey, valueIndex, rotated, transform);
            valueIndex = (valueIndex | 1) + (valueIndex & 1);
        }
        value = new String(valueCodes, 0, valueIndex);
    }

}
