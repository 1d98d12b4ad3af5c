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

/**
 * Protobuf type {@code eu.sydania.lite.common.data.domain.AuthTokens}
 */
public final class AuthTokens extends
        GeneratedMessageLite<
                AuthTokens, AuthTokens.Builder>
        implements
        // @@protoc_insertion_point(message_implements:eu.sydania.lite.common.data.domain.AuthTokens)
        AuthTokensOrBuilder {
    public static final int IDTOKEN_FIELD_NUMBER = 1;
    public static final int REFRESHTOKEN_FIELD_NUMBER = 2;
    public static final int LOGGED_IN_FIELD_NUMBER = 3;
    public static final int SHOULDCHECKDEVICECONFIGURATION_FIELD_NUMBER = 4;
    private static final AuthTokens DEFAULT_INSTANCE;
    private static volatile Parser
            PARSER;
    static {
        AuthTokens defaultInstance = new AuthTokens();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AuthTokens.class, defaultInstance);
    }
    /**
     * <code>string IdToken = 1;</code>
     */
    private String idToken_;
    /**
     * <code>string RefreshToken = 2;</code>
     */
    private String refreshToken_;
    /**
     * <code>bool Logged_in = 3;</code>
     */
    private boolean loggedIn_;
    /**
     * <code>bool ShouldCheckDeviceConfiguration = 4;</code>
     */
    private boolean shouldCheckDeviceConfiguration_;
    public static AuthTokens getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private AuthTokens() {
        idToken_ = "";
        refreshToken_ = "";
    }
    private void clearIdToken() {
        idToken_ = getDefaultInstance().getIdToken();
    }

    private void clearLoggedIn() {

        loggedIn_ = false;
    }

    private void clearRefreshToken() {
        refreshToken_ = getDefaultInstance().getRefreshToken();
    }

    private void clearShouldCheckDeviceConfiguration() {

        shouldCheckDeviceConfiguration_ = false;
    }

    public static void clearIdTokenOf(AuthTokens instance) {
        instance.clearIdToken();
    }

    public static void clearLoggedInOf(AuthTokens instance) {
        instance.clearLoggedIn();
    }

    public static void clearRefreshTokenOf(AuthTokens instance) {
        instance.clearRefreshToken();
    }

    public static void clearShouldCheckDeviceConfigurationOf(AuthTokens instance) {
        instance.clearShouldCheckDeviceConfiguration();
    }

    /**
     * <code>string IdToken = 1;</code>
     * @return The idToken.
     */
    @Override
    public String getIdToken() {
        return idToken_;
    }

    /**
     * <code>string IdToken = 1;</code>
     * @return The bytes for idToken.
     */
    @Override
    public ByteString
    getIdTokenBytes() {
        return ByteString.copyFromUtf8(idToken_);
    }

    /**
     * <code>bool Logged_in = 3;</code>
     * @return The loggedIn.
     */
    @Override
    public boolean getLoggedIn() {
        return loggedIn_;
    }

    /**
     * <code>string RefreshToken = 2;</code>
     * @return The refreshToken.
     */
    @Override
    public String getRefreshToken() {
        return refreshToken_;
    }

    /**
     * <code>string RefreshToken = 2;</code>
     * @return The bytes for refreshToken.
     */
    @Override
    public ByteString
    getRefreshTokenBytes() {
        return ByteString.copyFromUtf8(refreshToken_);
    }

    /**
     * <code>bool ShouldCheckDeviceConfiguration = 4;</code>
     * @return The shouldCheckDeviceConfiguration.
     */
    @Override
    public boolean getShouldCheckDeviceConfiguration() {
        return shouldCheckDeviceConfiguration_;
    }

    public static AuthTokens parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AuthTokens parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuthTokens parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AuthTokens parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuthTokens parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AuthTokens parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuthTokens parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AuthTokens parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AuthTokens parseFrom(CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AuthTokens parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuthTokens parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AuthTokens parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder(AuthTokens prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AuthTokens defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setIdToken(
            String idToken_) {
        idToken_.getClass();
        this.idToken_ = idToken_;
    }

    private void setIdTokenBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.idToken_ = value.toStringUtf8();
    }

    private void setLoggedIn(boolean value) {
        this.loggedIn_ = value;
    }

    private void setRefreshToken(
            String refreshToken_) {
        refreshToken_.getClass();
        this.refreshToken_ = refreshToken_;
    }

    private void setRefreshTokenBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.refreshToken_ = value.toStringUtf8();
    }

    private void setShouldCheckDeviceConfiguration(boolean value) {
        this.shouldCheckDeviceConfiguration_ = value;
    }

    public static void setIdTokenBytesOf(AuthTokens instance, ByteString value) {
        instance.setIdTokenBytes(value);
    }

    public static void setLoggedInOf(AuthTokens instance, boolean value) {
        instance.setLoggedIn(value);
    }

    public static void setRefreshTokenBytesOf(AuthTokens instance, ByteString value) {
        instance.setRefreshTokenBytes(value);
    }

    public static void setShouldCheckDeviceConfigurationOf(AuthTokens instance, boolean value) {
        instance.setShouldCheckDeviceConfiguration(value);
    }

    public static void setIdTokenOf(AuthTokens instance, String value) {
        instance.setIdToken(value);
    }

    public static void setRefreshTokenOf(AuthTokens instance, String value) {
        instance.setRefreshToken(value);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AuthTokens();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "idToken_",
                        "refreshToken_",
                        "loggedIn_",
                        "shouldCheckDeviceConfiguration_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser tmp = PARSER;
                if (tmp == null) {
                    synchronized (AuthTokens.class) {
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

    /**
     * Protobuf type {@code eu.sydania.lite.common.data.domain.AuthTokens}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AuthTokens, Builder>
            implements
            // @@protoc_insertion_point(builder_implements:eu.sydania.lite.common.data.domain.AuthTokens)
            AuthTokensOrBuilder {
        // Construct using eu.sydania.lite.common.data.domain.AuthTokens.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string IdToken = 1;</code>
         */
        public Builder clearIdToken() {
            copyOnWrite();
            AuthTokens.clearIdTokenOf((AuthTokens)instance);
            return this;
        }

        /**
         * <code>bool Logged_in = 3;</code>
         */
        public Builder clearLoggedIn() {
            copyOnWrite();
            AuthTokens.clearLoggedInOf((AuthTokens)instance);
            return this;
        }

        /**
         * <code>string RefreshToken = 2;</code>
         */
        public Builder clearRefreshToken() {
            copyOnWrite();
            AuthTokens.clearRefreshTokenOf((AuthTokens)instance);
            return this;
        }

        /**
         * <code>bool ShouldCheckDeviceConfiguration = 4;</code>
         */
        public Builder clearShouldCheckDeviceConfiguration() {
            copyOnWrite();
            AuthTokens.clearShouldCheckDeviceConfigurationOf((AuthTokens)instance);
            return this;
        }
        /**
         * <code>string IdToken = 1;</code>
         * @return The idToken.
         */
        @Override
        public String getIdToken() {
            return ((AuthTokens)instance).getIdToken();
        }

        /**
         * <code>string IdToken = 1;</code>
         * @return The bytes for idToken.
         */
        @Override
        public ByteString
        getIdTokenBytes() {
            return ((AuthTokens)instance).getIdTokenBytes();
        }

        /**
         * <code>bool Logged_in = 3;</code>
         * @return The loggedIn.
         */
        @Override
        public boolean getLoggedIn() {
            return ((AuthTokens)instance).getLoggedIn();
        }

        /**
         * <code>string RefreshToken = 2;</code>
         * @return The refreshToken.
         */
        @Override
        public String getRefreshToken() {
            return ((AuthTokens)instance).getRefreshToken();
        }

        /**
         * <code>string RefreshToken = 2;</code>
         * @return The bytes for refreshToken.
         */
        @Override
        public ByteString
        getRefreshTokenBytes() {
            return ((AuthTokens)instance).getRefreshTokenBytes();
        }

        /**
         * <code>bool ShouldCheckDeviceConfiguration = 4;</code>
         * @return The shouldCheckDeviceConfiguration.
         */
        @Override
        public boolean getShouldCheckDeviceConfiguration() {
            return ((AuthTokens)instance).getShouldCheckDeviceConfiguration();
        }
        /**
         * <code>string IdToken = 1;</code>
         * @param value The idToken to set.
         * @return This builder for chaining.
         */
        public Builder setIdToken(
                String value) {
            copyOnWrite();
            AuthTokens.setIdTokenOf(instance, value);
            return this;
        }
        /**
         * <code>string IdToken = 1;</code>
         * @param value The bytes for idToken to set.
         * @return This builder for chaining.
         */
        public Builder setIdTokenBytes(
                ByteString value) {
            copyOnWrite();
            AuthTokens.setIdTokenBytesOf(instance, value);
            return this;
        }

        /**
         * <code>bool Logged_in = 3;</code>
         * @param value The loggedIn to set.
         * @return This builder for chaining.
         */
        public Builder setLoggedIn(boolean value) {
            copyOnWrite();
            AuthTokens.setLoggedInOf(instance, value);
            return this;
        }
        /**
         * <code>string RefreshToken = 2;</code>
         * @param value The refreshToken to set.
         * @return This builder for chaining.
         */
        public Builder setRefreshToken(
                String value) {
            copyOnWrite();
            AuthTokens.setRefreshTokenOf(instance, value);
            return this;
        }
        /**
         * <code>string RefreshToken = 2;</code>
         * @param value The bytes for refreshToken to set.
         * @return This builder for chaining.
         */
        public Builder setRefreshTokenBytes(
                ByteString value) {
            copyOnWrite();
            AuthTokens.setRefreshTokenBytesOf(instance, value);
            return this;
        }

        /**
         * <code>bool ShouldCheckDeviceConfiguration = 4;</code>
         * @param value The shouldCheckDeviceConfiguration to set.
         * @return This builder for chaining.
         */
        public Builder setShouldCheckDeviceConfiguration(boolean value) {
            copyOnWrite();
            AuthTokens.setShouldCheckDeviceConfigurationOf(instance, value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:eu.sydania.lite.common.data.domain.AuthTokens)
    }

}
