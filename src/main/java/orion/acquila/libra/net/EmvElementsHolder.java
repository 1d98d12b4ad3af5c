/*
 * Holds a list of ApiField entries that Moshi maps to and from the JSON key emvElements. A
 * separate static helper builds a label string and stores it in Dispatcher2.text.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

import java.util.List;

public class EmvElementsHolder {

    public static void buildLabel(String label) {
        StringBuilder stringBuilder = new StringBuilder();
        final int ums = StartupDelegate.nextInt4();

        // The key is the complement of the seed XOR a constant, cut to 16 bits; each character
        // below is shifted down by key XOR its index.
        final short UNIQUE_VALUE = (short) ~(ums ^ 0x5DF3);

        int[] chars = new int[12];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            chars[length] = shifter.fromValue(shifter.toValue(codePoint) - (UNIQUE_VALUE ^ length));
            length++;
        }

        // The label is the rebuilt text followed directly by the decimal form of
        // VersionInfo.value. The result is written to shared static state instead of being
        // returned.
        String LABELDELIMITER = stringBuilder.append(new String(chars, 0, length)).append(new Integer(VersionInfo.value).toString()).toString();
        Dispatcher2.text = LABELDELIMITER;
    }

    @Json(name = "emvElements")
    private List<ApiField> emvElements;

    public EmvElementsHolder(List<ApiField> emvElements) {
        this.emvElements = emvElements;
    }


    public List<ApiField> getEmvElements() {
        return emvElements;
    }


    public void setEmvElements(List<ApiField> emvElements) {
        this.emvElements = emvElements;
    }


}
