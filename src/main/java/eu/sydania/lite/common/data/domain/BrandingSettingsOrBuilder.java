/*
 * Read-only accessors shared by a protobuf lite message and its builder for one business logo URL,
 * which is available both as a String and as its raw ByteString form.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BrandingSettingsOrBuilder
        extends MessageLiteOrBuilder {

    /**
     * @return The businessLogoUrl.
     */
    String getBusinessLogoUrl();

    /**
     * @return The bytes for businessLogoUrl.
     */
    ByteString
    getBusinessLogoUrlBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
