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

public final class SelectionTagOption extends
    GeneratedMessageLite<SelectionTagOption, SelectionTagOption.Builder> implements
    SelectionTagOptionOrBuilder {
  private SelectionTagOption() {
    id_ = "";
    shortId_ = "";
    label_ = "";
    value_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * @return The id.
   */
  @Override
  public String getId() {
    return id_;
  }
  /**
   * @return The bytes for id.
   */
  @Override
  public ByteString
      getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }
  /**
   * @param value The id to set.
   */
  private void setId(
      String value) {
    value.getClass();
    id_ = value;
  }
  private void clearId() {
    id_ = getDefaultInstance().getId();
  }
  /**
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }

  public static final int SHORT_ID_FIELD_NUMBER = 2;
  private String shortId_;
  /**
   * @return The shortId.
   */
  @Override
  public String getShortId() {
    return shortId_;
  }
  /**
   * @return The bytes for shortId.
   */
  @Override
  public ByteString
      getShortIdBytes() {
    return ByteString.copyFromUtf8(shortId_);
  }
  /**
   * @param value The shortId to set.
   */
  private void setShortId(
      String value) {
    value.getClass();
    shortId_ = value;
  }
  private void clearShortId() {
    shortId_ = getDefaultInstance().getShortId();
  }
  /**
   * @param value The bytes for shortId to set.
   */
  private void setShortIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    shortId_ = value.toStringUtf8();
  }

  public static final int LABEL_FIELD_NUMBER = 3;
  private String label_;
  /**
   * @return The label.
   */
  @Override
  public String getLabel() {
    return label_;
  }
  /**
   * @return The bytes for label.
   */
  @Override
  public ByteString
      getLabelBytes() {
    return ByteString.copyFromUtf8(label_);
  }
  /**
   * @param value The label to set.
   */
  private void setLabel(
      String value) {
    value.getClass();
    label_ = value;
  }
  private void clearLabel() {
    label_ = getDefaultInstance().getLabel();
  }
  /**
   * @param value The bytes for label to set.
   */
  private void setLabelBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    label_ = value.toStringUtf8();
  }

  public static final int VALUE_FIELD_NUMBER = 4;
  private String value_;
  /**
   * @return The value.
   */
  @Override
  public String getValue() {
    return value_;
  }
  /**
   * @return The bytes for value.
   */
  @Override
  public ByteString
      getValueBytes() {
    return ByteString.copyFromUtf8(value_);
  }
  /**
   * @param value The value to set.
   */
  private void setValue(
      String value) {
    value.getClass();
    value_ = value;
  }
  private void clearValue() {
    value_ = getDefaultInstance().getValue();
  }
  /**
   * @param value The bytes for value to set.
   */
  private void setValueBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    value_ = value.toStringUtf8();
  }

  public static SelectionTagOption parseFrom(
    ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SelectionTagOption parseFrom(
    ByteBuffer data,
    ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SelectionTagOption parseFrom(
    ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SelectionTagOption parseFrom(
    ByteString data,
    ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SelectionTagOption parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SelectionTagOption parseFrom(
    byte[] data,
    ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SelectionTagOption parseFrom(
    InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SelectionTagOption parseFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SelectionTagOption parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SelectionTagOption parseDelimitedFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SelectionTagOption parseFrom(
    CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SelectionTagOption parseFrom(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SelectionTagOption prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SelectionTagOption, Builder>
      implements
      SelectionTagOptionOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * @return The id.
     */
    @Override
    public String getId() {
      return instance.getId();
    }
    /**
     * @return The bytes for id.
     */
    @Override
    public ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    /**
     * @return The shortId.
     */
    @Override
    public String getShortId() {
      return instance.getShortId();
    }
    /**
     * @return The bytes for shortId.
     */
    @Override
    public ByteString
        getShortIdBytes() {
      return instance.getShortIdBytes();
    }
    /**
     * @param value The shortId to set.
     * @return This builder for chaining.
     */
    public Builder setShortId(
        String value) {
      copyOnWrite();
      instance.setShortId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearShortId() {
      copyOnWrite();
      instance.clearShortId();
      return this;
    }
    /**
     * @param value The bytes for shortId to set.
     * @return This builder for chaining.
     */
    public Builder setShortIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setShortIdBytes(value);
      return this;
    }

    /**
     * @return The label.
     */
    @Override
    public String getLabel() {
      return instance.getLabel();
    }
    /**
     * @return The bytes for label.
     */
    @Override
    public ByteString
        getLabelBytes() {
      return instance.getLabelBytes();
    }
    /**
     * @param value The label to set.
     * @return This builder for chaining.
     */
    public Builder setLabel(
        String value) {
      copyOnWrite();
      instance.setLabel(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearLabel() {
      copyOnWrite();
      instance.clearLabel();
      return this;
    }
    /**
     * @param value The bytes for label to set.
     * @return This builder for chaining.
     */
    public Builder setLabelBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLabelBytes(value);
      return this;
    }

    /**
     * @return The value.
     */
    @Override
    public String getValue() {
      return instance.getValue();
    }
    /**
     * @return The bytes for value.
     */
    @Override
    public ByteString
        getValueBytes() {
      return instance.getValueBytes();
    }
    /**
     * @param value The value to set.
     * @return This builder for chaining.
     */
    public Builder setValue(
        String value) {
      copyOnWrite();
      instance.setValue(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearValue() {
      copyOnWrite();
      instance.clearValue();
      return this;
    }
    /**
     * @param value The bytes for value to set.
     * @return This builder for chaining.
     */
    public Builder setValueBytes(
        ByteString value) {
      copyOnWrite();
      instance.setValueBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SelectionTagOption();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "id_",
            "shortId_",
            "label_",
            "value_",
        };
        // Schema of the four UTF-8 checked string fields, numbered 1 to 4
        String info =
            "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SelectionTagOption> parser = PARSER;
        if (parser == null) {
          synchronized (SelectionTagOption.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SelectionTagOption>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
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


  private static final SelectionTagOption DEFAULT_INSTANCE;
  static {
    SelectionTagOption defaultInstance = new SelectionTagOption();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SelectionTagOption.class, defaultInstance);
  }

  public static SelectionTagOption getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SelectionTagOption> PARSER;

  public static Parser<SelectionTagOption> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
