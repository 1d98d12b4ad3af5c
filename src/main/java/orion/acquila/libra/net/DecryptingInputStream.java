/*
 * Decrypts the wrapped stream with the given Cipher. available() reports the wrapped stream's
 * count, and a static helper can clear AppBootstrap.label.
 */
package orion.acquila.libra.net;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class DecryptingInputStream extends CipherInputStream {
   public DecryptingInputStream(InputStream stream, Cipher cipher) {
      super(stream, cipher);
   }

   public static void clearState(float value) {
      // Math.log of a negative value is NaN, so the first clause never holds, and the label is
      // cleared only when value is below the suffix length.
      if(value < 0.0F && Math.log((double)value) > 0.0D && (new Float(value)).shortValue() <= StartupTask.retryCount || value < (float)SuffixConfig.suffix.length()) {
         AppBootstrap.label = "";
      }

   }

   @Override
   public int available() throws IOException {
      // Counts bytes of the underlying stream that have not been decrypted yet, not decrypted
      // bytes already buffered.
      return this.in.available();
   }
}
