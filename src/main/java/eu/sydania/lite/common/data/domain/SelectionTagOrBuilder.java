package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view of a tag: three strings plus a list of options.
 */
public interface SelectionTagOrBuilder extends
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
   * @return The name.
   */
  String getName();
  /**
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  List<SelectionTagOption> 
      getOptionsList();
  /**
   * Valid indexes run from 0 to getOptionsCount() - 1; with no options, none are valid.
   */
  SelectionTagOption getOptions(int index);
  int getOptionsCount();

  @Override
  boolean isInitialized();
}
