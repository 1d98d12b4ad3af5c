/*
 * Read-only accessors for the two boolean review flags, implemented by ReviewSettings and by its
 * Builder, which forwards to the instance it edits.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ReviewSettingsOrBuilder
        extends
        MessageLiteOrBuilder {

    boolean getEnabled();

    boolean getFeatureEnabled();

    @Override
    boolean isInitialized();

    @Override
    MessageLite getDefaultInstanceForType();
}
