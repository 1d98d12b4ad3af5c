package eu.sydania.lite.common.data.domain;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ReceiptSettings extends GeneratedMessageLite<ReceiptSettings, ReceiptSettings.Builder>
        implements ReceiptSettingsOrBuilder {
    private int bitField0_;
    public static final int SHOW_ADDRESS_FIELD_NUMBER = 1;
    private boolean showAddress_;
    public static final int TEXT_FIELD_NUMBER = 2;
    private String text_ = "";
    public static final int QR_CODE_FIELD_NUMBER = 3;
    private String qrCode_ = "";
    public static final int LOGO_URL_FIELD_NUMBER = 4;
    private String logoUrl_ = "";
    private static final ReceiptSettings DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private void clearLogoUrl() {
        this.bitField0_ &= -2;
        this.logoUrl_ = getDefaultInstance().getLogoUrl();
    }
    private void clearQrCode() {
        this.qrCode_ = getDefaultInstance().getQrCode();
    }
    private void clearShowAddress() {
        this.showAddress_ = false;
    }
    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    public static void clearLogoUrlOf(ReceiptSettings receiptSettings) {
        receiptSettings.clearLogoUrl();
    }

    public static void clearQrCodeOf(ReceiptSettings receiptSettings) {
        receiptSettings.clearQrCode();
    }

    public static void clearShowAddressOf(ReceiptSettings receiptSettings) {
        receiptSettings.clearShowAddress();
    }

    public static void clearTextOf(ReceiptSettings receiptSettings) {
        receiptSettings.clearText();
    }

    public static ReceiptSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setLogoUrl(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.logoUrl_ = value;
    }
    private void setLogoUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.logoUrl_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }
    private void setQrCode(String value) {
        value.getClass();
        this.qrCode_ = value;
    }
    private void setQrCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.qrCode_ = value.toStringUtf8();
    }
    private void setShowAddress(boolean value) {
        this.showAddress_ = value;
    }
    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }
    private void setTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.text_ = value.toStringUtf8();
    }

    public static void setLogoUrlOf(ReceiptSettings receiptSettings, String logoUrl) {
        receiptSettings.setLogoUrl(logoUrl);
    }

    public static void setLogoUrlBytesOf(ReceiptSettings receiptSettings, ByteString logoUrl) {
        receiptSettings.setLogoUrlBytes(logoUrl);
    }

    public static void setQrCodeOf(ReceiptSettings receiptSettings, String qrCode) {
        receiptSettings.setQrCode(qrCode);
    }

    public static void setQrCodeBytesOf(ReceiptSettings receiptSettings, ByteString qrCode) {
        receiptSettings.setQrCodeBytes(qrCode);
    }

    public static void setShowAddressOf(ReceiptSettings receiptSettings, boolean value) {
        receiptSettings.setShowAddress(value);
    }

    public static void setTextOf(ReceiptSettings receiptSettings, String value) {
        receiptSettings.setText(value);
    }

    public static void setTextBytesOf(ReceiptSettings receiptSettings, ByteString text) {
        receiptSettings.setTextBytes(text);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                // new mutable instance
                return new ReceiptSettings();
            }
            case 4: {
                // new builder
                return new Builder();
            }
            case 2: {
                // build message info
                Object[] objects = new Object[]{"bitField0_", "showAddress_", "text_", "qrCode_", "logoUrl_"};
                String info = "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u0007\u0002\u0208\u0003\u0208\u0004\u1208\0";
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
                    synchronized (ReceiptSettings.class) {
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
        ReceiptSettings defaultInstance = new ReceiptSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ReceiptSettings.class, defaultInstance);
    }

    @Override
    public boolean getShowAddress() {
        return this.showAddress_;
    }

    @Override
    public String getText() {
        return this.text_;
    }

    @Override
    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    @Override
    public String getQrCode() {
        return this.qrCode_;
    }

    @Override
    public ByteString getQrCodeBytes() {
        return ByteString.copyFromUtf8(this.qrCode_);
    }

    @Override
    public boolean hasLogoUrl() {
        boolean b = false;
        if ((this.bitField0_ & 1) != 0) {
            b = true;
        }
        return b;
    }

    @Override
    public String getLogoUrl() {
        return this.logoUrl_;
    }

    @Override
    public ByteString getLogoUrlBytes() {
        return ByteString.copyFromUtf8(this.logoUrl_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReceiptSettings, Builder>
            implements ReceiptSettingsOrBuilder {
        private Builder() {
            super(ReceiptSettings.getSharedDefaultInstance());
        }
        public Builder clearLogoUrl() {
            this.copyOnWrite();
            ReceiptSettings.clearLogoUrlOf((ReceiptSettings) this.instance);
            return this;
        }
        public Builder clearQrCode() {
            this.copyOnWrite();
            ReceiptSettings.clearQrCodeOf((ReceiptSettings) this.instance);
            return this;
        }
        public Builder clearShowAddress() {
            this.copyOnWrite();
            ReceiptSettings.clearShowAddressOf((ReceiptSettings) this.instance);
            return this;
        }
        public Builder clearText() {
            this.copyOnWrite();
            ReceiptSettings.clearTextOf((ReceiptSettings) this.instance);
            return this;
        }

        @Override
        public boolean getShowAddress() {
            return ((ReceiptSettings) this.instance).getShowAddress();
        }

        @Override
        public String getText() {
            return ((ReceiptSettings) this.instance).getText();
        }

        @Override
        public ByteString getTextBytes() {
            return ((ReceiptSettings) this.instance).getTextBytes();
        }

        @Override
        public String getQrCode() {
            return ((ReceiptSettings) this.instance).getQrCode();
        }

        @Override
        public ByteString getQrCodeBytes() {
            return ((ReceiptSettings) this.instance).getQrCodeBytes();
        }

        @Override
        public boolean hasLogoUrl() {
            return ((ReceiptSettings) this.instance).hasLogoUrl();
        }

        @Override
        public String getLogoUrl() {
            return ((ReceiptSettings) this.instance).getLogoUrl();
        }

        @Override
        public ByteString getLogoUrlBytes() {
            return ((ReceiptSettings) this.instance).getLogoUrlBytes();
        }
        public Builder setLogoUrl(String value) {
            this.copyOnWrite();
            ReceiptSettings.setLogoUrlOf((ReceiptSettings) this.instance, value);
            return this;
        }
        public Builder setLogoUrlBytes(ByteString value) {
            this.copyOnWrite();
            ReceiptSettings.setLogoUrlBytesOf((ReceiptSettings) this.instance, value);
            return this;
        }
        public Builder setQrCode(String value) {
            this.copyOnWrite();
            ReceiptSettings.setQrCodeOf((ReceiptSettings) this.instance, value);
            return this;
        }
        public Builder setQrCodeBytes(ByteString value) {
            this.copyOnWrite();
            ReceiptSettings.setQrCodeBytesOf((ReceiptSettings) this.instance, value);
            return this;
        }
        public Builder setShowAddress(boolean value) {
            this.copyOnWrite();
            ReceiptSettings.setShowAddressOf((ReceiptSettings) this.instance, value);
            return this;
        }
        public Builder setText(String value) {
            this.copyOnWrite();
            ReceiptSettings.setTextOf((ReceiptSettings) this.instance, value);
            return this;
        }
        public Builder setTextBytes(ByteString value) {
            this.copyOnWrite();
            ReceiptSettings.setTextBytesOf((ReceiptSettings) this.instance, value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ReceiptSettings prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ReceiptSettings getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ReceiptSettings parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ReceiptSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReceiptSettings parseFrom(CodedInputStream data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReceiptSettings parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReceiptSettings parseFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReceiptSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReceiptSettings parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReceiptSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReceiptSettings parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReceiptSettings parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReceiptSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReceiptSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
