package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.constants.CardType;
import com.pelriren.pelnelin.enums.SCAType;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.TransactionResult;

public class ScaResultHandler implements Runnable {

    final TransactionErrorCallback owner;
    final Object payload;

    public ScaResultHandler(TransactionErrorCallback owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    // Runs the SCA handling only for a selector that maps to 0x3df.
    private Object handle(int selector, Object... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 0x3df) {
            return null;
        }
        TransactionTask2 task = owner.request;
        EmvElementList emv = (EmvElementList) payload;
        PelneLinController2 svc = task.controller;

        PelneLinController2.setCardAppList(svc, PelneLinController2.getController(svc).buildCardAppList(emv));
        PelneLinController2.setTransactionTypeName(svc, PelneLinController2.getController(svc).getTransactionTypeName(emv));

        if (task.cardType == CardType.Rupay) {
            int seed = XorMixerServ.getSeed();
            PelneLinLogger.d(TextDecoder.decode("", (short) (~seed & ~0x138b | 0x138b & seed)));
            PelneLinController2.getKernelBridge(svc).processData(PelneLinController2.getClient(svc).buildTagData(emv));

        } else {
            if (PelneLinController2.getClient(svc).hasPinEntry(emv)) {
                PelneLinController2.setProcessing(svc, false);
                try {
                    svc.processCardData(PelneLinController2.getClient(svc).buildTagData(emv), new TransactionCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                SCAType confirmedSCAType = PelneLinController2.getClient(svc).verifyPin(emv, PelneLinController2.getPinAppListener(svc));
                if (confirmedSCAType == SCAType.noSCA) {
                    confirmedSCAType = PelneLinController2.getClient(svc).decideScaType(PelneLinController2.getCardInfoOf(svc), emv);
                }
                PelneLinController2.setScaType(PelneLinController2.getInstance(), confirmedSCAType);

                StringBuilder message = new StringBuilder()
                        .append(CrashHandler.decryptString("", (short) (KeySlotTable.getHashSeedInt() ^ 0xffffe37e)))
                        .append(confirmedSCAType.name());
                int offsetSeed = OffsetProvider.getOffset();
                short key = (short) (~offsetSeed & 0x2fe0 | ~0x2fe0 & offsetSeed);
                int[] codePoints = new int[3];
                CharReader reader = new CharReader("");
                int offset = 0;
                while (reader.hasNext()) {
                    int ch = reader.nextChar();
                    Transform transform = Transform.select(ch);
                    codePoints[offset] = a_2.B(key, key, offset, transform.rotate(ch), transform);
                    offset++;
                }
                PelneLinLogger.i(message.append(new String(codePoints, 0, offset)).append(confirmedSCAType.ordinal()).toString());

                if (confirmedSCAType == SCAType.PIN) {
                    PelneLinController2.setProcessing(svc, true);
                    PelneLinController2.applyPinData(svc, PelneLinController2.getPinData(svc));

                    svc.onCardRemovedCheck();
                } else {
                    PelneLinController2.setProcessing(svc, confirmedSCAType == SCAType.reTAP);
                    PelneLinController2.getTimerOf(svc).stop();
                    PelneLinController2.getKernelBridge(svc).processData(PelneLinController2.getClient(svc).buildTagData(emv));

                    if (!task.repeated) {
                        TransactionResult tresult = new TransactionResult();
                        tresult.setRefusalCode(PelneLinController2.getClient(svc).extractPan(emv));
                        PelneLinController2.getTransactionListenerOf(svc).onCompleted(tresult);
                        RemoteLogger.getInstance().logResult(tresult);
                    }
                }
            }
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public void run() {
        handle(69815);
    }
}
