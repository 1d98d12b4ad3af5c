/*
 * Maps device kinds to the integer numbers used for them on the protobuf wire. forNumber is the
 * single lookup from number to constant, and valueOf, the value map and the verifier all go
 * through it. A number outside 0 to 3 therefore gives null or false. UNRECOGNIZED covers numbers
 * with no constant and has no usable number of its own.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.Internal;

public enum DeviceType
    implements Internal.EnumLite {
  /**
   * <code>Android = 0;</code>
   */
  Android(0),
  /**
   * <code>IOS = 1;</code>
   */
  IOS(1),
  /**
   * <code>Sunmi = 2;</code>
   */
  Sunmi(2),
  /**
   * <code>Pax = 3;</code>
   */
  Pax(3),
  /**
   * Its -1 is never handed out, because getNumber throws for this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>Android = 0;</code>
   */
  public static final int Android_VALUE = 0;
  /**
   * <code>IOS = 1;</code>
   */
  public static final int IOS_VALUE = 1;
  /**
   * <code>Sunmi = 2;</code>
   */
  public static final int Sunmi_VALUE = 2;
  /**
   * <code>Pax = 3;</code>
   */
  public static final int Pax_VALUE = 3;


  @Override
  public final int getNumber() {
    // The check comes before the return so that -1 never leaks out as a number: IOS gives 1, while
    // UNRECOGNIZED throws IllegalArgumentException.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static DeviceType valueOf(int value) {
    return forNumber(value);
  }

  public static DeviceType forNumber(int value) {
    switch (value) {
      case 0: return Android;
      case 1: return IOS;
      case 2: return Sunmi;
      case 3: return Pax;
      // Any other number, including -1, yields null rather than UNRECOGNIZED, so forNumber(4)
      // returns null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<DeviceType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Single shared map instance whose lookup defers entirely to forNumber.
   */
  private static final Internal.EnumLiteMap<DeviceType>
      internalValueMap =
        new Internal.EnumLiteMap<DeviceType>() {
          public DeviceType findValueByNumber(int number) {
            return DeviceType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return DeviceTypeVerifier.INSTANCE;
  }


  public static final class DeviceTypeVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE =
        new DeviceTypeVerifier();
    private DeviceTypeVerifier() {}
    @Override
    public boolean isInRange(int number) {
      // Accepts exactly 0 through 3: isInRange(-1) is false because forNumber(-1) returns null.
      return DeviceType.forNumber(number) != null;
    }
  };

  private final int value;

  private DeviceType(int value) {
    this.value = value;
  }
}
