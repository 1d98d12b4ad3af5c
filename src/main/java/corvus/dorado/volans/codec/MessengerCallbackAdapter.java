package corvus.dorado.volans.codec;

import com.pelnelin.pin.sdk.IMessengerCallback;

/**
 * Passes the messenger callback's receive and send on to the owning client.
 */
class MessengerCallbackAdapter implements IMessengerCallback {
    /**
     * Routes receive and send by operation code.
     *
     * @param op   operation code
     * @param args variable arguments
     * @return result of the operation
     */
    private Object dispatchCall(int op, Object... args) {
        int k = op % (SeedRandom.nextInt2() ^ 0x4d9460dc);
        if (k == 784) {
            return PelneLinPinClient.getPendingData(owner);
        }
        if (k == 849) {
            byte[] data = (byte[]) args[0];
            PelneLinPinClient.sendPayload(owner, data);
            return null;
        }
        return null;
    }

    /**
     * External entry point.
     */
    public Object invoke(int op, Object... args) {
        return dispatchCall(op, args);
    }

    final PelneLinPinClient owner;

    public MessengerCallbackAdapter(PelneLinPinClient owner) {
        this.owner = owner;
    }

    @Override
    public byte[] receive() {
        return (byte[]) dispatchCall(12103);
    }

    @Override
    public void send(byte[] data) {
        dispatchCall(94488, data);
    }
}
