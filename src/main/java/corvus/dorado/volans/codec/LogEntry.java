package corvus.dorado.volans.codec;

class LogEntry {
    long timestamp;
    String tag;
    String message;
    String detail;

    public LogEntry(long timestamp, String tag, String message, String detail) {
        this.timestamp = timestamp;
        this.tag = tag;
        this.message = message;
        this.detail = detail;
    }
}
