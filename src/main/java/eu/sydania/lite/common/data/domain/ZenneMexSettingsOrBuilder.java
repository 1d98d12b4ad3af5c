package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view implemented by both ZenneMexSettings and its Builder, so fields can be read
 * from either. Unset strings read as empty and unset booleans as false.
 */
public interface ZenneMexSettingsOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <pre>
   *enable end of shift
   * </pre>
   *
   * <code>bool enabled = 1;</code>
   * @return The enabled.
   */
  boolean getEnabled();

  /**
   * <pre>
   *set if enabled with code
   * </pre>
   *
   * <code>bool hasCode = 2;</code>
   * @return The hasCode.
   */
  boolean getHasCode();

  /**
   * <pre>
   *end of shift code
   * </pre>
   *
   * <code>string code = 3;</code>
   * @return The code.
   */
  String getCode();
  /**
   * <pre>
   *end of shift code
   * </pre>
   *
   * <code>string code = 3;</code>
   * @return The bytes for code.
   */
  ByteString
      getCodeBytes();

  /**
   * <pre>
   *default report email
   * </pre>
   *
   * <code>string reportDefaultEmail = 4;</code>
   * @return The reportDefaultEmail.
   */
  String getReportDefaultEmail();
  /**
   * <pre>
   *default report email
   * </pre>
   *
   * <code>string reportDefaultEmail = 4;</code>
   * @return The bytes for reportDefaultEmail.
   */
  ByteString
      getReportDefaultEmailBytes();

  /**
   * <pre>
   *show tip
   * </pre>
   *
   * <code>bool show_tip = 5;</code>
   * @return The showTip.
   */
  boolean getShowTip();

  /**
   * Always true for ZenneMexSettings, which reports its memoized state as 1 and ignores attempts
   * to set it.
   */
  @Override
  boolean isInitialized();
}
