package orion.acquila.libra.net;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Each record is handed to FileStorage.recordEvent on one background thread, fed by an unbounded
 * queue. enqueue puts records on it. start launches a thread running this object unless running is
 * already set. That thread takes records until it is interrupted, then clears running so a later
 * start can launch a new thread. A static helper reads a text file into a string. All public
 * methods go through handle with fixed codes.
 */
public class DigestHelper implements Runnable {
    /**
     * Volatile, and also read and written under this object's monitor, so the check-and-start in
     * handle is atomic.
     */
    private volatile boolean running;

    final FileStorage storage;

    /**
     * LinkedBlockingQueue with no capacity bound: put never waits for space, and take blocks until
     * a record arrives.
     */
    private BlockingQueue<DataRecord2> queue;

    private DigestHelper(final FileStorage ArrayField) {
        this.storage = ArrayField;
        this.queue = new LinkedBlockingQueue<DataRecord2>();
    }

    public DigestHelper(FileStorage p1, KeyTable p2) {
        this(p1);
    }

    /**
     * Reads the file line by line and appends each line without its terminator, followed by a
     * suffix decoded per line from the CharReader. Any throwable, including a missing file or a
     * null path, is swallowed, and whatever was appended before it is returned.
     */
    public static String readFile(final String s) {
        final StringBuilder sb = new StringBuilder();
        try {
            final FileReader fileReader = new FileReader(s);
            try {
                final BufferedReader bufferedReader = new BufferedReader(fileReader);
                try {
                    while (true) {
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                        final int seed = SeedProvider.intSeed();
                        // Equals seed XOR 0x6A0F, kept to 16 bits.
                        final short key = (short)((~seed | 0xFFFF95F0) & (seed | 0x6A0F));
                        // One slot, so the per-line suffix can hold at most one decoded character.
                        final int[] chars = new int[1];
                        final CharReader charReader = new CharReader("8");
                        int length = 0;
                        while (charReader.hasNext()) {
                            final int next = charReader.nextChar();
                            final Transform select = Transform.select(next);
                            final int rotate = select.rotate(next);
                            // Adds length to twice the key with the carry loop; each character is
                            // then the rotated value minus that sum.
                            int shift = key + key;
                            int carry = length;
                            while (carry != 0) {
                                final int partial = shift ^ carry;
                                carry = (shift & carry) << 1;
                                shift = partial;
                            }
                            chars[length] = select.mix(rotate - shift);
                            int increment = 1;
                            while (increment != 0) {
                                final int partial = length ^ increment;
                                increment = (length & increment) << 1;
                                length = partial;
                            }
                        }
                        sb.append(new String(chars, 0, length));
                    }
                    bufferedReader.close();
                    fileReader.close();
                } catch (Throwable t) {
                    // On a read failure each reader is still closed. A failure to close is
                    // attached as suppressed to the first error, which is then rethrown to the
                    // outer catch.
                    try {
                        bufferedReader.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
            } catch (Throwable t) {
                try {
                    fileReader.close();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
                throw t;
            }
        } catch (Throwable ignored) {
            // A failed read keeps whatever was read so far.
        }
        return sb.toString();
    }

    private Object handle(final int code, final Object... args) {
        switch (code % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            default: {
                return null;
            }
            case 991:
                try {
                    // Runs on the thread launched by the start case. It leaves the loop only
                    // through InterruptedException, which marks the helper as not running.
                    while (true) {
                        final DataRecord2 dataRecord2 = this.queue.take();
                        if (dataRecord2 == null) {
                            break;
                        }
                        FileStorage.recordEvent(this.storage, dataRecord2.serial, dataRecord2.name, dataRecord2.keyKsn, dataRecord2.payload);
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                    synchronized (this) {
                        this.running = false;
                    }
                }
                return null;
            case 3:
                // Checking and setting running under the monitor means concurrent start calls
                // launch at most one thread.
                synchronized (this) {
                    if (!this.running) {
                        new Thread(this).start();
                        this.running = true;
                    }
                    return null;
                }
            case 2:
                synchronized (this) {
                    return this.running;
                }
            case 1: {
                // An interrupt while putting is printed and the record is dropped; execution then
                // reaches the final return null.
                final DataRecord2 dataRecord = (DataRecord2)args[0];
                try {
                    this.queue.put(dataRecord);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return null;
    }

    public boolean isRunning() {
        return (boolean)this.handle(109383, new Object[0]);
    }

    public Object dispatch(final int code, final Object... args) {
        return this.handle(code, args);
    }

    public void start() {
        this.handle(51621, new Object[0]);
    }

    public void enqueue(final DataRecord2 dataRecord2) {
        this.handle(117985, dataRecord2);
    }

    @Override
    public void run() {
        this.handle(122662, new Object[0]);
    }
}
