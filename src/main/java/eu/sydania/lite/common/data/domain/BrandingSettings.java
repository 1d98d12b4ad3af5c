package eu.sydania.lite.common.data.domain;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BrandingSettings extends
        GeneratedMessageLite<
                BrandingSettings, BrandingSettings.Builder>
        implements
        // @@protoc_insertion_point(message_implements:eu.sydania.lite.common.data.domain.BrandingSettings)
        BrandingSettingsOrBuilder {
    public static final int BUSINESSLOGOURL_FIELD_NUMBER = 1;
    private static final BrandingSettings DEFAULT_INSTANCE;
    private static volatile Parser
            PARSER;
    static {
        BrandingSettings defaultInstance = new BrandingSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrandingSettings.class, defaultInstance);
    }
    private String businessLogoUrl_;
    public static BrandingSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private BrandingSettings() {
        businessLogoUrl_ = "";
    }
    private void clearBusinessLogoUrl() {
        businessLogoUrl_ = getDefaultInstance().getBusinessLogoUrl();
    }

    public static void clearBusinessLogoUrlOf(BrandingSettings instance) {
        instance.clearBusinessLogoUrl();
    }

    @Override
    public String getBusinessLogoUrl() {
        return businessLogoUrl_;
    }

    @Override
    public ByteString
    getBusinessLogoUrlBytes() {
        return ByteString.copyFromUtf8(businessLogoUrl_);
    }

    public static BrandingSettings parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BrandingSettings parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BrandingSettings parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BrandingSettings parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BrandingSettings parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BrandingSettings parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BrandingSettings parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static BrandingSettings parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BrandingSettings parseFrom(CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static BrandingSettings parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BrandingSettings parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BrandingSettings parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder(BrandingSettings prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BrandingSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setBusinessLogoUrl(
            String businessLogoUrl_) {
        businessLogoUrl_.getClass();
        this.businessLogoUrl_ = businessLogoUrl_;
    }

    private void setBusinessLogoUrlBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.businessLogoUrl_ = value.toStringUtf8();
    }

    public static void setBusinessLogoUrlOf(BrandingSettings instance, String value) {
        instance.setBusinessLogoUrl(value);
    }

    public static void setBusinessLogoUrlBytesOf(BrandingSettings instance, ByteString value) {
        instance.setBusinessLogoUrlBytes(value);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BrandingSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "businessLogoUrl_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser tmp = PARSER;
                if (tmp == null) {
                    synchronized (BrandingSettings.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BrandingSettings, Builder>
            implements
            // @@protoc_insertion_point(builder_implements:eu.sydania.lite.common.data.domain.BrandingSettings)
            BrandingSettingsOrBuilder {
        // Construct using eu.sydania.lite.common.data.domain.BrandingSettings.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getBusinessLogoUrl() {
            return ((BrandingSettings)instance).getBusinessLogoUrl();
        }

        @Override
        public ByteString
        getBusinessLogoUrlBytes() {
            return ((BrandingSettings)instance).getBusinessLogoUrlBytes();
        }

        public Builder clearBusinessLogoUrl() {
            copyOnWrite();
            BrandingSettings.clearBusinessLogoUrlOf((BrandingSettings)instance);
            return this;
        }
        public Builder setBusinessLogoUrl(
                String value) {
            copyOnWrite();
            BrandingSettings.setBusinessLogoUrlOf(instance, value);
            return this;
        }
        public Builder setBusinessLogoUrlBytes(
                ByteString value) {
            copyOnWrite();
            BrandingSettings.setBusinessLogoUrlBytesOf(instance, value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:eu.sydania.lite.common.data.domain.BrandingSettings)
    }

}
