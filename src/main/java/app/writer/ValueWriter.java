/*
 * Writes booleans, doubles, ints, longs and objects; each call takes a WriterContext beside the
 * value, returns a ValueWriter and may throw IOException.
 */
package app.writer;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeBoolean(WriterContext writerContext, boolean value) throws IOException;

    ValueWriter writeDouble(WriterContext writerContext, double value) throws IOException;

    ValueWriter writeInt(WriterContext writerContext, int value) throws IOException;

    ValueWriter writeLong(WriterContext writerContext, long value) throws IOException;

    ValueWriter writeObject(WriterContext writerContext, Object value) throws IOException;
}
