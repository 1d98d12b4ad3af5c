/*
 * Read-only accessors for a device record, shared by a protobuf-lite message and its builder so
 * either one can be read the same way. Each text field has two getters: one returns a String, and
 * the other returns the same text as UTF-8 bytes.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeviceDetailsOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  String getDeviceId();
  /**
   * Returns the same text as getDeviceId, encoded as UTF-8 bytes. Each other ...Bytes getter pairs
   * with its String getter in the same way.
   */
  ByteString
      getDeviceIdBytes();

  String getDeviceName();
  ByteString
      getDeviceNameBytes();

  String getManufacturer();
  ByteString
      getManufacturerBytes();

  String getModel();
  ByteString
      getModelBytes();

  String getNfcLinkMode();
  ByteString
      getNfcLinkModeBytes();

  String getNfcStickerPosition();
  ByteString
      getNfcStickerPositionBytes();

  String getPaymentResultScreenType();
  ByteString
      getPaymentResultScreenTypeBytes();

  String getShortDisplayId();
  ByteString
      getShortDisplayIdBytes();

  String getShortId();
  ByteString
      getShortIdBytes();

  /**
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * @return The type.
   */
  DeviceType getType();

  String getId();
  ByteString
      getIdBytes();

  @Override
  boolean isInitialized();
}
