/*
 * Prebuilt c header constants for requests, created once in the static initializer when the class
 * is first used.
 */
package app.transport2;

import K5.k0_2;
import N5.c;

public abstract class RequestHeaders {
    public static final c CONTENT_TYPE_GRPC;
    public static final c GET_METHOD;
    public static final c HTTPS_SCHEME;
    public static final c HTTP_SCHEME;
    public static final c POST_METHOD;
    public static final c TE_HEADER;

    static {
        HTTPS_SCHEME = new c(c.g, "https");
        HTTP_SCHEME = new c(c.g, "http");
        POST_METHOD = new c(c.e_2, "POST");
        GET_METHOD = new c(c.e_2, "GET");
        CONTENT_TYPE_GRPC = new c(k0_2.i.a, "application/grpc");
        // Unlike the others, this constant names its header with a plain string instead of a field
        // from c or k0_2.
        TE_HEADER = new c("te", "trailers");
    }
}
