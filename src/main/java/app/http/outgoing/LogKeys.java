/*
 * Holds two shared attribute keys, named "CallLogger" and "DisableLogging", as static constants.
 */
package app.http.outgoing;

import app.io2.AttributeKey;

public abstract class LogKeys {

    public static final AttributeKey callLoggerKey = new AttributeKey("CallLogger");
    public static final AttributeKey disableLoggingKey = new AttributeKey("DisableLogging");
}
