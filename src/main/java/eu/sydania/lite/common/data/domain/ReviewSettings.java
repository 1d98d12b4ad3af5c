package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ReviewSettings extends GeneratedMessageLite<ReviewSettings, ReviewSettings.Builder>
        implements ReviewSettingsOrBuilder {
    public static final int ENABLED_FIELD_NUMBER = 1;
    private boolean enabled_;
    public static final int FEATUREENABLED_FIELD_NUMBER = 2;
    private boolean featureEnabled_;
    private static final ReviewSettings DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private void clearEnabled() {
        this.enabled_ = false;
    }
    private void clearFeatureEnabled() {
        this.featureEnabled_ = false;
    }

    public static void clearEnabledOf(ReviewSettings reviewSettings) {
        reviewSettings.clearEnabled();
    }

    public static void clearFeatureEnabledOf(ReviewSettings reviewSettings) {
        reviewSettings.clearFeatureEnabled();
    }

    public static ReviewSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setEnabled(boolean value) {
        this.enabled_ = value;
    }
    private void setFeatureEnabled(boolean value) {
        this.featureEnabled_ = value;
    }

    public static void setEnabledOf(ReviewSettings reviewSettings, boolean enabled) {
        reviewSettings.setEnabled(enabled);
    }

    public static void setFeatureEnabledOf(ReviewSettings reviewSettings, boolean featureEnabled) {
        reviewSettings.setFeatureEnabled(featureEnabled);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                // new mutable instance
                return new ReviewSettings();
            }
            case 4: {
                // new builder
                return new Builder();
            }
            case 2: {
                // build message info
                Object[] objects = new Object[]{"enabled_", "featureEnabled_"};
                String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0007\u0002\u0007";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // parser, created lazily with double-checked locking
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ReviewSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                // memoized isInitialized
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                // set memoized isInitialized
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        ReviewSettings defaultInstance = new ReviewSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ReviewSettings.class, defaultInstance);
    }

    @Override
    public boolean getEnabled() {
        return this.enabled_;
    }

    @Override
    public boolean getFeatureEnabled() {
        return this.featureEnabled_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReviewSettings, Builder>
            implements ReviewSettingsOrBuilder {
        private Builder() {
            super(ReviewSettings.getSharedDefaultInstance());
        }
        public Builder clearEnabled() {
            this.copyOnWrite();
            ReviewSettings.clearEnabledOf((ReviewSettings) this.instance);
            return this;
        }
        public Builder clearFeatureEnabled() {
            this.copyOnWrite();
            ReviewSettings.clearFeatureEnabledOf((ReviewSettings) this.instance);
            return this;
        }

        @Override
        public boolean getEnabled() {
            return ((ReviewSettings) this.instance).getEnabled();
        }

        @Override
        public boolean getFeatureEnabled() {
            return ((ReviewSettings) this.instance).getFeatureEnabled();
        }
        public Builder setEnabled(boolean value) {
            this.copyOnWrite();
            ReviewSettings.setEnabledOf((ReviewSettings) this.instance, value);
            return this;
        }
        public Builder setFeatureEnabled(boolean value) {
            this.copyOnWrite();
            ReviewSettings.setFeatureEnabledOf((ReviewSettings) this.instance, value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ReviewSettings prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ReviewSettings getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ReviewSettings parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ReviewSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReviewSettings parseFrom(CodedInputStream data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReviewSettings parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReviewSettings parseFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReviewSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReviewSettings parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReviewSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReviewSettings parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReviewSettings parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReviewSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReviewSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
