/*
 * Records request entries (method, path and body with a timestamp) as text lines in dated files
 * under a session directory. A constructor stores the directory, builds a LogWriter and a
 * LogWorker, and then runs init. Work goes through call and callStatic, which pick a case from the
 * remainder of a fixed id by a runtime key. One case stamps an entry with the current time, starts
 * the worker if it is idle and queues the entry. Another makes the directory. Another reopens the
 * writer under a freshly computed file name when none is open, then writes a '|'-separated line.
 * Further cases build that line, the file name and the timestamp prefix.
 */
package corvus.dorado.volans.codec;

import com.pelnelin.pin.sdk.CharDecoder;
import com.pelnelin.pin.sdk.PelneLinPinManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Logger2 {
   /**
    * Built once in the static initializer from character codes and fixed for the life of the
    * class.
    */
   public static final String tag;
   private static final boolean enabled = true;
   private final String directory;
   private LogWriter writer;
   private volatile LogWorker queue;

   static {
      // Decode an obfuscated string.
      short key1 = (short)(TagKeys.nextInt() ^ 0xffff84e2);
      int raw = TagKeys.nextInt();
      short key2 = (short)(~raw & ~0x1a47 | 0x1a47 & raw);
      // The array holds at most 10 codes; a longer sequence throws ArrayIndexOutOfBoundsException.
      int[] chars = new int[10];
      CodeReader reader = new CodeReader("");
      int n = 0;
      while (reader.hasNext()) {
         int c = reader.next();
         CharCodec codec = CharCodec.of(c);
         chars[n] = CharDecoder.decodeChar(key1, n, codec.toValue(c), key2, codec);
         n++;
      }
      tag = new String(chars, 0, n);
   }

   /**
    * The directory is set before the writer and worker are built and init runs last, so any case
    * init reaches sees every field already set.
    */
   private Logger2(SessionHandle handle) {
      this.directory = SessionHandle.getValue(handle);
      this.writer = new LogWriter(this, null);
      this.queue = new LogWorker(this, null);
      this.init();
   }

   public Logger2(SessionHandle handle, AccessMarker marker) {
      this(handle);
   }

   private void init() {
      this.call(17500);
   }

   public static String getDirectory(Logger2 logger) {
      return (String) callStatic(29847, logger);
   }

   private CharSequence buildEntry(long timestamp, String method, String path, String body) {
      return (CharSequence) this.call(16473, timestamp, method, path, body);
   }

   private String timestampPrefix(long timestamp) {
      return (String) this.call(7214, timestamp);
   }

   public static void log(Logger2 logger, long timestamp, String method, String path, String body) {
      callStatic(88499, logger, timestamp, method, path, body);
   }

   // Runs the operation selected by the id, reduced modulo a runtime key.
   private Object call(int id, Object... args) {
      int op = id % (DispatchKeys.nextInt() ^ 0x4d9460dc);
      String result = null;
      switch (op) {
         // Stamps the entry with the current time rather than a caller-supplied one and starts the
         // worker lazily on the first entry or after it has stopped.
         case 1: {
            String method = (String) args[0];
            String path = (String) args[1];
            String body = (String) args[2];
            final long now = System.currentTimeMillis();
            if (!this.queue.isRunning()) {
               this.queue.start2();
            }

            this.queue.enqueue(new LogEntry(now, method, path, body));
            break;
         }
         // Creates the whole directory tree; the result of mkdirs is not checked.
         case 7: {
            File dir = new File(this.directory);
            if (!dir.exists()) {
               dir.mkdirs();
            }
            break;
         }
         // The name for the next file comes from the current time, not from the entry's timestamp,
         // and is only computed when no file is open.
         case 8: {
            long timestamp = (Long) args[0];
            String method = (String) args[1];
            String path = (String) args[2];
            String body = (String) args[3];
            String fileName = this.writer.getFileName();
            boolean closed = !this.writer.isOpen();
            if (fileName == null || closed) {
               String expect = this.formatDate(System.currentTimeMillis());
               // A null or blank computed name stops the write with an IllegalArgumentException
               // instead of opening a file with no name.
               if (expect == null || expect.trim().length() == 0) {
                  // Decode an obfuscated string.
                  short key1 = (short)(MessageKeys.nextInt() ^ 0xffffbd19);
                  short key2 = (short)(MessageKeys.nextInt() ^ 0xffffaf63);
                  int[] chars = new int[30];
                  CodeReader reader = new CodeReader("");
                  int n = 0;
                  while (reader.hasNext()) {
                     int c = reader.next();
                     CharCodec codec = CharCodec.of(c);
                     chars[n] = codec.fromValue(codec.toValue(c) - (n * key2 ^ key1));
                     n++;
                  }
                  String message = new String(chars, 0, n);
                  throw new IllegalArgumentException(message);
               }

               // Given the outer test this is always true: a null name never equals the computed
               // one and a closed writer passes directly, so the writer is always reopened here.
               if (!expect.equals(fileName) || closed) {
                  this.writer.close();
                  if (!this.writer.open(expect)) {
                     // When the open fails the entry is dropped without an error.
                     break;
                  }
               }
            }

            // The line is built only after a file is known to be open.
            CharSequence entry = this.buildEntry(timestamp, method, path, body);
            String line = entry.toString();
            this.writer.writeLine(line);
            break;
         }
         case 9: {
            long timestamp = (Long) args[0];
            String method = (String) args[1];
            String path = (String) args[2];
            String body = (String) args[3];
            // Joins the prefix, two built texts, method, path and body with '|'. A '|' inside the
            // body is not escaped and will read as a field break.
            StringBuilder sb = new StringBuilder().append(this.timestampPrefix(timestamp)).append('|');
            // Decode obfuscated strings.
            short key1 = (short)(FormatKeys.nextInt() ^ 0xffffef98);
            // Room for a single code only; more codes throw ArrayIndexOutOfBoundsException.
            int[] chars = new int[1];
            CodeReader reader = new CodeReader("");
            int n = 0;
            while (reader.hasNext()) {
               int c = reader.next();
               CharCodec codec = CharCodec.of(c);
               int charValue = codec.toValue(c);
               short[] table = KeyTable.keys;
               chars[n] = codec.fromValue(charValue - (table[n % table.length] ^ key1 + n));
               n++;
            }
            sb.append(new String(chars, 0, n));
            short key2 = (short)(FormatKeys.nextInt() ^ 0xffffb3c3);
            int[] chars2 = new int[13];
            CodeReader reader2 = new CodeReader("");
            int n2 = 0;
            while (reader2.hasNext()) {
               int c = reader2.next();
               CharCodec codec = CharCodec.of(c);
               chars2[n2] = codec.fromValue(codec.toValue(c) - (key2 ^ n2));
               n2++;
            }
            result = sb.append(new String(chars2, 0, n2)).append('|').append(method).append('|').append(path)
                  .append('|').append(body).toString();
            break;
         }
         // Builds the file name. A non-blank id from the manager is used with the suffix.
         // Otherwise the timestamp is formatted with the built pattern in the default time zone,
         // and the suffix is added.
         case 10: {
            long timestamp = (Long) args[0];
            // Decode obfuscated strings.
            short key1 = (short)(FormatKeys.nextInt() ^ 0xffffba44);
            short key2 = (short)(FormatKeys.nextInt() ^ 0xffffb83a);
            int[] chars = new int[8];
            CodeReader reader = new CodeReader("");
            int n = 0;
            while (reader.hasNext()) {
               int c = reader.next();
               CharCodec codec = CharCodec.of(c);
               chars[n] = androidx.exifinterface.media.a_2.g(key1, n, codec.toValue(c), key2, codec);
               n++;
            }
            String pattern = new String(chars, 0, n);
            DateFormat df = new SimpleDateFormat(pattern);
            df.setTimeZone(TimeZone.getDefault());
            String fileName = PelneLinPinManager.getFileNameId();
            short key3 = (short)(DispatchKeys.nextInt() ^ 0x5fc7);
            short key4 = (short)(DispatchKeys.nextInt() ^ 0x6894);
            int[] chars2 = new int[18];
            CodeReader reader2 = new CodeReader("");
            int n2 = 0;
            while (reader2.hasNext()) {
               int c = reader2.next();
               CharCodec codec = CharCodec.of(c);
               chars2[n2] = CharDecoder.restoreChar(key3, n2, codec.toValue(c), key4, codec);
               n2++;
            }
            String suffix = new String(chars2, 0, n2);
            // The id is fetched again for the test and for the result, so each use reads the
            // manager anew.
            result = fileName != null && !PelneLinPinManager.getFileNameId().trim().equals("")
                  ? PelneLinPinManager.getFileNameId() + suffix : df.format(new Date(timestamp)) + suffix;
            break;
         }
         // Formats the timestamp with a built pattern in the default time zone to make the prefix
         // at the head of each line.
         case 11: {
            long timestamp = (Long) args[0];
            // Decode an obfuscated string.
            short key1 = (short)(DispatchKeys.nextInt() ^ 0x2192);
            short key2 = (short)(DispatchKeys.nextInt() ^ 0x5170);
            int[] chars = new int[25];
            CodeReader reader = new CodeReader("");
            int n = 0;
            while (reader.hasNext()) {
               int c = reader.next();
               CharCodec codec = CharCodec.of(c);
               int charValue = codec.toValue(c);
               short[] table = KeyTable.keys;
               chars[n] = codec.fromValue((table[n % table.length] ^ n * key2 + (key1 + key1)) + charValue);
               n++;
            }
            String pattern = new String(chars, 0, n);
            DateFormat df = new SimpleDateFormat(pattern);
            df.setTimeZone(TimeZone.getDefault());
            result = df.format(new Date(timestamp));
            break;
         }
         default:
            // Ids whose remainder matches no case return null.
            return null;
      }

      return result;
   }

   private void writeLine(long timestamp, String method, String path, String body) {
      this.call(48371, timestamp, method, path, body);
   }

   private String formatDate(long timestamp) {
      return (String) this.call(41170, timestamp);
   }

   // Runs the static operation selected by the id, reduced modulo a runtime key.
   public static Object callStatic(int id, Object... args) {
      int op = id % (DispatchKeys.nextInt() ^ 0x4d9460dc);
      String result = null;
      switch (op) {
         case 5:
            ((Logger2) args[0]).writeLine((Long) args[1], (String) args[2], (String) args[3], (String) args[4]);
            break;
         case 6:
            result = ((Logger2) args[0]).directory;
            break;
         default:
            return null;
      }

      return result;
   }

   /**
    * Passes any id through to the instance dispatcher.
    */
   public Object invoke(int id, Object... args) {
      return this.call(id, args);
   }

   /**
    * Public entry for queuing a request; the timestamp is added inside the dispatcher.
    */
   public void enqueue(String method, String path, final String body) {
      this.call(71002, method, path, body);
   }
}
