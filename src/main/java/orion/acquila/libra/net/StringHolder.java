/*
 * Holds one mutable text value, which is null until setValue is called.
 */
package orion.acquila.libra.net;

/** A stored text value. */
public class StringHolder {
    private String value;

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
