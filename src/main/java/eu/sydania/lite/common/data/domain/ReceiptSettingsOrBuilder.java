/*
 * Read-only accessors shared by ReceiptSettings and its Builder. Of the four fields, only the logo
 * URL reports presence, through hasLogoUrl; the others just return their current value.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ReceiptSettingsOrBuilder
        extends
        MessageLiteOrBuilder {

    boolean getShowAddress();

    String getText();

    ByteString getTextBytes();

    String getQrCode();

    ByteString getQrCodeBytes();

    boolean hasLogoUrl();

    String getLogoUrl();

    ByteString getLogoUrlBytes();

    @Override
    boolean isInitialized();

    @Override
    MessageLite getDefaultInstanceForType();
}
