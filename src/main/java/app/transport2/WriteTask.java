/*
 * I_2 task that moves bytes from the connection's b into a new j_2 and writes them to j, with
 * variant choosing the branch. Variant 0 takes the amount b.u() reports and clears g; any other
 * value takes all b.b bytes, clears h and then flushes j. Each branch copies while holding
 * connection.a and writes after releasing it, so the lock is not held during I/O.
 */
package app.transport2;

import D6.b_2;
import K5.I_2;
import g7.j_2;

public final class WriteTask extends I_2 {
    public final int variant;
    public final Connection connection;

    public WriteTask(Connection connection, int type) {
        super(connection, 1);
        this.variant = type;
        this.connection = connection;
        b_2.a();
    }

    @Override
    public final void a() {
        int which;
        j_2 bufferHolder;
        Connection activeConnection = this.connection;
        int kind = this.variant;
        switch (kind) {
            case 0:
                // write out the complete segments buffered so far
                b_2.c();
                b_2.a.getClass();
                bufferHolder = new j_2();
                try {
                    synchronized (activeConnection.a) {
                        bufferHolder.write(activeConnection.b, activeConnection.b.u());
                        activeConnection.g = false;
                        which = activeConnection.n;
                    }
                    activeConnection.j.write(bufferHolder, bufferHolder.b);
                    synchronized (activeConnection.a) {
                        // n is read under the same lock as the copy, so it matches the bytes
                        // taken; subtracting it, instead of zeroing, keeps anything added to n
                        // while the write ran.
                        activeConnection.n -= which;
                    }
                    return;
                } finally {
                    // This runs even when the write throws, pairing with the b_2.c() call before
                    // the try.
                    b_2.e();
                }
            default:
                // write out everything buffered and flush the sink
                b_2.c();
                b_2.a.getClass();
                bufferHolder = new j_2();
                try {
                    synchronized (activeConnection.a) {
                        bufferHolder.write(activeConnection.b, activeConnection.b.b);
                        activeConnection.h = false;
                    }
                    activeConnection.j.write(bufferHolder, bufferHolder.b);
                    activeConnection.j.flush();
                    return;
                } finally {
                    b_2.e();
                }
        }
    }
}
