package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.s0_2;
import com.google.protobuf.t0;

/**
 * Gives read access to the business logo URL, both as a string and as its raw bytes.
 */
public interface BrandingSettingsOrBuilder
        extends t0 {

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
    s0_2 getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
