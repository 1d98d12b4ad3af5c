/*
 * Appends text lines to one file at a time, kept under the owning logger's directory. Each public
 * method passes a fixed id to call, which picks a case from the remainder of that id by a runtime
 * key. One case opens or creates the file in append mode. One closes it and clears the state, one
 * writes and flushes a line, and the others report the file, its name and whether it is open. The
 * file, its name and the writer are set together on open and cleared together on close, so a write
 * needs a successful open first.
 */
package corvus.dorado.volans.codec;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class LogWriter {
   private File file;
   private String fileName;
   private BufferedWriter writer;

   /**
    * The owner supplies the base directory through Logger2.getDirectory when a file is opened.
    */
   final Logger2 owner;

   private LogWriter(Logger2 ref) {
      this.owner = ref;
   }

   /**
    * The marker argument is ignored.
    */
   public LogWriter(Logger2 ref, AccessMarker marker) {
      this(ref);
   }

   // Runs the operation selected by the id, reduced modulo a runtime key.
   private Object call(int id, Object... args) {
      // A negative id gives a negative remainder, which reaches no case and yields null.
      int op = id % (DispatchKeys.nextInt() ^ 0x4d9460dc);
      Object result = null;
      switch (op) {
         // Flushes after every line, so each entry reaches the file at once; an IOException is
         // swallowed and the line is lost, while a writer that was never opened throws
         // NullPointerException here.
         case 1: {
            String line = (String) args[0];
            try {
               this.writer.write(line);
               this.writer.newLine();
               this.writer.flush();
            } catch (IOException e) {
            }
            break;
         }
         // Returns TRUE even when closing fails, and clears all three fields so the open check and
         // name lookup then report a closed writer.
         case 2: {
            if (this.writer != null) {
               try {
                  this.writer.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }

            this.writer = null;
            this.fileName = null;
            this.file = null;
            result = Boolean.TRUE;
            break;
         }
         case 3:
            result = this.file;
            break;
         case 4:
            result = this.fileName;
            break;
         // Reports false once the file is deleted from disk, even while a writer is held; the
         // writer test first keeps the file lookup from running on a cleared state.
         case 5:
            result = this.writer != null && this.file.exists();
            break;
         // Creates missing parent folders and an empty file before the writer is built; on any
         // failure it closes through the dispatcher and returns false.
         case 6: {
            this.fileName = (String) args[0];
            this.file = new File(Logger2.getDirectory(this.owner), this.fileName);
            if (!this.file.exists()) {
               try {
                  File parent = this.file.getParentFile();
                  if (!parent.exists()) {
                     parent.mkdirs();
                  }
                  this.file.createNewFile();
               } catch (IOException e) {
                  e.printStackTrace();
                  this.close();
                  // This break leaves the switch, so no writer is created for a file that could
                  // not be made.
                  result = false;
                  break;
               }
            }

            try {
               // Append mode keeps earlier lines when the same name is opened again.
               this.writer = new BufferedWriter(new FileWriter(this.file, true));
               result = true;
            } catch (Exception e) {
               e.printStackTrace();
               this.close();
               result = false;
            }
            break;
         }
         default:
            // Null here makes close, open and isOpen throw NullPointerException when they unbox
            // the result.
            return null;
      }

      return result;
   }

   public String getFileName() {
      return (String) this.call(29845);
   }

   public void writeLine(String line) {
      this.call(59683, line);
   }

   /**
    * Passes any id through to the dispatcher.
    */
   public Object invoke(int id, Object... args) {
      return this.call(id, args);
   }

   public File getFile() {
      return (File) this.call(88497);
   }

   public boolean close() {
      return (Boolean) this.call(55568);
   }

   public boolean open(String fileName) {
      return (Boolean) this.call(69978, fileName);
   }

   public boolean isOpen() {
      return (Boolean) this.call(47339);
   }
}
