package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;

import okhttp3.logging.HttpLoggingInterceptor;

class ApiLogger implements HttpLoggingInterceptor.Logger {
    public ApiLogger() {}

    private Object logMessage(int opcode, Object... args) {
        if (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5) != 1) {
            return null;
        }
        int primaryKey = 0;
        String message = (String) args[primaryKey];

        int maskedInt1 = SeedMixer.nextInt();
        short secondaryKey = (short) ((maskedInt1 | 0x6729) & (~maskedInt1 | 0xFFFF98D6));

        String tag = TransactionStarter.decodeString("", secondaryKey);

        PelneLinLogger.log(2, tag, message, false);
        return null;
    }

    public Object dispatch(int opcode, Object... args) {
        return logMessage(opcode, args);
    }

    @Override
    public void log(String message) {
        int opcode = 67596;
        Object[] args = {message};
        logMessage(opcode, args);
    }
}
