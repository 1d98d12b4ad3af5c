/*
 * Exposes one shared AttributeKey constant, created once at class load under a fixed name.
 */
package app.engine;

import app.io2.AttributeKey;

public abstract class BodyTypeKeys {
    public static final AttributeKey bodyTypeAttributeKey = new AttributeKey("BodyTypeAttributeKey");
}
