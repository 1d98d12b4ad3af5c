/*
 * Appends text lines to a file under the directory from its FileStorage, with every public method
 * routing through dispatch by opcode remainder. The open case builds the path, creates any missing
 * parent directories and the file, and opens an appending BufferedWriter. The write case uses that
 * writer without a null check, and the NullPointerException a null writer gives is not caught by
 * its IOException handler, so a successful open must come first. The close case releases the
 * writer and clears writer, path and file, after which the ready check is false.
 */
package orion.acquila.libra.net;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileLogger {

    private BufferedWriter writer;
    private String filePath;
    private File file;
    final FileStorage config;

    private FileLogger(FileStorage config) {
        this.config = config;
    }

    public FileLogger(FileStorage config, KeyTable marker) {
        // Only config is kept; the KeyTable argument is not stored.
        this(config);
    }

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    public boolean open(String fileName) {
        return (boolean) dispatch(98326, fileName);
    }

    public boolean close() {
        return (boolean) dispatch(31956);
    }

    public void writeLine(String message) {
        dispatch(17207, message);
    }

    public File getFile() {
        return (File) dispatch(15980);
    }

    public boolean isReady() {
        return (boolean) dispatch(106928);
    }

    public String getFilePath() {
        return (String) dispatch(74973);
    }

    private Object dispatch(int op, Object... args) {
        Object result = null;
        switch (op % (OpcodeKey.get() ^ 0x3ab574e5)) {
            case 1: { // write_line
                String message = (String) args[0];
                try {
                    writer.write(message);
                    writer.newLine();
                    writer.flush();
                } catch (IOException e) {
                    // Logger ignores write errors
                }
                break;
            }
            case 2: { // close

                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                writer = null;
                filePath = null;
                file = null;
                // The close case reports true even when writer.close() threw, because that
                // exception is only printed.
                result = true;
                break;
            }
            case 3: { // get_file

                result = file;
                break;
            }
            case 4: { // get_file_path
                result = filePath;
                break;
            }
            case 5: { // is_ready
                result = writer != null && file.exists();
                break;
            }
            case 6: { // open
                String fileNameArg = (String) args[0];
                // filePath keeps the name passed in, not the formatted full path, so the path
                // getter returns that bare name.
                this.filePath = fileNameArg;
                boolean opened = false;
                Object[] formatArgs = {FileStorage.getDirectoryPath(config), fileNameArg};
                // decode the path format
                short key = (short) (OpcodeKey.get() ^ 0x5bea);
                // The key is OpcodeKey.get() ^ 0x5bea cut to 16 bits. Each pattern character is
                // three times the key plus its position plus its rotated value, wrapped by mix,
                // with room for 7 code points.
                int[] chars = new int[7];
                CharReader reader = new CharReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextChar();
                    Transform transform = Transform.select(codePoint);
                    int value = transform.rotate(codePoint);
                    chars[count] = transform.mix(key + key + key + count + value);
                    count++;
                }
                // The decoded pattern receives the storage directory and then the file name as
                // String.format arguments.
                String fileNameToUse = String.format(new String(chars, 0, count), formatArgs);
                file = new File(fileNameToUse);
                if (!file.exists()) {
                    try {
                        File parent = file.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // close() clears writer, filePath and file before false is returned, so a
                        // failed open leaves the logger in its unopened state.
                        close();
                        result = false;
                        break;
                    }
                }
                try {
                    // The true flag opens FileWriter in append mode, so reopening an existing file
                    // writes after its current contents.
                    writer = new BufferedWriter(new FileWriter(file, true));
                    opened = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    close();
                }
                result = opened;
                break;
            }

            default:
                return null;
        }
        return result;
    }

    public static String getString(String input, short seed) {
        int[] result = new int[input.length()];
        int count = 0;
        CharReader reader = new CharReader(input);
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            Transform transform = Transform.select(codePoint);
            int value = transform.rotate(codePoint);
            // Worked example: if Transform.select picks a SurrogateCodec for 0x0805 at index 0
            // with seed 2, rotate gives 5, 5 - (2 + 0) = 3, and mix returns 0x0803.
            result[count] = transform.mix(value - (seed + count));
            count++;
        }
        return new String(result, 0, count);
    }
    // The callers' other names for the hidden-string decoder.
    public static String decodeString(String input, short seed) { return getString(input, seed); }
}
