package eu.sydania.lite.common.data.domain;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class SelectionTag extends GeneratedMessageLite<SelectionTag, SelectionTag.Builder> implements SelectionTagOrBuilder {
    private static final SelectionTag DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 3;
    public static final int OPTIONS_FIELD_NUMBER = 4;
    private static volatile Parser PARSER = null;
    public static final int SHORT_ID_FIELD_NUMBER = 2;
    private String id_ = "";
    private Internal.ProtobufList options_ = GeneratedMessageLite.emptyProtobufList();
    private String shortId_ = "";
    private String name_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<SelectionTag, Builder> implements SelectionTagOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(SelectionTag.defaultInstance());
        }

        public final String getId() {
            return ((SelectionTag) this.instance).getId();
        }

        public final ByteString getIdBytes() {
            return ((SelectionTag) this.instance).getIdBytes();
        }

        public final Builder setId(String value) {
            copyOnWrite();
            SelectionTag.setId2((SelectionTag) this.instance, value);
            return this;
        }

        public final Builder setIdBytes(ByteString value) {
            copyOnWrite();
            SelectionTag.setIdBytes2((SelectionTag) this.instance, value);
            return this;
        }

        public final Builder clearId() {
            copyOnWrite();
            SelectionTag.clearId2((SelectionTag) this.instance);
            return this;
        }

        public final String getShortId() {
            return ((SelectionTag) this.instance).getShortId();
        }

        public final ByteString getShortIdBytes() {
            return ((SelectionTag) this.instance).getShortIdBytes();
        }

        public final Builder setShortId(String value) {
            copyOnWrite();
            SelectionTag.setShortId2((SelectionTag) this.instance, value);
            return this;
        }

        public final Builder setShortIdBytes(ByteString value) {
            copyOnWrite();
            SelectionTag.setShortIdBytes2((SelectionTag) this.instance, value);
            return this;
        }

        public final Builder clearShortId() {
            copyOnWrite();
            SelectionTag.clearShortId2((SelectionTag) this.instance);
            return this;
        }

        public final String getName() {
            return ((SelectionTag) this.instance).getName();
        }

        public final ByteString getNameBytes() {
            return ((SelectionTag) this.instance).getNameBytes();
        }

        public final Builder setName(String value) {
            copyOnWrite();
            SelectionTag.setName2((SelectionTag) this.instance, value);
            return this;
        }

        public final Builder setNameBytes(ByteString value) {
            copyOnWrite();
            SelectionTag.setNameBytes2((SelectionTag) this.instance, value);
            return this;
        }

        public final Builder clearName() {
            copyOnWrite();
            SelectionTag.clearName2((SelectionTag) this.instance);
            return this;
        }

        public final List<SelectionTagOption> getOptionsList() {
            return Collections.unmodifiableList(((SelectionTag) this.instance).getOptionsList());
        }

        public final int getOptionsCount() {
            return ((SelectionTag) this.instance).getOptionsCount();
        }

        public final SelectionTagOption getOptions(int index) {
            return ((SelectionTag) this.instance).getOptions(index);
        }

        public final Builder setOptions(int index, SelectionTagOption value) {
            copyOnWrite();
            SelectionTag.setOptions2((SelectionTag) this.instance, index, value);
            return this;
        }

        public final Builder setOptions(int index, SelectionTagOption.Builder builderForValue) {
            copyOnWrite();
            SelectionTag.setOptions2((SelectionTag) this.instance, index, (SelectionTagOption) builderForValue.build());
            return this;
        }

        public final Builder addOptions(SelectionTagOption value) {
            copyOnWrite();
            SelectionTag.addOption((SelectionTag) this.instance, value);
            return this;
        }

        public final Builder addOptions(int index, SelectionTagOption value) {
            copyOnWrite();
            SelectionTag.addOptions2((SelectionTag) this.instance, index, value);
            return this;
        }

        public final Builder addOptions(SelectionTagOption.Builder builderForValue) {
            copyOnWrite();
            SelectionTag.addOption((SelectionTag) this.instance, (SelectionTagOption) builderForValue.build());
            return this;
        }

        public final Builder addOptions(int index, SelectionTagOption.Builder builderForValue) {
            copyOnWrite();
            SelectionTag.addOptions2((SelectionTag) this.instance, index, (SelectionTagOption) builderForValue.build());
            return this;
        }

        public final Builder addAllOptions(Iterable<? extends SelectionTagOption> values) {
            copyOnWrite();
            SelectionTag.addAllOptions2((SelectionTag) this.instance, values);
            return this;
        }

        public final Builder clearOptions() {
            copyOnWrite();
            SelectionTag.clearOptions2((SelectionTag) this.instance);
            return this;
        }

        public final Builder removeOptions(int index) {
            copyOnWrite();
            SelectionTag.removeOptions2(index, (SelectionTag) this.instance);
            return this;
        }
    }

    private void addAllOptions(Iterable<? extends SelectionTagOption> values) {
        ensureOptionsIsMutable();
        AbstractMessageLite.addAll(values, this.options_);
    }

    private void addOptions(SelectionTagOption value) {
        value.getClass();
        ensureOptionsIsMutable();
        this.options_.add(value);
    }

    private void addOptions(int index, SelectionTagOption value) {
        value.getClass();
        ensureOptionsIsMutable();
        this.options_.add(index, value);
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearOptions() {
        this.options_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearShortId() {
        this.shortId_ = getDefaultInstance().getShortId();
    }

    private void ensureOptionsIsMutable() {
        Internal.ProtobufList tmp = this.options_;
        if (!tmp.isModifiable()) {
            this.options_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static SelectionTag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SelectionTag prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private void removeOptions(int index) {
        ensureOptionsIsMutable();
        this.options_.remove(index);
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setOptions(int index, SelectionTagOption value) {
        value.getClass();
        ensureOptionsIsMutable();
        this.options_.set(index, value);
    }

    private void setShortId(String value) {
        value.getClass();
        this.shortId_ = value;
    }

    private void setShortIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.shortId_ = value.toStringUtf8();
    }

    private SelectionTag() {
    }

    public final String getId() {
        return this.id_;
    }

    public final ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public final String getShortId() {
        return this.shortId_;
    }

    public final ByteString getShortIdBytes() {
        return ByteString.copyFromUtf8(this.shortId_);
    }

    public final String getName() {
        return this.name_;
    }

    public final ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public final List<SelectionTagOption> getOptionsList() {
        return this.options_;
    }

    public final List<? extends SelectionTagOptionOrBuilder> getOptionsOrBuilderList() {
        return this.options_;
    }

    public final int getOptionsCount() {
        return this.options_.size();
    }

    public final SelectionTagOption getOptions(int index) {
        return (SelectionTagOption) this.options_.get(index);
    }

    public final SelectionTagOptionOrBuilder getOptionsOrBuilder(int index) {
        return (SelectionTagOptionOrBuilder) this.options_.get(index);
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"id_", "shortId_", "name_", "options_", SelectionTagOption.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u001b", objects);
            case NEW_MUTABLE_INSTANCE:
                return new SelectionTag();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser tmp = PARSER;
                if (tmp == null) {
                    synchronized (SelectionTag.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Static entry points through which the Builder reaches the private mutators.
    public static void setId2(SelectionTag tag, String value) {
        tag.setId(value);
    }

    public static void setName2(SelectionTag tag, String value) {
        tag.setName(value);
    }

    public static void setOptions2(SelectionTag tag, int index, SelectionTagOption value) {
        tag.setOptions(index, value);
    }

    public static void setShortId2(SelectionTag tag, String value) {
        tag.setShortId(value);
    }

    public static void setIdBytes2(SelectionTag tag, ByteString value) {
        tag.setIdBytes(value);
    }

    public static void addAllOptions2(SelectionTag tag, Iterable values) {
        tag.addAllOptions(values);
    }

    public static void removeOptions2(int index, SelectionTag tag) {
        tag.removeOptions(index);
    }

    public static void addOptions2(SelectionTag tag, int index, SelectionTagOption value) {
        tag.addOptions(index, value);
    }

    public static void clearId2(SelectionTag tag) {
        tag.clearId();
    }

    public static void clearName2(SelectionTag tag) {
        tag.clearName();
    }

    public static void clearOptions2(SelectionTag tag) {
        tag.clearOptions();
    }

    public static void setNameBytes2(SelectionTag tag, ByteString value) {
        tag.setNameBytes(value);
    }

    public static void clearShortId2(SelectionTag tag) {
        tag.clearShortId();
    }

    public static void setShortIdBytes2(SelectionTag tag, ByteString value) {
        tag.setShortIdBytes(value);
    }

    public static void addOption(SelectionTag tag, SelectionTagOption value) {
        tag.addOptions(value);
    }

    public static SelectionTag parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (SelectionTag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SelectionTag parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (SelectionTag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SelectionTag parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (SelectionTag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SelectionTag parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (SelectionTag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SelectionTag parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (SelectionTag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SelectionTag parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (SelectionTag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SelectionTag parseFrom(InputStream input) throws java.io.IOException {
        return (SelectionTag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SelectionTag parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (SelectionTag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SelectionTag parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return (SelectionTag) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SelectionTag parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (SelectionTag) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SelectionTag parseFrom(CodedInputStream input) throws java.io.IOException {
        return (SelectionTag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SelectionTag parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (SelectionTag) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        SelectionTag defaultInstance = new SelectionTag();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SelectionTag.class, defaultInstance);
    }

    public static SelectionTag defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
