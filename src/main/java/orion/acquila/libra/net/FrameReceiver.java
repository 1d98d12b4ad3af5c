package orion.acquila.libra.net;

/** Reads the answer to the last frame that FrameSender sent into the buffer and parses it; an empty answer has length 0. */
public final class FrameReceiver {
    public static ResponseHolder receive(byte[] buffer) {
        byte[] answer = FrameSender.answer == null ? new byte[0] : FrameSender.answer;
        int length = Math.min(answer.length, buffer.length);
        System.arraycopy(answer, 0, buffer, 0, length);
        ResponseHolder reply = TransactionDispatcher.parseResponse(answer);
        reply.setLength(length);
        return reply;
    }
}
