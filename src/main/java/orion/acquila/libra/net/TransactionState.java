/*
 * Holds a transaction's start and end times, sequence number, header bytes and payload bytes.
 * Every getter and setter goes through one handler, choosing a field by the remainder of a fixed
 * code against SeedMixer.nextInt() ^ 0x3ab574e5. Remainders 1 to 5 read a field and 6 to 10 write
 * one from e[0].
 */
package orion.acquila.libra.net;

public class TransactionState {

    private long startTime;
    private long endTime;
    private byte[] header;
    private byte[] payload;
    private long sequence;

    private Object handleField(int v, Object... e) {
        // Any remainder outside 1 to 10 changes nothing and returns null.
        switch (v % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                    return header;
            case 2:
                    return payload;
            case 3:
                    return startTime;
            case 4:
                    return endTime;
            case 5:
                    return sequence;
            case 6:
                    header = (byte[]) e[0];
                break;
            case 7:
                    payload = (byte[]) e[0];
                break;
            case 8:
                    // The long setters pass a boxed Long, so e[0] is cast back with (Long) and
                    // unboxed.
                    startTime = (Long) e[0];
                break;
            case 9:
                    endTime = (Long) e[0];
                break;
            case 10:
                    sequence = (Long) e[0];
                break;
        }

        return null;
    }

    public Object dispatch(int v, Object... e) {
        return handleField(v, e);
    }

    public void setSequence(long sequence) {
        handleField(45483, sequence);
    }

    public void setEndTime(long endTime) {
        handleField(29505, endTime);
    }

    public long getEndTime() {
        return (Long) handleField(49164);
    }

    public long getSequence() {
        return (Long) handleField(31959);
    }

    public void setStartTime(long startTime) {
        handleField(114305, startTime);
    }

    public void setPayload(byte[] payload) {
        // The array is wrapped explicitly so it arrives as e[0]; the handler stores that reference
        // as given.
        handleField(95869, new Object[]{payload});
    }

    public void setHeader(byte[] header) {
        handleField(83578, new Object[]{header});
    }

    public byte[] getHeader() {
        return (byte[]) handleField(17207);
    }

    public long getStartTime() {
        return (Long) handleField(87262);
    }

    public byte[] getPayload() {
        return (byte[]) handleField(33185);
    }
}
