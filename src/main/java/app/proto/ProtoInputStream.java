package app.proto;

import app.text.SerializedInput;

import com.google.protobuf.A0_2;
import com.google.protobuf.L_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.t_2;
import com.google.protobuf.v_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

/**
 * The message stays unserialised until the first read. Then it is either written straight into the
 * caller's buffer or copied once into a byte array.
 */
public final class ProtoInputStream extends InputStream implements SerializedInput {

    public s0_2 message;
    public final A0_2 parser;
    public ByteArrayInputStream bufferStream;

    public ProtoInputStream(L_2 m, A0_2 parser) {
        this.message = m;
        this.parser = parser;
    }

    @Override
    public final int available() {
        s0_2 message = this.message;
        // Before any read this reports the full serialised size. Afterwards it reports what is
        // left in the buffer, and 0 once the stream is exhausted.
        return message != null ? message.getSerializedSize() : this.bufferStream != null ? this.bufferStream.available() : 0;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        if (this.message != null) {
            int size = this.message.getSerializedSize();
            // An empty message ends the stream at once.
            if (size == 0) {
                this.message = null;
                this.bufferStream = null;
                return -1;
            }
            // Serialize straight into the caller's buffer when the whole message fits
            if (length >= size) {
                Logger logger = v_2.d;
                t_2 output = new t_2(bytes, offset, size);
                this.message.writeTo(output);
                if (output.R0() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }

                // Clearing both fields makes every later read return -1.
                this.message = null;
                this.bufferStream = null;
                return size;
            }

            // The caller's buffer is too small, so serialise once and serve this read and all
            // later ones from the array.
            this.bufferStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }

        return this.bufferStream != null ? this.bufferStream.read(bytes, offset, length) : -1;
    }

    @Override
    public final int read() {
        if (this.message != null) {
            // Single-byte reads always go through the buffered copy.
            this.bufferStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }

        return this.bufferStream != null ? this.bufferStream.read() : -1;
    }
}
