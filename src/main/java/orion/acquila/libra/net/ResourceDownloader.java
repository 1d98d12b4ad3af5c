package orion.acquila.libra.net;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.exifinterface.media.a_2;

import com.bumptech.glide.Glide;
import com.pelriren.pelnelin.log.PelneLinLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class ResourceDownloader {
    private final Context context;
    private final String url;
    private boolean secure;
    private File targetFile;
    private String fileName;

    public ResourceDownloader(Context context, String url, boolean secure) {
        this.context = context;
        this.url = url;
        this.secure = secure;

        try {
            StringBuilder builder = new StringBuilder();
            builder.append(Build.BRAND);

            // Encoded strings are decoded one character at a time.
            short brandKey = (short) (KeySeed.value() ^ 0x5f2f);
            short brandStep = (short) (KeySeed.value() ^ 0x627e);
            int[] brandChars = new int[1];
            EncodedString brandReader = new EncodedString("");
            int brandLength = 0;
            while (brandReader.hasNext()) {
                int code = brandReader.next();
                CharMapper mapper = CharMapper.of(code);
                int value = mapper.toValue(code);
                brandChars[brandLength] = mapper.toChar(value - ((brandLength * brandStep) ^ brandKey));
                brandLength++;
            }
            a_2.t(brandChars, 0, brandLength, builder);
            builder.append(Build.MODEL);

            short modelOffset = (short) (MaskSeed.value() ^ 0x5b65);
            short modelKey = (short) (MaskSeed.value() ^ 0x5a46);
            int[] modelChars = new int[14];
            EncodedString modelReader = new EncodedString("");
            int modelLength = 0;
            while (modelReader.hasNext()) {
                int code = modelReader.next();
                CharMapper mapper = CharMapper.of(code);
                int value = mapper.toValue(code);
                int shift = modelOffset + modelLength;
                modelChars[modelLength] = a_2.x(shift & value, value | shift, modelKey, mapper);
                modelLength++;
            }
            a_2.t(modelChars, 0, modelLength, builder);

            String suffix;
            if (secure) {
                short suffixKey = (short) (KeySeed.value() ^ 0x1181);
                int[] suffixChars = new int[3];
                EncodedString suffixReader = new EncodedString("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int code = suffixReader.next();
                    CharMapper mapper = CharMapper.of(code);
                    int value = mapper.toValue(code);
                    suffixChars[suffixLength] = mapper.toChar(value - (suffixKey + suffixLength));
                    suffixLength++;
                }
                suffix = new String(suffixChars, 0, suffixLength);
            } else {
                short suffixKey = (short) (ModSeed.value() ^ 0x51dc);
                int[] suffixChars = new int[3];
                EncodedString suffixReader = new EncodedString("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int code = suffixReader.next();
                    CharMapper mapper = CharMapper.of(code);
                    suffixChars[suffixLength] = mapper.toChar((suffixKey ^ suffixLength) + mapper.toValue(code));
                    suffixLength++;
                }
                suffix = new String(suffixChars, 0, suffixLength);
            }
            fileName = builder.append(suffix).toString();

            short classKey = (short) (MaskSeed.value() ^ 0x3d3e);
            short classStep = (short) (MaskSeed.value() ^ 0x4f6);
            int[] classChars = new int[23];
            EncodedString classReader = new EncodedString("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int code = classReader.next();
                CharMapper mapper = CharMapper.of(code);
                classChars[classLength] = a_2.h(classKey, classLength, mapper.toValue(code), classStep, mapper);
                classLength++;
            }
            Class<?> contextClass = a_2.k(classChars, 0, classLength);

            short methodKey = (short) (KeySeed.value() ^ 0x27a3);
            int[] methodChars = new int[11];
            EncodedString methodReader = new EncodedString("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int code = methodReader.next();
                CharMapper mapper = CharMapper.of(code);
                int value = mapper.toValue(code);
                short[] table = KeyTable.values;
                methodChars[methodLength] = mapper.toChar(value - (table[methodLength % table.length] ^ (methodKey + methodLength)));
                methodLength++;
            }
            Method method = a_2.y(methodChars, 0, methodLength, contextClass, null);
            File directory;
            try {
                method.setAccessible(true);
                directory = (File) method.invoke(context);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            targetFile = new File(directory, fileName);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static File download(ResourceDownloader downloader) {
        return downloader.getTargetFile();
    }

    public File getFile() {
        return targetFile;
    }

    public Boolean isCached(){
       return targetFile.exists();
    }
    public File fetchFile() {
        try {
            short messageKey = (short) (MaskSeed.value() ^ 0x164d);
            short messageStep = (short) (MaskSeed.value() ^ 0x5aab);
            int[] messageChars = new int[32];
            EncodedString messageReader = new EncodedString("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int code = messageReader.next();
                CharMapper mapper = CharMapper.of(code);
                int value = mapper.toValue(code);
                messageChars[messageLength] = mapper.toChar(((messageLength * messageStep) ^ messageKey) + value);
                messageLength++;
            }
            String errorMessage = new String(messageChars, 0, messageLength);

            short tagKey = (short) (ModSeed.value() ^ 0x3e3a);
            int[] tagChars = new int[7];
            EncodedString tagReader = new EncodedString("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int code = tagReader.next();
                CharMapper mapper = CharMapper.of(code);
                int value = mapper.toValue(code);
                tagChars[tagLength] = mapper.toChar(tagKey + tagKey + tagLength + value);
                tagLength++;
            }
            String tag = new String(tagChars, 0, tagLength);

            Class<?> executorsClass = Class.forName(DatabaseLoader.decodeName("",
                    (short) (ShiftSeed.value() ^ 0x5c55), (short) (ShiftSeed.value() ^ 0x3cf7)));
            short factoryKey = (short) (PadSeed.value() ^ 0xffff82e9);
            int[] factoryChars = new int[23];
            EncodedString factoryReader = new EncodedString("");
            int factoryLength = 0;
            while (factoryReader.hasNext()) {
                int code = factoryReader.next();
                CharMapper mapper = CharMapper.of(code);
                factoryChars[factoryLength] = a_2.C(factoryKey & factoryLength, factoryKey | factoryLength, mapper.toValue(code), mapper);
                factoryLength++;
            }
            Method factoryMethod = a_2.q(factoryChars, 0, factoryLength, executorsClass, null);
            Object executor;
            try {
                factoryMethod.setAccessible(true);
                executor = factoryMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            File downloadedFile;
            ExecutorService executorService = (ExecutorService) executor;
            Future<?> future = executorService.submit(new DownloaderCallable(this));
            try {
                // get the result from the Callable
                downloadedFile = (File) future.get();
            } catch (Exception e) {
                downloadedFile = null;
                PelneLinLogger.e(tag, errorMessage);
                Log.e(tag, errorMessage, e);
            } finally {
                // shutdown the executor service
                executorService.shutdown();
            }
            return downloadedFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private File getTargetFile(){
        short tagKey = (short) (OffsetSeed.value() ^ 0x43db);
        int[] tagChars = new int[7];
        EncodedString tagReader = new EncodedString("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int code = tagReader.next();
            CharMapper mapper = CharMapper.of(code);
            tagChars[tagLength] = mapper.toChar(mapper.toValue(code) - (tagLength ^ tagKey));
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);

        try {
            File downloadedFile = Glide.with(context).downloadOnly().load(url).submit().get();

            short messageKey = (short) (OffsetSeed.value() ^ 0x7af5);
            int[] messageChars = new int[23];
            EncodedString messageReader = new EncodedString("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int code = messageReader.next();
                CharMapper mapper = CharMapper.of(code);
                messageChars[messageLength] = a_2.B(messageKey, messageKey, messageLength, mapper.toValue(code), mapper);
                messageLength++;
            }
            String message = new String(messageChars, 0, messageLength);

            Log.d(tag, message + downloadedFile.getAbsolutePath());
            copyToTarget(downloadedFile);
            return downloadedFile;
        } catch (Exception e) {
            short errorKey = (short) (SaltSeed.value() ^ 0x40aa);
            short errorOffset = (short) (SaltSeed.value() ^ 0x5e4e);
            int[] errorChars = new int[23];
            EncodedString errorReader = new EncodedString("");
            int errorLength = 0;
            while (errorReader.hasNext()) {
                int code = errorReader.next();
                CharMapper mapper = CharMapper.of(code);
                int value = mapper.toValue(code);
                errorChars[errorLength] = mapper.toChar(errorKey + errorLength + value + errorOffset);
                errorLength++;
            }
            Log.e(tag, new String(errorChars, 0, errorLength), e);
            return null;
        }
    }
    private void copyToTarget(File file) {
        if (file == null) {
            return;
        }
        try {
            InputStream inputStream = new FileInputStream(file);

            short classKey = (short) (ShiftSeed.value() ^ 0x4b74);
            int[] classChars = new int[23];
            EncodedString classReader = new EncodedString("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int code = classReader.next();
                CharMapper mapper = CharMapper.of(code);
                int value = mapper.toValue(code);
                short[] table = KeyTable.values;
                short tableValue = table[classLength % table.length];
                int shift = classKey + classKey + classLength;
                classChars[classLength] = mapper.toChar((tableValue ^ shift) + value);
                classLength++;
            }
            Class<?> contextClass = Class.forName(new String(classChars, 0, classLength));

            short methodKey = (short) (OffsetSeed.value() ^ 0x4b2a);
            int[] methodChars = new int[11];
            EncodedString methodReader = new EncodedString("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int code = methodReader.next();
                CharMapper mapper = CharMapper.of(code);
                int value = mapper.toValue(code);
                methodChars[methodLength] = mapper.toChar(value - (methodKey + methodKey + methodKey + methodLength));
                methodLength++;
            }
            Method method = contextClass.getMethod(new String(methodChars, 0, methodLength));
            File directory;
            try {
                method.setAccessible(true);
                directory = (File) method.invoke(context);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            FileOutputStream outputStream = new FileOutputStream(new File(directory, fileName));
            byte[] buffer = new byte[1024];
            int readSize;
            while ((readSize = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readSize);
            }
            outputStream.close();
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException io) {
            io.printStackTrace();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
