/*
 * Carries one tagged field for JSON exchange through Moshi: a tag string, a FieldFormat and a
 * value string, under the keys tag, fieldFormat and value. Every getter, setter and dispatch
 * routes through dispatchField, which picks a case from the code it is given.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.model.request.FieldFormat;

import com.squareup.moshi.Json;

public class ApiField {
    @Json(name = "tag")
    private String tag;

    @Json(name = "fieldFormat")
    private FieldFormat fieldFormat;

    @Json(name = "value")
    private String value;

    /**
     * Takes code modulo a divisor read from SeedMixer on each call. Cases 1 to 3 return a field,
     * cases 4 to 6 store params[0], and any other result returns null. A set case reached with no
     * argument throws ArrayIndexOutOfBoundsException, and an argument of the wrong type throws
     * ClassCastException.
     */
    private Object dispatchField(int code, Object... params) {
        int segment = code % (SeedMixer.nextInt() ^ 0x3AB574E5);
        switch (segment) {
            case 1:
                return fieldFormat;
            case 2:
                return tag;
            case 3:
                return value;
            case 4:
                fieldFormat = (FieldFormat) params[0];
                return null;
            case 5:
                tag = (String) params[0];
                return null;
            case 6:
                value = (String) params[0];
                return null;
            default:
                return null;
        }
    }

    public void setTag(String tag) {
        dispatchField(57768, tag);
    }

    public String getValue() {
        return (String) dispatchField(12293);
    }

    public FieldFormat getFieldFormat() {
        return (FieldFormat) dispatchField(97092);
    }

    public Object dispatch(int commandId, Object... arguments) {
        return dispatchField(commandId, arguments);
    }

    public String getTag() {
        return (String) dispatchField(78658);
    }

    public void setFieldFormat(FieldFormat fieldFormat) {
        dispatchField(102011, fieldFormat);
    }

    public void setValue(String value) {
        dispatchField(120448, value);
    }
}
