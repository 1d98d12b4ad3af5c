/*
 * Streams a protobuf message's encoded bytes lazily, keeping the message until the first read. If
 * a bulk read has room for the whole message, the message is encoded straight into the caller's
 * array. Otherwise it is turned into a byte array and reads drain that buffer. After use the
 * message field is nulled, so later calls read from the buffer or report end of stream.
 */
package app.proto;

import app.text.SerializedInput;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class ProtoInputStream extends InputStream implements SerializedInput {

    public MessageLite message;
    public final Parser parser;
    public ByteArrayInputStream bufferStream;

    public ProtoInputStream(GeneratedMessageLite m, Parser parser) {
        this.message = m;
        this.parser = parser;
    }

    @Override
    public final int available() {
        MessageLite message = this.message;
        // Before encoding, this reports the message's encoded size; afterward it reports what the
        // buffer still holds, and 0 once both are gone.
        return message != null ? message.getSerializedSize() : this.bufferStream != null ? this.bufferStream.available() : 0;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        if (this.message != null) {
            int size = this.message.getSerializedSize();
            // An empty message ends the stream at once instead of returning a zero-byte read.
            if (size == 0) {
                this.message = null;
                this.bufferStream = null;
                return -1;
            }
            // Serialize straight into the caller's buffer when the whole message fits
            if (length >= size) {
                Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
                CodedOutputStream output = CodedOutputStream.newInstance(bytes, offset, size);
                this.message.writeTo(output);
                // The output window was sized to exactly size bytes, so any space left means the
                // encoder wrote less than its reported size.
                if (output.spaceLeft() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }

                this.message = null;
                this.bufferStream = null;
                return size;
            }

            // Too little room: a 10-byte message read with length 4 is buffered whole, and this
            // call returns its first 4 bytes.
            this.bufferStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }

        return this.bufferStream != null ? this.bufferStream.read(bytes, offset, length) : -1;
    }

    @Override
    public final int read() {
        if (this.message != null) {
            // Single-byte reads always buffer the whole message first.
            this.bufferStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }

        return this.bufferStream != null ? this.bufferStream.read() : -1;
    }
}
