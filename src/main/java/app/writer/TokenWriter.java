/*
 * Writes boolean and string values; each method returns a TokenWriter and may throw IOException.
 */
package app.writer;

import java.io.IOException;

public interface TokenWriter {
    TokenWriter writeBooleanValue(boolean value) throws IOException;

    TokenWriter writeString(String value) throws IOException;
}
