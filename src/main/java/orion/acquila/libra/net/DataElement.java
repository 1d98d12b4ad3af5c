/*
 * A mutable tag and value pair of strings; both start null, and the setters store whatever they
 * are given.
 */
package orion.acquila.libra.net;

/** A tagged value of a request. */
public class DataElement {
    private String tag;
    private String value;

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
