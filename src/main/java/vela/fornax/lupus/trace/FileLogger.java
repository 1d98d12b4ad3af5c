package vela.fornax.lupus.trace;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The PIN app's file log: lines are queued and written by a background worker into one file a day
 * (or one file named by the SDK's file name id) in the directory the RequestBuilder names.
 */
public class FileLogger {
    private final String directory;
    private final FileLogWriter writer;
    private final MessageQueueWorker worker;
    private String fileNameId = "";

    public FileLogger(RequestBuilder builder) {
        this.directory = builder.url;
        this.writer = new FileLogWriter(this, null);
        this.worker = new MessageQueueWorker(this, null);
        new File(directory).mkdirs();
    }

    public static File getLogDir(FileLogger logger) {
        return new File(logger.directory);
    }

    void setFileNameId(String id) {
        fileNameId = id == null ? "" : id.trim();
    }

    void log(int level, String tag, String message) {
        worker.start();
        worker.enqueue(new LogEntry(System.currentTimeMillis(), level, tag, message));
    }

    /** Writes one line, switching files when the day (or the file name id) changes. */
    static void writeEntry(FileLogger logger, long timestamp, int level, String tag, String message) {
        Date date = new Date(timestamp);
        String fileName = (logger.fileNameId.isEmpty()
                ? new SimpleDateFormat("yyyyMMdd", Locale.US).format(date) : logger.fileNameId) + ".log";
        FileLogWriter writer = logger.writer;
        if (!fileName.equals(writer.getFileName()) || !writer.isOpen()) {
            writer.close();
            if (!writer.open(fileName)) {
                return;
            }
        }
        writer.writeLine(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(date) + '|' + level + '|' + tag
                + '|' + message);
    }
}
