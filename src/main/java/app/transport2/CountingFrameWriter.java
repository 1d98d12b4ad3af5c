/*
 * b_2 decorator that forwards every call unchanged to delegate and adds one to connection.m before
 * d, before l, and before ping when z is true. Other calls such as data, windowUpdate and p leave
 * m alone. The increment comes before the delegate call, so m has already grown if the delegate
 * throws IOException.
 */
package app.transport2;

import java.io.IOException;
import java.util.ArrayList;
import g7.j_2;
import N5.a_2;
import N5.b_2;
import N5.m_2;

public final class CountingFrameWriter implements b_2 {
    public final Connection connection;
    public final b_2 delegate;

    /**
     * Takes an N5.j_2, which must be a b_2 to fit the delegate field; the g7.j_2 used in data is a
     * different type.
     */
    public CountingFrameWriter(Connection connection, N5.j_2 writer) {
        this.connection = connection;
        this.delegate = writer;
    }

    @Override
    public final void G(a_2 errorCode, byte[] debugData) throws IOException {
        this.delegate.G(errorCode, debugData);
    }

    @Override
    public final void b(ArrayList arrayList, int i, boolean z) throws IOException {
        this.delegate.b(arrayList, i, z);
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void connectionPreface() throws IOException {
        this.delegate.connectionPreface();
    }

    @Override
    public final void d(int i, a_2 errorCode) throws IOException {
        this.connection.m++;
        this.delegate.d(i, errorCode);
    }

    @Override
    public final void data(boolean z, int i, j_2 buffer, int i2) throws IOException {
        this.delegate.data(z, i, buffer, i2);
    }

    @Override
    public final void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public final void l(m_2 settings) throws IOException {
        this.connection.m++;
        this.delegate.l(settings);
    }

    @Override
    public final int maxDataLength() {
        return this.delegate.maxDataLength();
    }

    @Override
    public final void p(m_2 settings) throws IOException {
        this.delegate.p(settings);
    }

    @Override
    public final void ping(boolean z, int i, int i2) throws IOException {
        // A ping with z false is forwarded without touching m.
        if (z) {
            this.connection.m++;
        }
        this.delegate.ping(z, i, i2);
    }

    @Override
    public final void windowUpdate(int i, long j) throws IOException {
        this.delegate.windowUpdate(i, j);
    }
}
