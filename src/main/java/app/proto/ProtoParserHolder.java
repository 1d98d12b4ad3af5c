package app.proto;

import app.text.ParserFactory;

import com.google.protobuf.A0_2;
import com.google.protobuf.L_2;
import com.google.protobuf.s0_2;

public final class ProtoParserHolder implements ParserFactory {

    public final s0_2 prototype;
    public final A0_2 parser;
    public static final ThreadLocal parserCache = new ThreadLocal();

    public ProtoParserHolder(L_2 prototype) {
        this.prototype = prototype;
        // The parser is taken from the prototype once, at construction, and kept for this holder.
        this.parser = prototype.getParserForType();
    }
}
