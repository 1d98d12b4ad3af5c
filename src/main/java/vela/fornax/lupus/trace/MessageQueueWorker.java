package vela.fornax.lupus.trace;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Background thread for processing log message queue.
 */
class MessageQueueWorker implements Runnable {

    final FileLogger owner;
    private BlockingQueue<LogEntry> queue;
    private volatile boolean running;

    private MessageQueueWorker(FileLogger logger) {
        queue = new LinkedBlockingQueue<>();
        owner = logger;
    }

    public MessageQueueWorker(FileLogger logger, FileLoggerAccess access) {
        this(logger);
    }

    public void start() {
        synchronized (this) {
            if (!running) {
                Thread thread = new Thread(this);
                thread.start();
                running = true;
            }
        }
    }

    public void enqueue(LogEntry entry) {
        try {
            queue.put(entry);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                LogEntry entry = queue.take();
                if (entry == null) break;
                FileLogger.writeEntry(owner, entry.timestamp,
                        entry.level, entry.tag, entry.message);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            synchronized (this) {
                running = false;
            }
        }
    }

    public boolean isRunning() {
        synchronized (this) {
            return running;
        }
    }
}
