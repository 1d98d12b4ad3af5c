/*
 * Keeps a message prototype together with the parser it supplies, plus one per-thread slot shared
 * by all instances.
 */
package app.proto;

import app.text.ParserFactory;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class ProtoParserHolder implements ParserFactory {

    public final MessageLite prototype;
    public final Parser parser;
    public static final ThreadLocal parserCache = new ThreadLocal();

    public ProtoParserHolder(GeneratedMessageLite prototype) {
        this.prototype = prototype;
        // The parser is taken from the prototype once, at construction.
        this.parser = prototype.getParserForType();
    }
}
