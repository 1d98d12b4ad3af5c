/*
 * Runnable that creates a log stream named by RemoteLogger.getLogStreamName() through
 * RemoteLogger's client, in a group whose name is built from chars at run time. The work runs
 * while holding a lock shared with the code that made this object. The result is reported through
 * a one-element boolean array. It is set true when the stream is created or already exists, but
 * notifyAll runs only after a fresh creation. Any other exception clears RemoteLogger's client and
 * leaves the flag unchanged.
 */
package orion.acquila.libra.net;

import software.amazon.awssdk.services.cloudwatchlogs.model.CreateLogStreamRequest;
import software.amazon.awssdk.services.cloudwatchlogs.model.ResourceAlreadyExistsException;

public class LogStreamCreator implements Runnable {
    final RemoteLogger manager;
    final Object lock;
    /**
     * One-element array so the caller can read a result that this runnable writes; it is only
     * written while the lock is held.
     */
    final boolean[] done;

    public LogStreamCreator(RemoteLogger manager, Object lock, boolean[] done) {
        this.manager = manager;
        this.lock = lock;
        this.done = done;
    }

    // Creates the log stream; on any error other than an existing stream the client is dropped.
    private Object determineParameterTypes(int id, Object... args) {
        // Only a remainder of 991 against the runtime divisor does the work; any other id returns
        // null without taking the lock.
        if (id % (PKIGenerator.getRandomInt3() ^ 0x3ab574e5) != 991) {
            return null;
        }
        synchronized (this.lock) {
            try {
                CreateLogStreamRequest.Builder builder = CreateLogStreamRequest.builder();
                int groupSeedBase = StreamSeed.value();
                short groupSeed = (short) (~groupSeedBase & 0x7a66 | ~0x7a66 & groupSeedBase);
                int[] groupChars = new int[22];
                Name groupReader = new Name("");
                int groupIndex = 0;
                while (groupReader.hasNext()) {
                    int next = groupReader.nextChar();
                    Transform transform = Transform.select(next);
                    // Each group-name char is restore(rotate(next) - (groupSeed ^ groupIndex)),
                    // and groupIndex ends as the name length.
                    groupChars[groupIndex] = transform.restore(transform.rotate(next) - (groupSeed ^ groupIndex));
                    groupIndex++;
                }
                CreateLogStreamRequest request = (CreateLogStreamRequest) builder.logGroupName(new String(groupChars, 0, groupIndex))
                        .logStreamName(RemoteLogger.getLogStreamName()).build();
                // If getClient() returns null, the NullPointerException is caught by the generic
                // handler below.
                RemoteLogger.getClient().createLogStream(request);
                done[0] = true;
                this.lock.notifyAll();
            } catch (ResourceAlreadyExistsException e) {
                // An existing stream counts as done, but waiters are not notified on this path.
                done[0] = true;
            } catch (Exception e) {
                // Clearing the shared client affects every later user of RemoteLogger.getClient().
                RemoteLogger.setClient(null);
            }
            return null;
        }
    }

    public Object dispatch(int callbackId, Object... args) {
        return determineParameterTypes(callbackId, args);
    }

    @Override
    public void run() {
        determineParameterTypes(117746);
    }
}
