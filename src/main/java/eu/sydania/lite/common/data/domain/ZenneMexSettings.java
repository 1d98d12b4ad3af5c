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

public final class ZenneMexSettings extends
    GeneratedMessageLite<
        ZenneMexSettings, ZenneMexSettings.Builder> implements
    ZenneMexSettingsOrBuilder {
  private ZenneMexSettings() {
    code_ = "";
    reportDefaultEmail_ = "";
  }
  public static final int ENABLED_FIELD_NUMBER = 1;
  private boolean enabled_;
  /**
   * <pre>
   *enable end of shift
   * </pre>
   *
   * <code>bool enabled = 1;</code>
   * @return The enabled.
   */
  @Override
  public boolean getEnabled() {
    return enabled_;
  }
  private void setEnabled(boolean value) {
    
    enabled_ = value;
  }
  private void clearEnabled() {

    enabled_ = false;
  }

  public static final int HASCODE_FIELD_NUMBER = 2;
  private boolean hasCode_;
  /**
   * <pre>
   *set if enabled with code
   * </pre>
   *
   * <code>bool hasCode = 2;</code>
   * @return The hasCode.
   */
  @Override
  public boolean getHasCode() {
    return hasCode_;
  }
  private void setHasCode(boolean value) {
    
    hasCode_ = value;
  }
  private void clearHasCode() {

    hasCode_ = false;
  }

  public static final int CODE_FIELD_NUMBER = 3;
  private String code_;
  /**
   * <pre>
   *end of shift code
   * </pre>
   *
   * <code>string code = 3;</code>
   * @return The code.
   */
  @Override
  public String getCode() {
    return code_;
  }
  /**
   * <pre>
   *end of shift code
   * </pre>
   *
   * <code>string code = 3;</code>
   * @return The bytes for code.
   */
  @Override
  public ByteString
      getCodeBytes() {
    return ByteString.copyFromUtf8(code_);
  }
  /**
   * <pre>
   *end of shift code
   * </pre>
   *
   * <code>string code = 3;</code>
   * @param value The code to set.
   */
  private void setCode(
      String value) {
    // throws NullPointerException on null
    value.getClass();
  
    code_ = value;
  }
  /**
   * <pre>
   *end of shift code
   * </pre>
   *
   * <code>string code = 3;</code>
   */
  private void clearCode() {

    code_ = getDefaultInstance().getCode();
  }
  /**
   * <pre>
   *end of shift code
   * </pre>
   *
   * <code>string code = 3;</code>
   * @param value The bytes for code to set.
   */
  private void setCodeBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    code_ = value.toStringUtf8();

  }

  public static final int REPORTDEFAULTEMAIL_FIELD_NUMBER = 4;
  private String reportDefaultEmail_;
  /**
   * <pre>
   *default report email
   * </pre>
   *
   * <code>string reportDefaultEmail = 4;</code>
   * @return The reportDefaultEmail.
   */
  @Override
  public String getReportDefaultEmail() {
    return reportDefaultEmail_;
  }
  /**
   * <pre>
   *default report email
   * </pre>
   *
   * <code>string reportDefaultEmail = 4;</code>
   * @return The bytes for reportDefaultEmail.
   */
  @Override
  public ByteString
      getReportDefaultEmailBytes() {
    return ByteString.copyFromUtf8(reportDefaultEmail_);
  }
  /**
   * <pre>
   *default report email
   * </pre>
   *
   * <code>string reportDefaultEmail = 4;</code>
   * @param value The reportDefaultEmail to set.
   */
  private void setReportDefaultEmail(
      String value) {
    // throws NullPointerException on null
    value.getClass();
  
    reportDefaultEmail_ = value;
  }
  /**
   * <pre>
   *default report email
   * </pre>
   *
   * <code>string reportDefaultEmail = 4;</code>
   */
  private void clearReportDefaultEmail() {

    reportDefaultEmail_ = getDefaultInstance().getReportDefaultEmail();
  }
  /**
   * <pre>
   *default report email
   * </pre>
   *
   * <code>string reportDefaultEmail = 4;</code>
   * @param value The bytes for reportDefaultEmail to set.
   */
  private void setReportDefaultEmailBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    reportDefaultEmail_ = value.toStringUtf8();

  }

  public static final int SHOW_TIP_FIELD_NUMBER = 5;
  private boolean showTip_;
  /**
   * <pre>
   *show tip
   * </pre>
   *
   * <code>bool show_tip = 5;</code>
   * @return The showTip.
   */
  @Override
  public boolean getShowTip() {
    return showTip_;
  }
  private void setShowTip(boolean value) {
    
    showTip_ = value;
  }
  private void clearShowTip() {

    showTip_ = false;
  }

  public static ZenneMexSettings parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ZenneMexSettings parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ZenneMexSettings parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ZenneMexSettings parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ZenneMexSettings parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ZenneMexSettings parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ZenneMexSettings parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ZenneMexSettings parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ZenneMexSettings parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ZenneMexSettings parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ZenneMexSettings parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ZenneMexSettings parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ZenneMexSettings prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          ZenneMexSettings, Builder> implements
      ZenneMexSettingsOrBuilder {
    // Construct using ZenneMexSettings.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *enable end of shift
     * </pre>
     *
     * <code>bool enabled = 1;</code>
     * @return The enabled.
     */
    @Override
    public boolean getEnabled() {
      return instance.getEnabled();
    }
    /**
     * <pre>
     *enable end of shift
     * </pre>
     *
     * <code>bool enabled = 1;</code>
     * @param value The enabled to set.
     * @return This builder for chaining.
     */
    public Builder setEnabled(boolean value) {
      copyOnWrite();
      instance.setEnabled(value);
      return this;
    }
    /**
     * <pre>
     *enable end of shift
     * </pre>
     *
     * <code>bool enabled = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearEnabled() {
      copyOnWrite();
      instance.clearEnabled();
      return this;
    }

    /**
     * <pre>
     *set if enabled with code
     * </pre>
     *
     * <code>bool hasCode = 2;</code>
     * @return The hasCode.
     */
    @Override
    public boolean getHasCode() {
      return instance.getHasCode();
    }
    /**
     * <pre>
     *set if enabled with code
     * </pre>
     *
     * <code>bool hasCode = 2;</code>
     * @param value The hasCode to set.
     * @return This builder for chaining.
     */
    public Builder setHasCode(boolean value) {
      copyOnWrite();
      instance.setHasCode(value);
      return this;
    }
    /**
     * <pre>
     *set if enabled with code
     * </pre>
     *
     * <code>bool hasCode = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearHasCode() {
      copyOnWrite();
      instance.clearHasCode();
      return this;
    }

    /**
     * <pre>
     *end of shift code
     * </pre>
     *
     * <code>string code = 3;</code>
     * @return The code.
     */
    @Override
    public String getCode() {
      return instance.getCode();
    }
    /**
     * <pre>
     *end of shift code
     * </pre>
     *
     * <code>string code = 3;</code>
     * @return The bytes for code.
     */
    @Override
    public ByteString
        getCodeBytes() {
      return instance.getCodeBytes();
    }
    /**
     * <pre>
     *end of shift code
     * </pre>
     *
     * <code>string code = 3;</code>
     * @param value The code to set.
     * @return This builder for chaining.
     */
    public Builder setCode(
        String value) {
      copyOnWrite();
      instance.setCode(value);
      return this;
    }
    /**
     * <pre>
     *end of shift code
     * </pre>
     *
     * <code>string code = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCode() {
      copyOnWrite();
      instance.clearCode();
      return this;
    }
    /**
     * <pre>
     *end of shift code
     * </pre>
     *
     * <code>string code = 3;</code>
     * @param value The bytes for code to set.
     * @return This builder for chaining.
     */
    public Builder setCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCodeBytes(value);
      return this;
    }

    /**
     * <pre>
     *default report email
     * </pre>
     *
     * <code>string reportDefaultEmail = 4;</code>
     * @return The reportDefaultEmail.
     */
    @Override
    public String getReportDefaultEmail() {
      return instance.getReportDefaultEmail();
    }
    /**
     * <pre>
     *default report email
     * </pre>
     *
     * <code>string reportDefaultEmail = 4;</code>
     * @return The bytes for reportDefaultEmail.
     */
    @Override
    public ByteString
        getReportDefaultEmailBytes() {
      return instance.getReportDefaultEmailBytes();
    }
    /**
     * <pre>
     *default report email
     * </pre>
     *
     * <code>string reportDefaultEmail = 4;</code>
     * @param value The reportDefaultEmail to set.
     * @return This builder for chaining.
     */
    public Builder setReportDefaultEmail(
        String value) {
      copyOnWrite();
      instance.setReportDefaultEmail(value);
      return this;
    }
    /**
     * <pre>
     *default report email
     * </pre>
     *
     * <code>string reportDefaultEmail = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearReportDefaultEmail() {
      copyOnWrite();
      instance.clearReportDefaultEmail();
      return this;
    }
    /**
     * <pre>
     *default report email
     * </pre>
     *
     * <code>string reportDefaultEmail = 4;</code>
     * @param value The bytes for reportDefaultEmail to set.
     * @return This builder for chaining.
     */
    public Builder setReportDefaultEmailBytes(
        ByteString value) {
      copyOnWrite();
      instance.setReportDefaultEmailBytes(value);
      return this;
    }

    /**
     * <pre>
     *show tip
     * </pre>
     *
     * <code>bool show_tip = 5;</code>
     * @return The showTip.
     */
    @Override
    public boolean getShowTip() {
      return instance.getShowTip();
    }
    /**
     * <pre>
     *show tip
     * </pre>
     *
     * <code>bool show_tip = 5;</code>
     * @param value The showTip to set.
     * @return This builder for chaining.
     */
    public Builder setShowTip(boolean value) {
      copyOnWrite();
      instance.setShowTip(value);
      return this;
    }
    /**
     * <pre>
     *show tip
     * </pre>
     *
     * <code>bool show_tip = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearShowTip() {
      copyOnWrite();
      instance.clearShowTip();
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
        return new ZenneMexSettings();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] { 
            "enabled_",
            "hasCode_",
            "code_",
            "reportDefaultEmail_",
            "showTip_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0007\u0002" +
              "\u0007\u0003\u0208\u0004\u0208\u0005\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ZenneMexSettings> parser = PARSER;
        if (parser == null) {
          synchronized (ZenneMexSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ZenneMexSettings>(DEFAULT_INSTANCE);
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


  private static final ZenneMexSettings DEFAULT_INSTANCE;
  static {
    ZenneMexSettings defaultInstance = new ZenneMexSettings();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ZenneMexSettings.class, defaultInstance);
  }

  public static ZenneMexSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ZenneMexSettings> PARSER;

  public static Parser<ZenneMexSettings> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
