/*
 * Returns bits 8 to 15 of an int, so 0x1234 gives 0x12.
 */
package orion.acquila.libra.net;

public class HighByteExtractor {
   public static byte highByte(int value) {
      return (byte)(value >> 8 & 255);
   }
}
