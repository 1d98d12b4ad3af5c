package eu.sydania.lite.common.data.domain;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code PosRT}
 */
public final  class PosRT extends
        GeneratedMessageLite<PosRT, PosRT.Builder> implements
        // @@protoc_insertion_point(message_implements:PosRT)
        PosRTOrBuilder {
    private PosRT() {
        portalUrl_ = "";
        mid_ = "";
        acquirerCountry_ = "";
        acquirerFiscalCode_ = "";
        acquirerLegalName_ = "";
    }
    public static final int PORTALURL_FIELD_NUMBER = 1;
    private String portalUrl_;
    /**
     * <code>string portalUrl = 1;</code>
     * @return The portalUrl.
     */
    @Override
    public String getPortalUrl() {
        return portalUrl_;
    }
    /**
     * <code>string portalUrl = 1;</code>
     * @return The bytes for portalUrl.
     */
    @Override
    public ByteString
    getPortalUrlBytes() {
        return ByteString.copyFromUtf8(portalUrl_);
    }
    /**
     * <code>string portalUrl = 1;</code>
     * @param value The portalUrl to set.
     */
    private void setPortalUrl(
            String value) {
        value.getClass();

        portalUrl_ = value;
    }
    /**
     * <code>string portalUrl = 1;</code>
     */
    private void clearPortalUrl() {

        portalUrl_ = getDefaultInstance().getPortalUrl();
    }
    /**
     * <code>string portalUrl = 1;</code>
     * @param value The bytes for portalUrl to set.
     */
    private void setPortalUrlBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        portalUrl_ = value.toStringUtf8();

    }

    public static final int MID_FIELD_NUMBER = 2;
    private String mid_;
    /**
     * <code>string mid = 2;</code>
     * @return The mid.
     */
    @Override
    public String getMid() {
        return mid_;
    }
    /**
     * <code>string mid = 2;</code>
     * @return The bytes for mid.
     */
    @Override
    public ByteString
    getMidBytes() {
        return ByteString.copyFromUtf8(mid_);
    }
    /**
     * <code>string mid = 2;</code>
     * @param value The mid to set.
     */
    private void setMid(
            String value) {
        value.getClass();

        mid_ = value;
    }
    /**
     * <code>string mid = 2;</code>
     */
    private void clearMid() {

        mid_ = getDefaultInstance().getMid();
    }
    /**
     * <code>string mid = 2;</code>
     * @param value The bytes for mid to set.
     */
    private void setMidBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        mid_ = value.toStringUtf8();

    }

    public static final int ACQUIRERCOUNTRY_FIELD_NUMBER = 3;
    private String acquirerCountry_;
    /**
     * <code>string acquirerCountry = 3;</code>
     * @return The acquirerCountry.
     */
    @Override
    public String getAcquirerCountry() {
        return acquirerCountry_;
    }
    /**
     * <code>string acquirerCountry = 3;</code>
     * @return The bytes for acquirerCountry.
     */
    @Override
    public ByteString
    getAcquirerCountryBytes() {
        return ByteString.copyFromUtf8(acquirerCountry_);
    }
    /**
     * <code>string acquirerCountry = 3;</code>
     * @param value The acquirerCountry to set.
     */
    private void setAcquirerCountry(
            String value) {
        value.getClass();

        acquirerCountry_ = value;
    }
    /**
     * <code>string acquirerCountry = 3;</code>
     */
    private void clearAcquirerCountry() {

        acquirerCountry_ = getDefaultInstance().getAcquirerCountry();
    }
    /**
     * <code>string acquirerCountry = 3;</code>
     * @param value The bytes for acquirerCountry to set.
     */
    private void setAcquirerCountryBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        acquirerCountry_ = value.toStringUtf8();

    }

    public static final int ACQUIRERFISCALCODE_FIELD_NUMBER = 4;
    private String acquirerFiscalCode_;
    /**
     * <code>string acquirerFiscalCode = 4;</code>
     * @return The acquirerFiscalCode.
     */
    @Override
    public String getAcquirerFiscalCode() {
        return acquirerFiscalCode_;
    }
    /**
     * <code>string acquirerFiscalCode = 4;</code>
     * @return The bytes for acquirerFiscalCode.
     */
    @Override
    public ByteString
    getAcquirerFiscalCodeBytes() {
        return ByteString.copyFromUtf8(acquirerFiscalCode_);
    }
    /**
     * <code>string acquirerFiscalCode = 4;</code>
     * @param value The acquirerFiscalCode to set.
     */
    private void setAcquirerFiscalCode(
            String value) {
        value.getClass();

        acquirerFiscalCode_ = value;
    }
    /**
     * <code>string acquirerFiscalCode = 4;</code>
     */
    private void clearAcquirerFiscalCode() {

        acquirerFiscalCode_ = getDefaultInstance().getAcquirerFiscalCode();
    }
    /**
     * <code>string acquirerFiscalCode = 4;</code>
     * @param value The bytes for acquirerFiscalCode to set.
     */
    private void setAcquirerFiscalCodeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        acquirerFiscalCode_ = value.toStringUtf8();

    }

    public static final int ACQUIRERLEGALNAME_FIELD_NUMBER = 5;
    private String acquirerLegalName_;
    /**
     * <code>string acquirerLegalName = 5;</code>
     * @return The acquirerLegalName.
     */
    @Override
    public String getAcquirerLegalName() {
        return acquirerLegalName_;
    }
    /**
     * <code>string acquirerLegalName = 5;</code>
     * @return The bytes for acquirerLegalName.
     */
    @Override
    public ByteString
    getAcquirerLegalNameBytes() {
        return ByteString.copyFromUtf8(acquirerLegalName_);
    }
    /**
     * <code>string acquirerLegalName = 5;</code>
     * @param value The acquirerLegalName to set.
     */
    private void setAcquirerLegalName(
            String value) {
        value.getClass();

        acquirerLegalName_ = value;
    }
    /**
     * <code>string acquirerLegalName = 5;</code>
     */
    private void clearAcquirerLegalName() {

        acquirerLegalName_ = getDefaultInstance().getAcquirerLegalName();
    }
    /**
     * <code>string acquirerLegalName = 5;</code>
     * @param value The bytes for acquirerLegalName to set.
     */
    private void setAcquirerLegalNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        acquirerLegalName_ = value.toStringUtf8();

    }

    public static final int SHOWPOSRTBUTTON_FIELD_NUMBER = 6;
    private boolean showPosRTButton_;
    /**
     * <code>bool showPosRTButton = 6;</code>
     * @return The showPosRTButton.
     */
    @Override
    public boolean getShowPosRTButton() {
        return showPosRTButton_;
    }
    /**
     * <code>bool showPosRTButton = 6;</code>
     * @param value The showPosRTButton to set.
     */
    private void setShowPosRTButton(boolean value) {

        showPosRTButton_ = value;
    }
    /**
     * <code>bool showPosRTButton = 6;</code>
     */
    private void clearShowPosRTButton() {

        showPosRTButton_ = false;
    }

    public static PosRT parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(defaultInstance(), data);
    }
    public static PosRT parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(defaultInstance(), data, extensionRegistry);
    }
    public static PosRT parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(defaultInstance(), data);
    }
    public static PosRT parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(defaultInstance(), data, extensionRegistry);
    }
    public static PosRT parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(defaultInstance(), data);
    }
    public static PosRT parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(defaultInstance(), data, extensionRegistry);
    }
    public static PosRT parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(defaultInstance(), input);
    }
    public static PosRT parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(defaultInstance(), input, extensionRegistry);
    }
    public static PosRT parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(defaultInstance(), input);
    }
    public static PosRT parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(defaultInstance(), input, extensionRegistry);
    }

    public static PosRT parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(defaultInstance(), input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance().createBuilder();
    }

    public static PosRT parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(defaultInstance(), input);
    }

    /**
     * Protobuf type {@code PosRT}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PosRT, PosRT.Builder> implements
            // @@protoc_insertion_point(builder_implements:PosRT)
            PosRTOrBuilder {


        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string portalUrl = 1;</code>
         * @return The portalUrl.
         */
        @Override
        public String getPortalUrl() {
            return instance.getPortalUrl();
        }
        /**
         * <code>string portalUrl = 1;</code>
         * @return The bytes for portalUrl.
         */
        @Override
        public ByteString
        getPortalUrlBytes() {
            return instance.getPortalUrlBytes();
        }
        /**
         * <code>string portalUrl = 1;</code>
         * @param value The portalUrl to set.
         * @return This builder for chaining.
         */
        public Builder setPortalUrl(
                String value) {
            copyOnWrite();
            PosRT.applyPortalUrl(instance, value);
            return this;
        }
        /**
         * <code>string portalUrl = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearPortalUrl() {
            copyOnWrite();
            PosRT.resetPortalUrl(instance);
            return this;
        }
        /**
         * <code>string portalUrl = 1;</code>
         * @param value The bytes for portalUrl to set.
         * @return This builder for chaining.
         */
        public Builder setPortalUrlBytes(
                ByteString value) {
            copyOnWrite();
            PosRT.applyPortalUrlBytes(instance, value);
            return this;
        }

        /**
         * <code>string mid = 2;</code>
         * @return The mid.
         */
        @Override
        public String getMid() {
            return instance.getMid();
        }
        /**
         * <code>string mid = 2;</code>
         * @return The bytes for mid.
         */
        @Override
        public ByteString
        getMidBytes() {
            return instance.getMidBytes();
        }
        /**
         * <code>string mid = 2;</code>
         * @param value The mid to set.
         * @return This builder for chaining.
         */
        public Builder setMid(
                String value) {
            copyOnWrite();
            PosRT.applyMid(instance, value);
            return this;
        }
        /**
         * <code>string mid = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearMid() {
            copyOnWrite();
            PosRT.resetMid(instance);
            return this;
        }
        /**
         * <code>string mid = 2;</code>
         * @param value The bytes for mid to set.
         * @return This builder for chaining.
         */
        public Builder setMidBytes(
                ByteString value) {
            copyOnWrite();
            PosRT.applyMidBytes(instance, value);
            return this;
        }

        /**
         * <code>string acquirerCountry = 3;</code>
         * @return The acquirerCountry.
         */
        @Override
        public String getAcquirerCountry() {
            return instance.getAcquirerCountry();
        }
        /**
         * <code>string acquirerCountry = 3;</code>
         * @return The bytes for acquirerCountry.
         */
        @Override
        public ByteString
        getAcquirerCountryBytes() {
            return instance.getAcquirerCountryBytes();
        }
        /**
         * <code>string acquirerCountry = 3;</code>
         * @param value The acquirerCountry to set.
         * @return This builder for chaining.
         */
        public Builder setAcquirerCountry(
                String value) {
            copyOnWrite();
            PosRT.applyAcquirerCountry(instance, value);
            return this;
        }
        /**
         * <code>string acquirerCountry = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearAcquirerCountry() {
            copyOnWrite();
            PosRT.resetAcquirerCountry(instance);
            return this;
        }
        /**
         * <code>string acquirerCountry = 3;</code>
         * @param value The bytes for acquirerCountry to set.
         * @return This builder for chaining.
         */
        public Builder setAcquirerCountryBytes(
                ByteString value) {
            copyOnWrite();
            PosRT.applyAcquirerCountryBytes(instance, value);
            return this;
        }

        /**
         * <code>string acquirerFiscalCode = 4;</code>
         * @return The acquirerFiscalCode.
         */
        @Override
        public String getAcquirerFiscalCode() {
            return instance.getAcquirerFiscalCode();
        }
        /**
         * <code>string acquirerFiscalCode = 4;</code>
         * @return The bytes for acquirerFiscalCode.
         */
        @Override
        public ByteString
        getAcquirerFiscalCodeBytes() {
            return instance.getAcquirerFiscalCodeBytes();
        }
        /**
         * <code>string acquirerFiscalCode = 4;</code>
         * @param value The acquirerFiscalCode to set.
         * @return This builder for chaining.
         */
        public Builder setAcquirerFiscalCode(
                String value) {
            copyOnWrite();
            PosRT.applyAcquirerFiscalCode(instance, value);
            return this;
        }
        /**
         * <code>string acquirerFiscalCode = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearAcquirerFiscalCode() {
            copyOnWrite();
            PosRT.resetAcquirerFiscalCode(instance);
            return this;
        }
        /**
         * <code>string acquirerFiscalCode = 4;</code>
         * @param value The bytes for acquirerFiscalCode to set.
         * @return This builder for chaining.
         */
        public Builder setAcquirerFiscalCodeBytes(
                ByteString value) {
            copyOnWrite();
            PosRT.applyAcquirerFiscalCodeBytes(instance, value);
            return this;
        }

        /**
         * <code>string acquirerLegalName = 5;</code>
         * @return The acquirerLegalName.
         */
        @Override
        public String getAcquirerLegalName() {
            return instance.getAcquirerLegalName();
        }
        /**
         * <code>string acquirerLegalName = 5;</code>
         * @return The bytes for acquirerLegalName.
         */
        @Override
        public ByteString
        getAcquirerLegalNameBytes() {
            return instance.getAcquirerLegalNameBytes();
        }
        /**
         * <code>string acquirerLegalName = 5;</code>
         * @param value The acquirerLegalName to set.
         * @return This builder for chaining.
         */
        public Builder setAcquirerLegalName(
                String value) {
            copyOnWrite();
            PosRT.applyAcquirerLegalName(instance, value);
            return this;
        }
        /**
         * <code>string acquirerLegalName = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearAcquirerLegalName() {
            copyOnWrite();
            PosRT.resetAcquirerLegalName(instance);
            return this;
        }
        /**
         * <code>string acquirerLegalName = 5;</code>
         * @param value The bytes for acquirerLegalName to set.
         * @return This builder for chaining.
         */
        public Builder setAcquirerLegalNameBytes(
                ByteString value) {
            copyOnWrite();
            PosRT.applyAcquirerLegalNameBytes(instance, value);
            return this;
        }

        /**
         * <code>bool showPosRTButton = 6;</code>
         * @return The showPosRTButton.
         */
        @Override
        public boolean getShowPosRTButton() {
            return instance.getShowPosRTButton();
        }
        /**
         * <code>bool showPosRTButton = 6;</code>
         * @param value The showPosRTButton to set.
         * @return This builder for chaining.
         */
        public Builder setShowPosRTButton(boolean value) {
            copyOnWrite();
            PosRT.applyShowPosRTButton(instance, value);
            return this;
        }
        /**
         * <code>bool showPosRTButton = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearShowPosRTButton() {
            copyOnWrite();
            PosRT.resetShowPosRTButton(instance);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:PosRT)
    }
    public static Builder newBuilder(PosRT prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches on the position of the requested operation in MethodToInvoke
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[] {
                        "portalUrl_",
                        "mid_",
                        "acquirerCountry_",
                        "acquirerFiscalCode_",
                        "acquirerLegalName_",
                        "showPosRTButton_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case 3: {
                return new PosRT();
            }
            case 4: {
                return new PosRT.Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<PosRT> parser = PARSER;
                if (parser == null) {
                    synchronized (PosRT.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<PosRT>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:PosRT)
    private static final PosRT DEFAULT_INSTANCE;
    static {
        PosRT defaultInstance = new PosRT();
// New instances are implicitly immutable so no need to make
// immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PosRT.class, defaultInstance);
    }

    public static PosRT getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PosRT> PARSER;

    public static Parser<PosRT> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void applyPortalUrl(PosRT instance, String value) {
        instance.setPortalUrl(value);
    }

    public static void resetPortalUrl(PosRT instance) {
        instance.clearPortalUrl();
    }

    public static void applyPortalUrlBytes(PosRT instance, ByteString value) {
        instance.setPortalUrlBytes(value);
    }

    public static void applyMid(PosRT instance, String value) {
        instance.setMid(value);
    }

    public static void resetMid(PosRT instance) {
        instance.clearMid();
    }

    public static void applyMidBytes(PosRT instance, ByteString value) {
        instance.setMidBytes(value);
    }

    public static void applyAcquirerCountry(PosRT instance, String value) {
        instance.setAcquirerCountry(value);
    }

    public static void resetAcquirerCountry(PosRT instance) {
        instance.clearAcquirerCountry();
    }

    public static void applyAcquirerCountryBytes(PosRT instance, ByteString value) {
        instance.setAcquirerCountryBytes(value);
    }

    public static void applyAcquirerFiscalCode(PosRT instance, String value) {
        instance.setAcquirerFiscalCode(value);
    }

    public static void resetAcquirerFiscalCode(PosRT instance) {
        instance.clearAcquirerFiscalCode();
    }

    public static void applyAcquirerFiscalCodeBytes(PosRT instance, ByteString value) {
        instance.setAcquirerFiscalCodeBytes(value);
    }

    public static void applyAcquirerLegalName(PosRT instance, String value) {
        instance.setAcquirerLegalName(value);
    }

    public static void resetAcquirerLegalName(PosRT instance) {
        instance.clearAcquirerLegalName();
    }

    public static void applyAcquirerLegalNameBytes(PosRT instance, ByteString value) {
        instance.setAcquirerLegalNameBytes(value);
    }

    public static void applyShowPosRTButton(PosRT instance, boolean value) {
        instance.setShowPosRTButton(value);
    }

    public static void resetShowPosRTButton(PosRT instance) {
        instance.clearShowPosRTButton();
    }

    public static PosRT defaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
