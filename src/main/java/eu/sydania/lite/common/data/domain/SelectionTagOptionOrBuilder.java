package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by SelectionTagOption and its Builder, so callers can read the four strings
 * from either.
 */
public interface SelectionTagOptionOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * @return The id.
   */
  String getId();
  /**
   * @return The bytes for id.
   */
  ByteString
      getIdBytes();

  /**
   * @return The shortId.
   */
  String getShortId();
  /**
   * @return The bytes for shortId.
   */
  ByteString
      getShortIdBytes();

  /**
   * @return The label.
   */
  String getLabel();
  /**
   * @return The bytes for label.
   */
  ByteString
      getLabelBytes();

  /**
   * @return The value.
   */
  String getValue();
  /**
   * @return The bytes for value.
   */
  ByteString
      getValueBytes();

  /**
   * SelectionTagOption always reports true, as it has no required fields.
   */
  @Override
  boolean isInitialized();
}
