package orion.acquila.libra.net;

/** Sends a frame, as Launcher4 lays it out, through the shared controller's exchange; FrameReceiver reads the answer. */
public final class FrameSender {
    static byte[] answer;

    public static void send(ResponseHolder frame) {
        answer = PelneLinController.getSharedInstance().exchange(Launcher4.toBytes(frame));
    }
}
