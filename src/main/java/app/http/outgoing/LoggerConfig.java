/*
 * Mutable settings: a logger that starts unset, a level that starts at 2, and two lists that start
 * empty.
 */
package app.http.outgoing;

import java.util.ArrayList;

public final class LoggerConfig {

    public Logger2 logger;
    public int level;
    public final ArrayList entries;
    public final ArrayList pending;

    public LoggerConfig() {
        this.entries = new ArrayList();
        this.pending = new ArrayList();
        this.level = 2;
    }
}
