package eu.sydania.lite.common.data.domain;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceDetails extends GeneratedMessageLite<DeviceDetails, DeviceDetails.Builder> implements DeviceDetailsOrBuilder {
    private static final DeviceDetails DEFAULT_INSTANCE;
    public static final int DEVICE_ID_FIELD_NUMBER = 3;
    public static final int DEVICE_NAME_FIELD_NUMBER = 7;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MANUFACTURER_FIELD_NUMBER = 5;
    public static final int MODEL_FIELD_NUMBER = 6;
    public static final int NFCLINKMODE_FIELD_NUMBER = 10;
    public static final int NFCSTICKERPOSITION_FIELD_NUMBER = 9;
    private static volatile Parser<DeviceDetails> PARSER = null;
    public static final int PAYMENTRESULTSCREENTYPE_FIELD_NUMBER = 8;
    public static final int SHORTDISPLAYID_FIELD_NUMBER = 11;
    public static final int SHORT_ID_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 4;
    private String deviceId_ = "";
    private String deviceName_ = "";
    private String id_ = "";
    private String manufacturer_ = "";
    private String model_ = "";
    private String nfcLinkMode_ = "";
    private String nfcStickerPosition_ = "";
    private String paymentResultScreenType_ = "";
    private String shortDisplayId_ = "";
    private String shortId_ = "";
    private int type_;

    static {
        DEFAULT_INSTANCE = new DeviceDetails();
        GeneratedMessageLite.registerDefaultInstance(DeviceDetails.class, DEFAULT_INSTANCE);
    }

    private DeviceDetails() {
    }

    public static void assignNfcLinkModeBytes(DeviceDetails instance, ByteString value) {
        instance.setNfcLinkModeBytes(value);
    }

    public static void assignNfcStickerPosition(DeviceDetails instance, String value) {
        instance.setNfcStickerPosition(value);
    }

    public static void assignNfcStickerPositionBytes(DeviceDetails instance, ByteString value) {
        instance.setNfcStickerPositionBytes(value);
    }

    public static void assignPaymentResultScreenType(DeviceDetails instance, String value) {
        instance.setPaymentResultScreenType(value);
    }

    public static void assignPaymentResultScreenTypeBytes(DeviceDetails instance, ByteString value) {
        instance.setPaymentResultScreenTypeBytes(value);
    }

    public static void assignShortDisplayId(DeviceDetails instance, String value) {
        instance.setShortDisplayId(value);
    }

    public static void assignShortDisplayIdBytes(DeviceDetails instance, ByteString value) {
        instance.setShortDisplayIdBytes(value);
    }

    public static void assignShortId(DeviceDetails instance, String value) {
        instance.setShortId(value);
    }

    public static void assignShortIdBytes(DeviceDetails instance, ByteString value) {
        instance.setShortIdBytes(value);
    }

    public static void assignType(DeviceDetails instance, DeviceType value) {
        instance.setType(value);
    }

    public static void assignTypeValue(int i, DeviceDetails instance) {
        instance.setTypeValue(i);
    }

    public static DeviceDetails defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearDeviceId() {
        this.deviceId_ = getDefaultInstance().getDeviceId();
    }

    private void clearDeviceName() {
        this.deviceName_ = getDefaultInstance().getDeviceName();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearManufacturer() {
        this.manufacturer_ = getDefaultInstance().getManufacturer();
    }

    private void clearModel() {
        this.model_ = getDefaultInstance().getModel();
    }

    private void clearNfcLinkMode() {
        this.nfcLinkMode_ = getDefaultInstance().getNfcLinkMode();
    }

    private void clearNfcStickerPosition() {
        this.nfcStickerPosition_ = getDefaultInstance().getNfcStickerPosition();
    }

    private void clearPaymentResultScreenType() {
        this.paymentResultScreenType_ = getDefaultInstance().getPaymentResultScreenType();
    }

    private void clearShortDisplayId() {
        this.shortDisplayId_ = getDefaultInstance().getShortDisplayId();
    }

    private void clearShortId() {
        this.shortId_ = getDefaultInstance().getShortId();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static void resetDeviceId(DeviceDetails instance) {
        instance.clearDeviceId();
    }

    public static void resetDeviceName(DeviceDetails instance) {
        instance.clearDeviceName();
    }

    public static void resetId(DeviceDetails instance) {
        instance.clearId();
    }

    public static DeviceDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void resetManufacturer(DeviceDetails instance) {
        instance.clearManufacturer();
    }

    public static void resetModel(DeviceDetails instance) {
        instance.clearModel();
    }

    public static void resetNfcLinkMode(DeviceDetails instance) {
        instance.clearNfcLinkMode();
    }

    public static void resetNfcStickerPosition(DeviceDetails instance) {
        instance.clearNfcStickerPosition();
    }

    public static void resetPaymentResultScreenType(DeviceDetails instance) {
        instance.clearPaymentResultScreenType();
    }

    public static void resetShortDisplayId(DeviceDetails instance) {
        instance.clearShortDisplayId();
    }

    public static void resetShortId(DeviceDetails instance) {
        instance.clearShortId();
    }

    public static void resetType(DeviceDetails instance) {
        instance.clearType();
    }

    public static void assignDeviceId(DeviceDetails instance, String str) {
        instance.setDeviceId(str);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void assignDeviceIdBytes(DeviceDetails instance, ByteString value) {
        instance.setDeviceIdBytes(value);
    }

    public static void assignDeviceName(DeviceDetails instance, String value) {
        instance.setDeviceName(value);
    }

    public static void assignDeviceNameBytes(DeviceDetails instance, ByteString value) {
        instance.setDeviceNameBytes(value);
    }

    private void setDeviceId(String value) {
        value.getClass();
        this.deviceId_ = value;
    }

    private void setDeviceIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.deviceId_ = value.toStringUtf8();
    }

    private void setDeviceName(String value) {
        value.getClass();
        this.deviceName_ = value;
    }

    private void setDeviceNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.deviceName_ = value.toStringUtf8();
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void setManufacturer(String value) {
        value.getClass();
        this.manufacturer_ = value;
    }

    private void setManufacturerBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.manufacturer_ = value.toStringUtf8();
    }

    private void setModel(String value) {
        value.getClass();
        this.model_ = value;
    }

    private void setModelBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.model_ = value.toStringUtf8();
    }

    private void setNfcLinkMode(String value) {
        value.getClass();
        this.nfcLinkMode_ = value;
    }

    private void setNfcLinkModeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.nfcLinkMode_ = value.toStringUtf8();
    }

    private void setNfcStickerPosition(String value) {
        value.getClass();
        this.nfcStickerPosition_ = value;
    }

    private void setNfcStickerPositionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.nfcStickerPosition_ = value.toStringUtf8();
    }

    private void setPaymentResultScreenType(String value) {
        value.getClass();
        this.paymentResultScreenType_ = value;
    }

    private void setPaymentResultScreenTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.paymentResultScreenType_ = value.toStringUtf8();
    }

    private void setShortDisplayId(String value) {
        value.getClass();
        this.shortDisplayId_ = value;
    }

    private void setShortDisplayIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.shortDisplayId_ = value.toStringUtf8();
    }

    private void setShortId(String value) {
        value.getClass();
        this.shortId_ = value;
    }

    private void setShortIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.shortId_ = value.toStringUtf8();
    }

    private void setType(DeviceType value) {
        this.type_ = value.getNumber();
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    public static void assignId(DeviceDetails instance, String value) {
        instance.setId(value);
    }

    public static void assignIdBytes(DeviceDetails instance, ByteString value) {
        instance.setIdBytes(value);
    }

    public static void assignManufacturer(DeviceDetails instance, String value) {
        instance.setManufacturer(value);
    }

    public static void assignManufacturerBytes(DeviceDetails instance, ByteString value) {
        instance.setManufacturerBytes(value);
    }

    public static void assignModel(DeviceDetails instance, String value) {
        instance.setModel(value);
    }

    public static void assignModelBytes(DeviceDetails instance, ByteString value) {
        instance.setModelBytes(value);
    }

    public static void assignNfcLinkMode(DeviceDetails instance, String value) {
        instance.setNfcLinkMode(value);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object obj) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldNames = new Object[]{"id_", "shortId_", "deviceId_", "type_", "manufacturer_", "model_", "deviceName_", "paymentResultScreenType_", "nfcStickerPosition_", "nfcLinkMode_", "shortDisplayId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000b\0\0\u0001\u000b\u000b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\f\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0208", fieldNames);
            case 3:
                return new DeviceDetails();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser tmpParser = PARSER;
                if (tmpParser == null) {
                    synchronized (DeviceDetails.class) {
                        tmpParser = PARSER;
                        if (tmpParser == null) {
                            tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = tmpParser;
                        }
                    }
                }
                return tmpParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getDeviceId() {
        return this.deviceId_;
    }

    @Override
    public ByteString getDeviceIdBytes() {
        return ByteString.copyFromUtf8(this.deviceId_);
    }

    @Override
    public String getDeviceName() {
        return this.deviceName_;
    }

    @Override
    public ByteString getDeviceNameBytes() {
        return ByteString.copyFromUtf8(this.deviceName_);
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override
    public String getManufacturer() {
        return this.manufacturer_;
    }

    @Override
    public ByteString getManufacturerBytes() {
        return ByteString.copyFromUtf8(this.manufacturer_);
    }

    @Override
    public String getModel() {
        return this.model_;
    }

    @Override
    public ByteString getModelBytes() {
        return ByteString.copyFromUtf8(this.model_);
    }

    @Override
    public String getNfcLinkMode() {
        return this.nfcLinkMode_;
    }

    @Override
    public ByteString getNfcLinkModeBytes() {
        return ByteString.copyFromUtf8(this.nfcLinkMode_);
    }

    @Override
    public String getNfcStickerPosition() {
        return this.nfcStickerPosition_;
    }

    @Override
    public ByteString getNfcStickerPositionBytes() {
        return ByteString.copyFromUtf8(this.nfcStickerPosition_);
    }

    @Override
    public String getPaymentResultScreenType() {
        return this.paymentResultScreenType_;
    }

    @Override
    public ByteString getPaymentResultScreenTypeBytes() {
        return ByteString.copyFromUtf8(this.paymentResultScreenType_);
    }

    @Override
    public String getShortDisplayId() {
        return this.shortDisplayId_;
    }

    @Override
    public ByteString getShortDisplayIdBytes() {
        return ByteString.copyFromUtf8(this.shortDisplayId_);
    }

    @Override
    public String getShortId() {
        return this.shortId_;
    }

    @Override
    public ByteString getShortIdBytes() {
        return ByteString.copyFromUtf8(this.shortId_);
    }

    @Override
    public DeviceType getType() {
        DeviceType result = DeviceType.forNumber(this.type_);
        return result == null ? DeviceType.UNRECOGNIZED : result;
    }

    @Override
    public int getTypeValue() {
        return this.type_;
    }

    public static DeviceDetails parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return (DeviceDetails) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceDetails parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (DeviceDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceDetails prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DeviceDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite m) throws java.io.IOException {
        return (DeviceDetails) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, m);
    }

    public static DeviceDetails parseFrom(ByteBuffer data, ExtensionRegistryLite m) throws com.google.protobuf.InvalidProtocolBufferException {
        return (DeviceDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, m);
    }

    public static DeviceDetails parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (DeviceDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceDetails parseFrom(ByteString data, ExtensionRegistryLite m) throws com.google.protobuf.InvalidProtocolBufferException {
        return (DeviceDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, m);
    }

    public static DeviceDetails parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (DeviceDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceDetails parseFrom(byte[] data, ExtensionRegistryLite m) throws com.google.protobuf.InvalidProtocolBufferException {
        return (DeviceDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, m);
    }

    public static DeviceDetails parseFrom(InputStream input) throws java.io.IOException {
        return (DeviceDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceDetails parseFrom(InputStream input, ExtensionRegistryLite m) throws java.io.IOException {
        return (DeviceDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, m);
    }

    public static DeviceDetails parseFrom(CodedInputStream input) throws java.io.IOException {
        return (DeviceDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceDetails parseFrom(CodedInputStream input, ExtensionRegistryLite m) throws java.io.IOException {
        return (DeviceDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, m);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DeviceDetails, Builder> implements DeviceDetailsOrBuilder {
        public Builder(int unused) {
            this();
        }

        private Builder() {
            super(DeviceDetails.defaultInstance());
        }

        public Builder clearDeviceId() {
            copyOnWrite();
            DeviceDetails.resetDeviceId((DeviceDetails) this.instance);
            return this;
        }

        public Builder clearDeviceName() {
            copyOnWrite();
            DeviceDetails.resetDeviceName((DeviceDetails) this.instance);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            DeviceDetails.resetId((DeviceDetails) this.instance);
            return this;
        }

        public Builder clearManufacturer() {
            copyOnWrite();
            DeviceDetails.resetManufacturer((DeviceDetails) this.instance);
            return this;
        }

        public Builder clearModel() {
            copyOnWrite();
            DeviceDetails.resetModel((DeviceDetails) this.instance);
            return this;
        }

        public Builder clearNfcLinkMode() {
            copyOnWrite();
            DeviceDetails.resetNfcLinkMode((DeviceDetails) this.instance);
            return this;
        }

        public Builder clearNfcStickerPosition() {
            copyOnWrite();
            DeviceDetails.resetNfcStickerPosition((DeviceDetails) this.instance);
            return this;
        }

        public Builder clearPaymentResultScreenType() {
            copyOnWrite();
            DeviceDetails.resetPaymentResultScreenType((DeviceDetails) this.instance);
            return this;
        }

        public Builder clearShortDisplayId() {
            copyOnWrite();
            DeviceDetails.resetShortDisplayId((DeviceDetails) this.instance);
            return this;
        }

        public Builder clearShortId() {
            copyOnWrite();
            DeviceDetails.resetShortId((DeviceDetails) this.instance);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            DeviceDetails.resetType((DeviceDetails) this.instance);
            return this;
        }

        @Override
        public String getDeviceId() {
            return ((DeviceDetails) this.instance).getDeviceId();
        }

        @Override
        public ByteString getDeviceIdBytes() {
            return ((DeviceDetails) this.instance).getDeviceIdBytes();
        }

        @Override
        public String getDeviceName() {
            return ((DeviceDetails) this.instance).getDeviceName();
        }

        @Override
        public ByteString getDeviceNameBytes() {
            return ((DeviceDetails) this.instance).getDeviceNameBytes();
        }

        @Override
        public String getId() {
            return ((DeviceDetails) this.instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((DeviceDetails) this.instance).getIdBytes();
        }

        @Override
        public String getManufacturer() {
            return ((DeviceDetails) this.instance).getManufacturer();
        }

        @Override
        public ByteString getManufacturerBytes() {
            return ((DeviceDetails) this.instance).getManufacturerBytes();
        }

        @Override
        public String getModel() {
            return ((DeviceDetails) this.instance).getModel();
        }

        @Override
        public ByteString getModelBytes() {
            return ((DeviceDetails) this.instance).getModelBytes();
        }

        @Override
        public String getNfcLinkMode() {
            return ((DeviceDetails) this.instance).getNfcLinkMode();
        }

        @Override
        public ByteString getNfcLinkModeBytes() {
            return ((DeviceDetails) this.instance).getNfcLinkModeBytes();
        }

        @Override
        public String getNfcStickerPosition() {
            return ((DeviceDetails) this.instance).getNfcStickerPosition();
        }

        @Override
        public ByteString getNfcStickerPositionBytes() {
            return ((DeviceDetails) this.instance).getNfcStickerPositionBytes();
        }

        @Override
        public String getPaymentResultScreenType() {
            return ((DeviceDetails) this.instance).getPaymentResultScreenType();
        }

        @Override
        public ByteString getPaymentResultScreenTypeBytes() {
            return ((DeviceDetails) this.instance).getPaymentResultScreenTypeBytes();
        }

        @Override
        public String getShortDisplayId() {
            return ((DeviceDetails) this.instance).getShortDisplayId();
        }

        @Override
        public ByteString getShortDisplayIdBytes() {
            return ((DeviceDetails) this.instance).getShortDisplayIdBytes();
        }

        @Override
        public String getShortId() {
            return ((DeviceDetails) this.instance).getShortId();
        }

        @Override
        public ByteString getShortIdBytes() {
            return ((DeviceDetails) this.instance).getShortIdBytes();
        }

        @Override
        public DeviceType getType() {
            return ((DeviceDetails) this.instance).getType();
        }

        @Override
        public int getTypeValue() {
            return ((DeviceDetails) this.instance).getTypeValue();
        }

        public Builder setDeviceId(String value) {
            copyOnWrite();
            DeviceDetails.assignDeviceId((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setDeviceIdBytes(ByteString value) {
            copyOnWrite();
            DeviceDetails.assignDeviceIdBytes((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setDeviceName(String value) {
            copyOnWrite();
            DeviceDetails.assignDeviceName((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setDeviceNameBytes(ByteString value) {
            copyOnWrite();
            DeviceDetails.assignDeviceNameBytes((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setId(String value) {
            copyOnWrite();
            DeviceDetails.assignId((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            copyOnWrite();
            DeviceDetails.assignIdBytes((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setManufacturer(String value) {
            copyOnWrite();
            DeviceDetails.assignManufacturer((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setManufacturerBytes(ByteString value) {
            copyOnWrite();
            DeviceDetails.assignManufacturerBytes((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setModel(String value) {
            copyOnWrite();
            DeviceDetails.assignModel((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setModelBytes(ByteString value) {
            copyOnWrite();
            DeviceDetails.assignModelBytes((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setNfcLinkMode(String value) {
            copyOnWrite();
            DeviceDetails.assignNfcLinkMode((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setNfcLinkModeBytes(ByteString value) {
            copyOnWrite();
            DeviceDetails.assignNfcLinkModeBytes((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setNfcStickerPosition(String value) {
            copyOnWrite();
            DeviceDetails.assignNfcStickerPosition((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setNfcStickerPositionBytes(ByteString value) {
            copyOnWrite();
            DeviceDetails.assignNfcStickerPositionBytes((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setPaymentResultScreenType(String value) {
            copyOnWrite();
            DeviceDetails.assignPaymentResultScreenType((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setPaymentResultScreenTypeBytes(ByteString value) {
            copyOnWrite();
            DeviceDetails.assignPaymentResultScreenTypeBytes((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setShortDisplayId(String value) {
            copyOnWrite();
            DeviceDetails.assignShortDisplayId((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setShortDisplayIdBytes(ByteString value) {
            copyOnWrite();
            DeviceDetails.assignShortDisplayIdBytes((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setShortId(String value) {
            copyOnWrite();
            DeviceDetails.assignShortId((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setShortIdBytes(ByteString value) {
            copyOnWrite();
            DeviceDetails.assignShortIdBytes((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setType(DeviceType value) {
            copyOnWrite();
            DeviceDetails.assignType((DeviceDetails) this.instance, value);
            return this;
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            DeviceDetails.assignTypeValue(value, (DeviceDetails) this.instance);
            return this;
        }
    }
}
