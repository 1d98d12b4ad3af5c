package corvus.dorado.volans.codec;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

class LogWorker implements Runnable {
    final Logger2 owner;
    private volatile boolean running;
    private BlockingQueue<LogEntry> queue;

    // All public members route through here; the mode is reduced by a runtime key to pick the action
    private Object dispatch(int mode, Object... params) {
        switch (mode % (SeedRandom.nextInt2() ^ 0x4d9460dc)) {
            case 1:
                try {
                    queue.put((LogEntry)params[0]);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            case 3: {
                synchronized(this) {
                    if (!this.running) {
                        Thread thread = new Thread(this);
                        thread.start();
                        this.running = true;
                    }
                }

                return null;
            }
            case 2: {
                boolean current;
                synchronized(this) {
                    current = this.running;
                }
                return current;
            }
            case 834:
                try {
                    LogEntry item;
                    while ((item = this.queue.take()) != null) {
                        Logger2.log(owner, item.timestamp, item.tag, item.message, item.detail);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();

                    synchronized(this) {
                        this.running = false;
                        return null;
                    }
                }

                return null;
        }

        return null;
    }

    private LogWorker(Logger2 owner) {
        this.owner = owner;
        this.queue = new LinkedBlockingQueue<>();
    }

    public LogWorker(Logger2 arg, AccessMarker m) {
        this(arg);
    }

    public Object invoke(int mode, Object... params) {
        return dispatch(mode, params);
    }

    public void enqueue(LogEntry arg) {
        dispatch(18523, arg);
    }

    public void start2() {
        dispatch(55569, new Object[0]);
    }

    @Override
    public void run() {
        dispatch(47139, new Object[0]);
    }

    public boolean isRunning() {
        return (Boolean)dispatch(85409, new Object[0]);
    }

}
