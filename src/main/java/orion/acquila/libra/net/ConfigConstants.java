/*
 * Turns an encoded string into plain text one character at a time through a static decode routine,
 * and also holds public mutable int fields whose values equal their spelled-out names. Each output
 * character mixes the selected transform's rotated input, a shared key-table entry and a key that
 * grows by step at each position.
 */
package orion.acquila.libra.net;

public class ConfigConstants {
    public static int two = 2;
    public static int twelve = 12;
    public static int five = 5;
    public static int eight = 8;
    public static int nine = 9;
    public static int eleven = 11;
    public static int ten = 10;
    public static int seven = 7;
    public static int six = 6;
    public static int one = 1;
    public static int three = 3;
    public static int thirteen = 13;
    public static int fourteen = 14;
    public static int four = 4;

    public static String decode(String text, short key, short step) {
        int[] chars = new int[text.length()];
        CharReader reader = new CharReader(text);
        int idx = 0;
        while (reader.hasNext()) {
            int ch = reader.nextChar();
            Transform t = Transform.select(ch);
            int value = t.rotate(ch);
            short[] keys = KeyTable.keys;
            // The position wraps around the shared table, so any input length reuses the table
            // entries in a cycle.
            short tableKey = keys[idx % keys.length];
            // The key is doubled and step times the position is added; with key 3, step 2 and
            // position 4 this gives 6 + 8 = 14.
            int mixedKey = (key + key) + idx * step;
            chars[idx] = t.mix((tableKey ^ mixedKey) + value);
            idx++;
        }
        // Only the idx characters actually produced are turned into the result.
        return new String(chars, 0, idx);
    }
}
