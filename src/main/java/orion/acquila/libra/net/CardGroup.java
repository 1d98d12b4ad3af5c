/*
 * Holds a card group as two lists that Moshi maps from the JSON keys "terminal" and "EntryPoint":
 * terminal configurations and loosely typed entry-point maps. Every getter and setter goes through
 * handle, so each read or write happens only when its fixed code selects the matching case.
 */
package orion.acquila.libra.net;

import java.util.Map;
import com.squareup.moshi.Json;

import java.util.List;

public class CardGroup {
    @Json(name = "terminal")
    private List<TerminalConfig> terminals;

    @Json(name = "EntryPoint")
    private List<Map<String, Object>> entryPoints;

    public CardGroup(final List<TerminalConfig> terminals, final List<Map<String, Object>> entryPoints) {
        this.terminals = terminals;
        this.entryPoints = entryPoints;
    }

    /**
     * The case comes from the remainder of code modulo a value mixed from SeedMixer.nextInt(). The
     * store cases put args[0] into a field with an unchecked cast and return null. The read cases
     * return the stored list. A remainder that matches no case returns null and changes nothing.
     */
    private Object handle(final int code, final Object... args) {
        switch (code % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            default: {
                return null;
            }
            case 4:
                this.terminals = (List<TerminalConfig>)args[0];
                return null;
            case 3:
                this.entryPoints = (List<Map<String, Object>>)args[0];
                return null;
            case 2:
                return this.terminals;
            case 1:
                return this.entryPoints;
        }
    }

    public Object dispatch(final int code, final Object... args) {
        return this.handle(code, args);
    }

    public List<Map<String, Object>> getEntryPoints() {
        return (List<Map<String, Object>>)this.handle(89718, new Object[0]);
    }

    public List<TerminalConfig> getTerminals() {
        return (List<TerminalConfig>)this.handle(22124, new Object[0]);
    }

    public void setEntryPoints(final List<Map<String, Object>> list) {
        this.handle(25812, list);
    }

    public void setTerminals(final List<TerminalConfig> list) {
        this.handle(87263, list);
    }
}
