package orion.acquila.libra.net;

import androidx.annotation.NonNull;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.google.android.gms.tasks.OnFailureListener;

class FailureLogger implements OnFailureListener {
    public FailureLogger(IntegrityChecker checker, ResultListener2 resultListener2) {
        this.task = checker;
        this.reporter = resultListener2;
    }

    final IntegrityChecker task;
    final ResultListener2 reporter;

    private Object logFailure(int selector, Object... args) {
        int route = selector % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (route) {
            case 1: {
                final Exception e = (Exception) args[0];
                StringBuilder builder = new StringBuilder();
                // Decode the log prefix.
                short base = (short) (SharedKey.value() ^ 0x6f84);
                short step = (short) (SharedKey.value() ^ 0x3722);
                int[] prefix = new int[12];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int decoded = mapper.decode(codePoint);
                    short[] offsets = KeyTable.offsets;
                    short offset = offsets[count % offsets.length];
                    int key = offset ^ (base + base + count * step);
                    prefix[count] = mapper.encode(key + decoded);
                    count++;
                }
                PelneLinLogger.e(builder.append(new String(prefix, 0, count)).append(e.getMessage()).toString());
                reporter.onInternalError(InternalErrorCodes.E103, e.getMessage());
                break;
            }
            default:
                break;
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return logFailure(selector, args);
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        logFailure(0x81A0, e);
    }
}
