/*
 * A Runnable that sends one log line to CloudWatch Logs. The message, a decoded separator and the
 * tag are joined into an InputLogEvent stamped with the current time. That event is then put into
 * a decoded log group, under RemoteLogger's stream name, using RemoteLogger's shared client. Any
 * Exception from the send is swallowed, so a failed upload is never reported to the caller.
 */
package orion.acquila.libra.net;

import java.util.Collections;

import software.amazon.awssdk.services.cloudwatchlogs.model.InputLogEvent;
import software.amazon.awssdk.services.cloudwatchlogs.model.PutLogEventsRequest;

public class LogEventSender implements Runnable {
    final String message;
    final String tag;
    final RemoteLogger logger;

    public LogEventSender(RemoteLogger logger, String message, String tag) {
        this.logger = logger;
        this.message = message;
        this.tag = tag;
    }

    private Object dispatch(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            // Only remainder 991 of the SeedMixer-derived modulus sends; other remainders return
            // null.
            case 991:
                InputLogEvent logEvent = InputLogEvent.builder()
                        .message(message + EncryptedRequest.decodeText("", (short) (SeedProvider.intSeed() ^ 0xfda)) + tag)
                        .timestamp(System.currentTimeMillis())
                        .build();

                PutLogEventsRequest.Builder requestBuilder = PutLogEventsRequest.builder();
                short seed0 = (short) (SeedProvider.intSeed() ^ 0x86a);
                // Decode the log group name
                int[] code0Chars = new int[22];
                // The group name must fit 22 slots. Each code point is lowered by three times
                // seed0 plus its index.
                CharReader it0 = new CharReader("");
                int length = 0;
                while (it0.hasNext()) {
                    int codePoint0 = it0.nextChar();
                    Transform transform0 = Transform.select(codePoint0);
                    int rotated0 = transform0.rotate(codePoint0);
                    int temp0 = seed0 + seed0 + seed0;
                    int addend = length;
                    while (addend != 0) {
                        int partial = temp0 ^ addend;
                        addend = (temp0 & addend) << 1;
                        temp0 = partial;
                    }
                    code0Chars[length] = transform0.mix(rotated0 - temp0);
                    // Adds 1 to length: for 2 this is 3 + 0 = 3, and for 3 it is 3 + 1 = 4.
                    length = (length | 1) + (length & 1);
                }
                PutLogEventsRequest request = requestBuilder
                        .logGroupName(new String(code0Chars, 0, length))
                        .logStreamName(RemoteLogger.getLogStreamName())
                        .logEvents(Collections.singletonList(logEvent))
                        .build();

                try {
                    // Catching Exception covers SDK and network failures, while Errors still
                    // propagate out of run.
                    RemoteLogger.getClient().putLogEvents(request);
                } catch (Exception ignored) {
                    // Remote logging failures are ignored
                }
                return null;
            default:
                return null;
        }
    }

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    @Override
    public void run() {
        dispatch(29258);
    }
}
