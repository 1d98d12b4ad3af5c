package orion.acquila.libra.net;

import com.pelriren.pelnelin.constants.CardType;
import com.pelriren.pelnelin.enums.SCAType;

import java.util.Map;

public class TransactionTask2 implements Runnable {
    final PelneLinController2 controller;
    final byte[] payload;
    final CardType cardType;
    final String reference;
    final Map extras;
    final PinData transactionResult;
    final boolean enabled;
    final SCAType scaType;
    final boolean repeated;

    private Object handle(int id, Object... args) {
        if (id % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        PelneLinController2 controller = this.controller;
        controller.sendRequest(PelneLinController2.getClient(controller).buildFinalResponse(payload, cardType, reference, extras, transactionResult, enabled, scaType), new TransactionErrorCallback(this));
        return null;
    }

    public TransactionTask2(PelneLinController2 controller, byte[] payload, CardType cardType, String reference, Map extras, PinData transactionResult, boolean enabled, SCAType scaType, boolean repeated) {
        this.controller = controller;
        this.payload = payload;
        this.cardType = cardType;
        this.reference = reference;
        this.extras = extras;
        this.transactionResult = transactionResult;
        this.enabled = enabled;
        this.scaType = scaType;
        this.repeated = repeated;
    }

    public Object call(int id, Object... args) {
        return handle(id, args);
    }

    @Override
    public void run() {
        handle(56296);
    }
}
