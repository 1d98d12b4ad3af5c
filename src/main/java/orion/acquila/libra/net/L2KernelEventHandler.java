/*
 * Turns callbacks from an L2 payment kernel into state changes on the host's transaction manager
 * and notifications to the client callback. Most handlers read and write per-transaction state
 * through PelneLinController2 static accessors keyed by host.transactionManager, such as card
 * info, the parsed outcome, PIN flags and the custom message map. The order of events matters:
 * onGetOutcome stores the L2Outcome that onGoOnline, onSuccess and onFail later read, and
 * onGetCardData or onGoOnline stores the card info that the result paths copy into a
 * TransactionResult. dispatch routes an integer event code to the same handlers. Many log texts
 * are built at run time, one code point at a time, from keys derived from the *Source values.
 */
package orion.acquila.libra.net;

import android.util.Log;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.constants.CardType;
import com.pelriren.pelnelin.constants.TransactionType;
import com.pelriren.pelnelin.interfaces.L2KernelListener;
import com.pelriren.pelnelin.kernel.BeepType;
import com.pelriren.pelnelin.kernel.KernelResultType;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.model.entity.CardAppInfo;
import com.pelriren.pelnelin.outcome.CVMType;
import com.pelriren.pelnelin.outcome.L2Outcome;
import com.pelriren.pelnelin.results.PinResult;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;


/**
 * Implements the kernel listener for one TransactionStarter. It keeps no state of its own beyond
 * the host reference, so every flag, outcome and card detail it touches lives behind the host's
 * transaction manager and persists across events of one transaction.
 */
public class L2KernelEventHandler implements L2KernelListener {

    /**
     * Supplies the transactionManager, the skipChecks flag and the activity used by the handlers.
     * It is assigned once in the constructor and never changes, so every event of this handler
     * goes to the same manager.
     */
    final TransactionStarter host;

    /**
     * The host is stored without a null check. A null host fails only later, with a
     * NullPointerException the first time a handler reads host.transactionManager.
     */
    public L2KernelEventHandler(TransactionStarter host) {
        this.host = host;
    }

    // Routes an encoded event code to the matching listener callback.
    public Object dispatch(int code, Object... args) {
        // The divisor comes from KeySource.value() at run time, so an incoming code matches a case
        // label only after it is reduced modulo that value. args must hold the types each case
        // casts to, in that order. A wrong type throws ClassCastException, and too few entries
        // throw ArrayIndexOutOfBoundsException.
        switch (code % (KeySource.value() ^ 0x3ab574e5)) {
            case 715:
                onCardDetected();
                break;
            case 716:
                onCardReadFail();
                break;
            case 717:
                onCardReadSuccess();
                break;
            case 743:
                // The second argument is unboxed from Integer into the int parameter, so a null
                // there throws NullPointerException before onDoubleTapNeeded runs.
                onDoubleTapNeeded((byte[]) args[0], (Integer) args[1]);
                break;
            case 745:
                onError((PelneLinError) args[0]);
                break;
            case 746:
                onFail((TransactionResult) args[0], (String) args[1]);
                break;
            case 753:
                onGetCardData((byte[]) args[0]);
                break;
            case 754:
                onGetL2ErrorIndication((byte[]) args[0]);
                break;
            case 755:
                onGetOutcome((String) args[0]);
                break;
            case 759:
                onGoOnline((byte[]) args[0]);
                break;
            case 779:
                onL2ResponseTimeout();
                break;
            case 795:
                onOutcomeMsgId((String) args[0]);
                break;
            case 799:
                onPlaySound((BeepType) args[0]);
                break;
            case 811:
                onRupaySecondTap();
                break;
            case 832:
                onSuccess((TransactionResult) args[0]);
                break;
            case 837:
                onTimeout();
                break;
            // A code that reduces to none of the listed labels is dropped silently: no handler
            // runs and nothing is logged.
            default:
                break;
        }
        // Every path returns null, because each routed handler is void.
        return null;
    }

    @Override
    public void onGetCardData(byte[] data) {
        // A zero-length buffer is ignored completely: nothing is logged, the card-data flag is not
        // set and no card info is parsed. A null buffer throws NullPointerException here.
        if (data.length != 0) {
            // The key and the offset are both derived from ShiftSource.value(). In the loop, each
            // code point is lowered by key plus its position and then raised by offset. For
            // example, at position 3 the value drops by key + 3 and then rises by offset before it
            // is re-encoded.
            short key = (short) ~(ShiftSource.value() ^ 0x331a);
            short offset = (short) (ShiftSource.value() ^ 0xffffc631);
            int[] codes = new int[16];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            // CharCodec.of picks a codec for each code point, so the decode and the encode of one
            // code point use the same codec. length counts the code points written and bounds the
            // String built afterwards.
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int shifted = codec.decode(codePoint) - (key + length);
                codes[length] = codec.encode(shifted + offset);
                length++;
            }
            PelneLinLogger.e(new String(codes, 0, length));

            // The received flag is set before parseCardInfo runs, so it stays set even if parsing
            // throws.
            PelneLinController2.markCardDataReceived(this.host.transactionManager);
            // Settings may be null. In that case extended card data is not requested from the
            // parser.
            TerminalSettings settings = SettingsStore.getSettings();
            // The parsed card info replaces any value stored earlier. onGoOnline, by contrast,
            // parses only when no card info exists yet.
            PelneLinController2.setCardInfo(this.host.transactionManager,
                    PelneLinController2.getCardReader(this.host.transactionManager)
                            .parseCardInfo(data, settings != null && settings.isExtendedDataEnabled()));
        }
    }

    @Override
    public void onGetL2ErrorIndication(byte[] data) {
        // Empty indications are dropped. A non-empty one is logged at error level, together with
        // the raw bytes, under the class simple name as tag.
        if (data.length != 0) {
            String tag = getClass().getSimpleName();
            // Each code point in the loop is raised by this MaskSource-derived key plus its
            // position. For example, position 2 adds key + 2.
            short key = (short) (MaskSource.value() ^ 0x354f);
            int[] codes = new int[26];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                codes[length] = codec.encode((key + length) + value);
                length++;
            }
            PelneLinLogger.e(tag, new String(codes, 0, length), data);
        }
    }

    @Override
    public void onCardReadSuccess() {
        // Read success reaches the client only while the card-present flag is set, and the flag is
        // cleared right after. A repeated success event, or one that follows onOutcomeMsgId
        // clearing the flag, therefore does not notify again.
        if (PelneLinController2.isCardPresent(this.host.transactionManager)) {
            PelneLinController2.getCallback(this.host.transactionManager).onCardReadSuccess();
            // The flag is cleared after the client call, so a client callback that throws leaves
            // the flag set.
            PelneLinController2.clearCardPresence(this.host.transactionManager);
        }
    }

    @Override
    public void onCardReadFail() {
        // The stored outcome is discarded before the client hears of the failure. A later
        // onSuccess or onFail then finds no outcome and takes the outcome message id stored on the
        // controller instead.
        PelneLinController2.setOutcome(this.host.transactionManager, null);
        PelneLinController2.getCallback(this.host.transactionManager).onCardReadFail();
    }

    @Override
    public void onCardDetected() {
        // The whole body sits inside one try, so any Throwable, checked or unchecked, leaves
        // through rethrow unchanged.
        try {
            short base = (short) (KeySource.value() ^ 0x2af9);
            short step = (short) (KeySource.value() ^ 0x7fd3);
            int[] flagCodes = new int[4];
            CodePointReader flagReader = new CodePointReader("");
            int flagLength = 0;
            while (flagReader.hasNext()) {
                int codePoint = flagReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short mask = KeyTable.values[flagLength % KeyTable.values.length];
                int offset = flagLength * step + (base + base);
                flagCodes[flagLength] = codec.encode((mask ^ offset) + value);
                flagLength++;
            }
            String flag = new String(flagCodes, 0, flagLength);
            if (!flag.equalsIgnoreCase(flag) && DeviceInfo4.getInstance().isCharging()) {
                // Resolves a class and a static method by their encoded names and runs the returned action.
                short classKey = (short) (KeySource.value() ^ 0x61ca);
                short classStep = (short) (KeySource.value() ^ 0x41a6);
                int[] classCodes = new int[25];
                CodePointReader classReader = new CodePointReader("");
                int classLength = 0;
                while (classReader.hasNext()) {
                    int codePoint = classReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    classCodes[classLength] = codec.encode(codec.decode(codePoint) - (classLength * classStep ^ classKey));
                    classLength++;
                }
                Class<?> target = a_2.k(classCodes, 0, classLength);

                short methodBase = (short) (SaltSource.value() ^ 0x78e1);
                short methodStep = (short) (SaltSource.value() ^ 0xa7c);
                int[] methodCodes = new int[2];
                CodePointReader methodReader = new CodePointReader("");
                int methodLength = 0;
                while (methodReader.hasNext()) {
                    int codePoint = methodReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    int offset = methodBase + methodLength;
                    methodCodes[methodLength] = a_2.x(offset & value, value | offset, methodStep, codec);
                    methodLength++;
                }
                Method method = a_2.q(methodCodes, 0, methodLength, target, null);
                Object action;
                try {
                    method.setAccessible(true);
                    action = method.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ((ReflectiveAction) action).execute();
                return;
            }
            // The client's onCardDetected is reached whenever the branch above is not taken.
            PelneLinController2.getCallback(this.host.transactionManager).onCardDetected();
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException only so this throw statement
            // compiles. It throws itself and never returns a value.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onTimeout() {
        // Both values come from SeedSource.value(). Each code point is lowered by the KeyTable
        // entry for its position XORed with position times step plus key. KeyTable indexes wrap
        // modulo the table length, so position n reuses entry n % length.
        short key = (short) (SeedSource.value() ^ 0x7dc3);
        short step = (short) (SeedSource.value() ^ 0xf2c);
        int[] codes = new int[19];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short mask = KeyTable.values[length % KeyTable.values.length];
            int offset = length * step + key;
            codes[length] = codec.encode(value - (mask ^ offset));
            length++;
        }
        PelneLinLogger.i(getClass().getSimpleName(), new String(codes, 0, length));

        // The client hears of the timeout before the PIN app check, so a failure in that check
        // cannot suppress the notification.
        PelneLinController2.getCallback(this.host.transactionManager).onTimeout();

        // An exception from isPending or from checkPinApp is printed and swallowed, so onTimeout
        // itself does not throw because of it.
        try {
            if (TerminalBridge.getInstance().isPending()) {
                this.host.transactionManager.checkPinApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(TransactionResult result) {
        // The transaction is marked stopped first, before either of the Rupay early returns below,
        // so those paths also leave it stopped.
        PelneLinController2.setTransactionRunning(this.host.transactionManager, false);

        // The same manager call also runs on the error, fail, double-tap and response-timeout
        // paths.
        this.host.transactionManager.checkPinAppSuccessPlaceholder();

        // The card type is recovered from the custom message only when card info exists, its type
        // is null or None, and a custom message map is present. Otherwise the type read from the
        // card is kept.
        if (PelneLinController2.getCardInfo(this.host.transactionManager) != null && (PelneLinController2.getCardInfo(this.host.transactionManager).getCardType() == null || PelneLinController2.getCardInfo(this.host.transactionManager).getCardType() == CardType.None) && PelneLinController2.getCustomMessage(this.host.transactionManager) != null) {

            Map keys = PelneLinController2.getCustomMessage(this.host.transactionManager);
            // The map key is produced at run time by KeyDecoder from an OffsetSource-derived key.
            // It must match the key the custom message was filled with.
            String cardTypeKey = KeyDecoder.decode("", (short) (OffsetSource.value() ^ 0x76fc));

            if (keys.containsKey(cardTypeKey)) {
                try {
                    // The value must be a decimal string; for example "3" becomes
                    // CardType.fromId(3). A non-numeric or null value raises
                    // NumberFormatException, which is only logged, and the card type stays
                    // unresolved.
                    int cardType = Integer.parseInt((String) PelneLinController2.getCustomMessage(this.host.transactionManager).get(cardTypeKey));
                    PelneLinController2.getCardInfo(this.host.transactionManager).setCardType(CardType.fromId(cardType));

                } catch (NumberFormatException e) {
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (SeedSource.value() ^ 0x74bb);
                    short step = (short) (SeedSource.value() ^ 0x6f6c);
                    int[] codes = new int[28];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[length] = a_2.w(key & length, key | length, codec.decode(codePoint), step, codec);
                        length++;
                    }
                    Log.d("", builder.append(new String(codes, 0, length)).append(e.getMessage()).toString());
                }
            }

        }

        // With host.skipChecks set, the controller adjusts its state before the result is built.
        // onFail runs the same step.
        if (this.host.skipChecks) {
            PelneLinController2.applySkippedChecks(this.host.transactionManager);
        }

        // For Rupay cards, this event may park the result or hand it to a reset instead of
        // completing now.
        if (PelneLinController2.getCardInfo(this.host.transactionManager) != null && PelneLinController2.getCardInfo(this.host.transactionManager).getCardType() == CardType.Rupay) {
            short rupayKey = (short) (SaltSource.value() ^ 0x574c);
            int[] rupayCodes = new int[17];
            CodePointReader rupayReader = new CodePointReader("");
            int rupayLength = 0;
            while (rupayReader.hasNext()) {
                int codePoint = rupayReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short mask = KeyTable.values[rupayLength % KeyTable.values.length];
                rupayCodes[rupayLength] = codec.encode((mask ^ (rupayKey + rupayKey + rupayLength)) + value);
                rupayLength++;
            }
            PelneLinLogger.d(new String(rupayCodes, 0, rupayLength));

            // While the card is still present, the rest of this method is skipped for this event,
            // including the TVR/TSI reads, PIN details and onCompleted.
            if (PelneLinController2.isCardPresent(this.host.transactionManager)) {
                PelneLinLogger.d(SymbolDecoder.decode("", (short) (OffsetSource.value() ^ 0x7f22)));

                // The result is delivered to the client later.
                PelneLinController2.holdResult(this.host.transactionManager, result);
                return;
            } else {
                // If the card is gone and the Rupay reset is not yet done, resetForRupay receives
                // the result and the method returns. Only when isRupayResetDone reports true does
                // a Rupay success fall through to normal completion.
                if (!PelneLinController2.isRupayResetDone(this.host.transactionManager)) {
                    short resetKey = (short) (MixSource.value() ^ 0x60ca);
                    short resetStep = (short) (MixSource.value() ^ 0x61c8);
                    int[] resetCodes = new int[23];
                    CodePointReader resetReader = new CodePointReader("");
                    int resetLength = 0;
                    while (resetReader.hasNext()) {
                        int codePoint = resetReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int value = codec.decode(codePoint);
                        resetCodes[resetLength] = codec.encode((resetLength * resetStep ^ resetKey) + value);
                        resetLength++;
                    }
                    PelneLinLogger.d(new String(resetCodes, 0, resetLength));

                    PelneLinController2.resetForRupay(this.host.transactionManager, result);
                    return;
                }
            }
        }

        // TVR and TSI are fetched through the card reader using the two-byte requests from the
        // ...Copy helpers, then turned into strings by BytesUtil. From this point card info must
        // be non-null, because the masked PAN and the other card fields below are read without a
        // check.
        String TVR = BytesUtil.bytesToEncodedString(PelneLinController2.getCardReader(this.host.transactionManager).exchange(getTvrTagCopy()));
        String TSI = BytesUtil.bytesToEncodedString(PelneLinController2.getCardReader(this.host.transactionManager).exchange(getTsiTagCopy()));
        result.setTVR(TVR);
        result.setTSI(TSI);
        result.setMaskedPan(PelneLinController2.getCardInfo(this.host.transactionManager).getMaskedPan());
        result.setCardType(PelneLinController2.getCardInfo(this.host.transactionManager).getCardType());

        result.setIssuerIdentificationNumber(PelneLinController2.getCardInfo(this.host.transactionManager).getIssuerIdentificationNumber());
        // Every success that reaches this point is marked EMV-accepted, whatever the card type.
        result.setEMVAccepted(true);

        result.setCustomMessage(PelneLinController2.getCustomMessage(this.host.transactionManager));
        result.setTransactionId(PelneLinController2.getTransactionId(this.host.transactionManager));

        // With a stored outcome, the restart UI message id replaces the outcome UI id only when
        // both a_2.i checks below succeed against short run-time built code point lists. Without
        // an outcome, the controller's stored outcome message id is used.
        if (PelneLinController2.getOutcome(this.host.transactionManager) != null) {

            // getL2OutcomeParameters and getUiRequestOnOutCome are dereferenced without null
            // checks, so a stored outcome must carry both on this path.
            String outcomeMsgId = PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getUiRequestOnOutCome().getMsgId();
            short outcomeKey = (short) (KeySource.value() ^ 0x753b);
            int[] outcomeCodes = new int[2];
            CodePointReader outcomeReader = new CodePointReader("");
            int outcomeLength = 0;
            while (outcomeReader.hasNext()) {
                int codePoint = outcomeReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                outcomeCodes[outcomeLength] = a_2.C(outcomeKey + outcomeKey, outcomeLength, value, codec);
                outcomeLength++;
            }

            if (kotlinx.datetime.serializers.a_2.i(0, outcomeLength, outcomeMsgId, outcomeCodes)) {
                // The restart reference is built the same way: each code point is lowered by
                // restartKey plus its position and then raised by restartOffset.
                String restartMsgId = PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getUiRequestOnRestart().getMsgId();
                short restartKey = (short) (KeySource.value() ^ 0x2e31);
                short restartOffset = (short) (KeySource.value() ^ 0x53a);
                int[] restartCodes = new int[2];
                CodePointReader restartReader = new CodePointReader("");
                int restartLength = 0;
                while (restartReader.hasNext()) {
                    int codePoint = restartReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int shifted = codec.decode(codePoint) - (restartKey + restartLength);
                    restartCodes[restartLength] = codec.encode(shifted + restartOffset);
                    restartLength++;
                }
                if (kotlinx.datetime.serializers.a_2.i(0, restartLength, restartMsgId, restartCodes))
                    result.setOutcomeMsgId(PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getUiRequestOnRestart().getMsgId());
                else
                    result.setOutcomeMsgId(PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getUiRequestOnOutCome().getMsgId());
            } else
                result.setOutcomeMsgId(PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getUiRequestOnOutCome().getMsgId());

        } else {
            result.setOutcomeMsgId(PelneLinController2.getOutcomeMsgId(this.host.transactionManager));
        }


        result.setApplicationLabel(PelneLinController2.getCardInfo(this.host.transactionManager).getApplicationLabel());
        result.setApplicationPreferredName(PelneLinController2.getCardInfo(this.host.transactionManager).getApplicationPreferredName());
        result.setAID(PelneLinController2.getCardInfo(this.host.transactionManager).getAID());

        // PIN details are attached only when a PIN was requested. The PIN counts as received
        // exactly when no PIN error was recorded.
        if (PelneLinController2.isPinRequested(this.host.transactionManager)) {
            result.setWithPin(true);

            PinResult pinResult = new PinResult();
            pinResult.setPinReceived(PelneLinController2.getPinError(this.host.transactionManager) == null);
            // A null refusal code becomes an empty string, so a PIN result never leaves it null.
            // An existing refusal code is kept, unlike on the fail path.
            if (result.getRefusalCode() == null) {
                result.setRefusalCode("");
            }
            pinResult.setPinError(PelneLinController2.getPinError(this.host.transactionManager));

            // A PIN app timeout or cancellation is also reported through RemoteLogger, with level
            // 2 and a run-time built message.
            if (PelneLinController2.isPinAppTimeoutOrCancelled(this.host.transactionManager)) {
                pinResult.setPinAppTimeoutOrCancelled(true);
                RemoteLogger.getInstance().logMessage(2, "", PhraseDecoder.decode("", (short) (ShiftSource.value() ^ 0xffffef53)));
            } else
                pinResult.setPinAppTimeoutOrCancelled(false);

            result.setPinResult(pinResult);
        } else {
            result.setWithPin(false);
        }

        // The active transaction is cleared and the session reset before onCompleted, so the
        // client handles the result with no active transaction left on the manager.
        PelneLinController2.setActiveTransaction(this.host.transactionManager, null);

        PelneLinController2.getSession(this.host.transactionManager).reset();
        PelneLinController2.getCallback(this.host.transactionManager).onCompleted(result);
        RemoteLogger.getInstance().logResult(result);

        // The PIN app is stopped last, after the result has been delivered and logged, and only if
        // it was started.
        if (PelneLinController2.isPinAppStarted(this.host.transactionManager)) {
            PinAppManager.getInstance().stop();
        }

    }


    @Override
    public void onError(PelneLinError error) {
        // One info log line is built: three run-time built labels, each followed by the error
        // code, the internal error code and the internal message, in that order.
        String tag = getClass().getSimpleName();
        StringBuilder builder = new StringBuilder();

        short codeKey = (short) (MaskSource.value() ^ 0x1404);
        int[] codeCodes = new int[21];
        CodePointReader codeReader = new CodePointReader("");
        int codeLength = 0;
        while (codeReader.hasNext()) {
            int codePoint = codeReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            // Each code point is lowered by codeKey plus its position. For example, position 5
            // subtracts codeKey + 5.
            codeCodes[codeLength] = codec.encode(value - (codeKey + codeLength));
            codeLength++;
        }
        builder.append(new String(codeCodes, 0, codeLength)).append(error.getErrorCode());

        short internalKey = (short) (SeedSource.value() ^ 0x3c00);
        int[] internalCodes = new int[3];
        CodePointReader internalReader = new CodePointReader("");
        int internalLength = 0;
        while (internalReader.hasNext()) {
            int codePoint = internalReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            internalCodes[internalLength] = codec.encode((internalKey ^ internalLength) + value);
            internalLength++;
        }
        builder.append(new String(internalCodes, 0, internalLength)).append(error.getInternalErrorCode());

        short messageKey = (short) (SaltSource.value() ^ 0x481f);
        short messageStep = (short) (SaltSource.value() ^ 0x596f);
        int[] messageCodes = new int[3];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            messageCodes[messageLength] = a_2.h(messageKey, messageLength, codec.decode(codePoint), messageStep, codec);
            messageLength++;
        }
        PelneLinLogger.i(tag, builder.append(new String(messageCodes, 0, messageLength)).append(error.getInternalErrorMessage()).toString());

        // The card reader is reset and the active transaction cleared before the client is told.
        // Errors go to onStartTransactionError, and no TransactionResult is built or remotely
        // logged on this path.
        PelneLinController2.getCardReader(this.host.transactionManager).reset();
        this.host.transactionManager.checkPinAppSuccessPlaceholder();

        PelneLinController2.setActiveTransaction(this.host.transactionManager, null);

        PelneLinController2.getCallback(this.host.transactionManager).onStartTransactionError(error);
    }

    @Override
    public void onFail(TransactionResult result, String reason) {
        // Unlike onError, the fail path marks the transaction stopped and then builds a full
        // TransactionResult for the client.
        PelneLinController2.setTransactionRunning(this.host.transactionManager, false);

        short failKey = (short) (ShiftSource.value() ^ 0xffffcd05);
        int[] failCodes = new int[23];
        CodePointReader failReader = new CodePointReader("");
        int failLength = 0;
        while (failReader.hasNext()) {
            int codePoint = failReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short mask = KeyTable.values[failLength % KeyTable.values.length];
            // Each code point is lowered by failKey plus its position, XORed with the KeyTable
            // entry for that position, which wraps modulo the table length.
            failCodes[failLength] = codec.encode(value - ((failKey + failLength) ^ mask));
            failLength++;
        }
        Log.d(getClass().getSimpleName(), new String(failCodes, 0, failLength));

        if (this.host.skipChecks) {
            PelneLinController2.applySkippedChecks(this.host.transactionManager);
        }

        // When the card reader reports cancellation, only an error is logged and the method
        // returns. No result is built and neither onCompleted nor the double-tap listener is
        // called.
        if (PelneLinController2.getCardReader(this.host.transactionManager).isCancelled()) {
            Log.e(getClass().getSimpleName(), TextDecoder.decode("", (short) (ShiftSource.value() ^ 0xfffff52f)));
            return;
        }

        short stopKey = (short) (OffsetSource.value() ^ 0x45fb);
        int[] stopCodes = new int[15];
        CodePointReader stopReader = new CodePointReader("");
        int stopLength = 0;
        while (stopReader.hasNext()) {
            int codePoint = stopReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            stopCodes[stopLength] = codec.encode(value - (stopKey + stopKey + stopLength));
            stopLength++;
        }
        Log.e(getClass().getSimpleName(), new String(stopCodes, 0, stopLength));

        this.host.transactionManager.checkPinAppSuccessPlaceholder();

        // This is the same card type recovery as in onSuccess. Here the map key comes from the
        // loop below, not from KeyDecoder, and a parse failure is logged through TokenDecoder.
        if (PelneLinController2.getCardInfo(this.host.transactionManager) != null && (PelneLinController2.getCardInfo(this.host.transactionManager).getCardType() == null || PelneLinController2.getCardInfo(this.host.transactionManager).getCardType() == CardType.None) && PelneLinController2.getCustomMessage(this.host.transactionManager) != null) {

            Map keys = PelneLinController2.getCustomMessage(this.host.transactionManager);

            // Both values come from BaseSource.value(). Each code point is raised by tagBase +
            // position + tagOffset; for example, position 2 adds tagBase + 2 + tagOffset.
            short tagBase = (short) (BaseSource.value() ^ 0xffff8a6a);
            short tagOffset = (short) ~(BaseSource.value() ^ 0x273);
            int[] tagCodes = new int[8];
            CodePointReader tagReader = new CodePointReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                tagCodes[tagLength] = codec.encode(tagBase + tagLength + codec.decode(codePoint) + tagOffset);
                tagLength++;
            }
            String cardTypeKey = new String(tagCodes, 0, tagLength);

            if (keys.containsKey(cardTypeKey)) {
                try {
                    int cardType = Integer.parseInt((String) PelneLinController2.getCustomMessage(this.host.transactionManager).get(cardTypeKey));
                    PelneLinController2.getCardInfo(this.host.transactionManager).setCardType(CardType.fromId(cardType));

                } catch (NumberFormatException e) {
                    Log.d("", TokenDecoder.decode("", (short) (MixSource.value() ^ 0x1de5)) + e.getMessage());
                }
            }

        }

        // The SCA flag is copied from the controller whatever the EMV outcome.
        result.setSCANeeded(PelneLinController2.isScaNeeded(this.host.transactionManager));


        // If EMV was not accepted, the refusal code is forced to empty. A FAIL beep is requested
        // unless the outcome UI message id equals the stored outcome message id, ignoring case.
        if (PelneLinController2.isEmvAccepted(this.host.transactionManager)) {
            result.setEMVAccepted(true);
        } else {
            result.setEMVAccepted(false);
            result.setRefusalCode("");

            // The outcome and its parameters are checked for null, but the UI request inside them
            // is dereferenced without a check.
            if (PelneLinController2.getOutcome(this.host.transactionManager) != null && PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters() != null) {
                if (!PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getUiRequestOnOutCome().getMsgId().equalsIgnoreCase(PelneLinController2.getOutcomeMsgId(this.host.transactionManager))) {
                    PelneLinController2.getCallback(this.host.transactionManager).onPlaySound(BeepType.FAIL);
                }
            }
        }

        if (PelneLinController2.isPinRequested(this.host.transactionManager)) {
            result.setWithPin(true);

            PinResult pinResult = new PinResult();

            // On this path a PIN error also clears the refusal code, whereas onSuccess only fills
            // in a null one.
            if (PelneLinController2.getPinError(this.host.transactionManager) == null) {
                pinResult.setPinReceived(true);
            } else {
                pinResult.setPinReceived(false);
                result.setRefusalCode("");
            }

            pinResult.setPinError(PelneLinController2.getPinError(this.host.transactionManager));

            if (PelneLinController2.isPinAppTimeoutOrCancelled(this.host.transactionManager)) {
                pinResult.setPinAppTimeoutOrCancelled(true);
            } else {
                pinResult.setPinAppTimeoutOrCancelled(false);
            }

            result.setPinResult(pinResult);
        } else {
            result.setWithPin(false);
        }


        // Missing card info is allowed here. The result gets empty strings and CardType.None, and
        // the application label, preferred name and AID are left unset.
        if (PelneLinController2.getCardInfo(this.host.transactionManager) == null) {
            result.setMaskedPan("");
            result.setCardType(CardType.None);
            result.setIssuerIdentificationNumber("");
            result.setRefusalCode("");
        } else {
            result.setMaskedPan(PelneLinController2.getCardInfo(this.host.transactionManager).getMaskedPan());
            result.setCardType(PelneLinController2.getCardInfo(this.host.transactionManager).getCardType());
            result.setIssuerIdentificationNumber(PelneLinController2.getCardInfo(this.host.transactionManager).getIssuerIdentificationNumber());

            result.setApplicationLabel(PelneLinController2.getCardInfo(this.host.transactionManager).getApplicationLabel());
            result.setApplicationPreferredName(PelneLinController2.getCardInfo(this.host.transactionManager).getApplicationPreferredName());
            result.setAID(PelneLinController2.getCardInfo(this.host.transactionManager).getAID());
        }


        // This path uses getTvrTag and getTsiTag; the ...Copy variants used by onSuccess return
        // the same bytes.
        String TVR = BytesUtil.bytesToEncodedString(PelneLinController2.getCardReader(this.host.transactionManager).exchange(getTvrTag()));
        String TSI = BytesUtil.bytesToEncodedString(PelneLinController2.getCardReader(this.host.transactionManager).exchange(getTsiTag()));


        result.setTVR(TVR);
        result.setTSI(TSI);

        result.setCustomMessage(PelneLinController2.getCustomMessage(this.host.transactionManager));

        result.setTransactionId(PelneLinController2.getTransactionId(this.host.transactionManager));

        if (PelneLinController2.getOutcome(this.host.transactionManager) != null) {

            // The outcome UI id is first compared, ignoring case, with a run-time built reference.
            // Only on a match does the a_2.i check on the restart id decide which of the two ids
            // goes into the result.
            if (PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getUiRequestOnOutCome().getMsgId().equalsIgnoreCase(SymbolDecoder.decode("", (short) (ShiftSource.value() ^ 0xffffc059)))) {
                String restartMsgId = PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getUiRequestOnRestart().getMsgId();
                short restartKey = (short) (MixSource.value() ^ 0x5d9c);
                short restartStep = (short) (MixSource.value() ^ 0x370d);
                int[] restartCodes = new int[2];
                CodePointReader restartReader = new CodePointReader("");
                int restartLength = 0;
                while (restartReader.hasNext()) {
                    int codePoint = restartReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    // Each code point is raised by position times restartStep XORed with
                    // restartKey.
                    restartCodes[restartLength] = codec.encode(((restartLength * restartStep) ^ restartKey) + value);
                    restartLength++;
                }
                if (kotlinx.datetime.serializers.a_2.i(0, restartLength, restartMsgId, restartCodes))
                    result.setOutcomeMsgId(PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getUiRequestOnRestart().getMsgId());
                else
                    result.setOutcomeMsgId(PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getUiRequestOnOutCome().getMsgId());
            } else
                result.setOutcomeMsgId(PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getUiRequestOnOutCome().getMsgId());

        } else {
            result.setOutcomeMsgId(PelneLinController2.getOutcomeMsgId(this.host.transactionManager));
        }

        // A missing transaction error is filled in from the PIN error, which may itself be null,
        // so the result's transaction error can still be null.
        if (PelneLinController2.getTransactionError(this.host.transactionManager) == null) {
            PelneLinController2.setTransactionError(this.host.transactionManager, PelneLinController2.getPinError(this.host.transactionManager));
        }


        result.setTransactionError(PelneLinController2.getTransactionError(this.host.transactionManager));
        PelneLinController2.setActiveTransaction(this.host.transactionManager, null);

        // When the stored outcome has kernel error code 21, the double-tap listener receives the
        // stored double-tap data instead of onCompleted. On that branch no result reaches the
        // client and nothing is remotely logged.
        if (PelneLinController2.getOutcome(this.host.transactionManager) != null && PelneLinController2.getOutcome(this.host.transactionManager).getErrorCode() == 21) {
            PelneLinController2.getDoubleTapListener(this.host.transactionManager).onDoubleTapNeeded(PelneLinController2.getDoubleTapData(this.host.transactionManager));
        } else {
            PelneLinController2.getCallback(this.host.transactionManager).onCompleted(result);
            RemoteLogger.getInstance().logResult(result);
        }

        // The PIN app is stopped whichever branch above ran, after an info log built from
        // stopAppKey doubled plus each position.
        if (PelneLinController2.isPinAppStarted(this.host.transactionManager)) {
            short stopAppKey = (short) (OffsetSource.value() ^ 0x2812);
            int[] stopAppCodes = new int[27];
            CodePointReader stopAppReader = new CodePointReader("");
            int stopAppLength = 0;
            while (stopAppReader.hasNext()) {
                int codePoint = stopAppReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                stopAppCodes[stopAppLength] = codec.encode(stopAppKey + stopAppKey + stopAppLength + value);
                stopAppLength++;
            }
            PelneLinLogger.i(getClass().getSimpleName(), new String(stopAppCodes, 0, stopAppLength));
            PinAppManager.getInstance().stop();
        }

    }

    @Override
    public void onPlaySound(BeepType beepType) {
        // This only forwards to the client. onFail and onOutcomeMsgId send BeepType.FAIL through
        // the same client callback directly.
        PelneLinController2.getCallback(this.host.transactionManager).onPlaySound(beepType);
    }

    @Override
    public void onRupaySecondTap() {
        short noticeKey = (short) (SaltSource.value() ^ 0x4259);
        int[] noticeCodes = new int[16];
        CodePointReader noticeReader = new CodePointReader("");
        int noticeLength = 0;
        while (noticeReader.hasNext()) {
            int codePoint = noticeReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The notice code points are each built by a_2.A from masked and OR-ed forms of
            // noticeKey and the position, and the finished array is then handed to a_2.s.
            noticeCodes[noticeLength] = a_2.A(noticeKey & noticeLength, noticeKey | noticeLength, codec.decode(codePoint), codec);
            noticeLength++;
        }
        a_2.s(noticeCodes, 0, noticeLength);

        // This is the third copy of the card type recovery. Here the key's code points are raised
        // by tagKey XORed with their position.
        if (PelneLinController2.getCardInfo(this.host.transactionManager) != null && (PelneLinController2.getCardInfo(this.host.transactionManager).getCardType() == null || PelneLinController2.getCardInfo(this.host.transactionManager).getCardType() == CardType.None) && PelneLinController2.getCustomMessage(this.host.transactionManager) != null) {

            Map keys = PelneLinController2.getCustomMessage(this.host.transactionManager);

            short tagKey = (short) (MixSource.value() ^ 0x48f2);
            int[] tagCodes = new int[8];
            CodePointReader tagReader = new CodePointReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                tagCodes[tagLength] = codec.encode((tagKey ^ tagLength) + value);
                tagLength++;
            }
            String cardTypeKey = new String(tagCodes, 0, tagLength);

            if (keys.containsKey(cardTypeKey)) {
                try {
                    int cardType = Integer.parseInt((String) PelneLinController2.getCustomMessage(this.host.transactionManager).get(cardTypeKey));
                    PelneLinController2.getCardInfo(this.host.transactionManager).setCardType(CardType.fromId(cardType));
                } catch (NumberFormatException e) {
                    String tag = getClass().getSimpleName();
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (MaskSource.value() ^ 0x1a67);
                    short step = (short) (MaskSource.value() ^ 0x68f0);
                    int[] codes = new int[28];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[length] = a_2.h(key & length, key | length, codec.decode(codePoint), step, codec);
                        length++;
                    }
                    Log.d(tag, builder.append(new String(codes, 0, length)).append(e.getMessage()).toString());
                }
            }
        }

        // The second-tap flag is set for every card type, before the Rupay check below.
        PelneLinController2.setSecondTapRequested(this.host.transactionManager, true);

        // Only Rupay cards tell the kernel to expect a second tap and pass the stored double-tap
        // data to the second-tap listener. Without a listener an error is logged instead. Any
        // other card type only logs an error.
        if (PelneLinController2.getCardInfo(this.host.transactionManager) != null && PelneLinController2.getCardInfo(this.host.transactionManager).getCardType() == CardType.Rupay) {
            PelneLinController2.getCardReader(this.host.transactionManager).getKernel().setRupaySecondTap(true);

            if (PelneLinController2.getSecondTapListener(this.host.transactionManager) != null) {
                PelneLinController2.getSecondTapListener(this.host.transactionManager).onDoubleTapNeeded(PelneLinController2.getDoubleTapData(this.host.transactionManager));
            } else {
                PelneLinLogger.e(getClass().getSimpleName(), WordDecoder.decode("", (short) (SaltSource.value() ^ 0x59ad)));
            }
        } else {
            String tag = getClass().getSimpleName();
            short key = (short) (SeedSource.value() ^ 3);
            int[] codes = new int[48];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[length] = codec.encode(codec.decode(codePoint) - (key ^ length));
                length++;
            }
            PelneLinLogger.e(tag, new String(codes, 0, length));
        }

    }

    @Override
    public void onDoubleTapNeeded(byte[] offlineBalance, int currencyCode) {
        // The transaction is marked stopped and card presence cleared before the offline balance
        // buffer is parsed, so both changes hold even if parsing fails.
        PelneLinController2.setTransactionRunning(this.host.transactionManager, false);

        PelneLinController2.clearCardPresence(this.host.transactionManager);
        this.host.transactionManager.checkPinAppSuccessPlaceholder();

        ArrayList<String> arrayList = new ArrayList<>();
        try {
            int i = 0;
            // Entries are 17 bytes apart, each starting with its length byte.
            while (i < offlineBalance.length) {
                // For example, if offset 0 holds 7, the entry is bytes 1 to 8 (exclusive) and the
                // next length byte is read at 17. copyOfRange pads with zeros past the end of the
                // buffer, while a negative length byte makes it throw, which the catch below
                // swallows.
                int start = i + 1;
                byte[] trimmed = Arrays.copyOfRange(offlineBalance, start, offlineBalance[i] + start);
                i += 17;
                arrayList.add(BytesUtil.bytesToText(trimmed));
            }


            ArrayList<CardAppInfo> matchingApps = new ArrayList<>();

            for (String aid : arrayList) {
                // currencyCode is passed to TransactionType.fromId, and the card app list is
                // fetched again for every parsed AID. Matching ignores case, the matched entry's
                // AID is overwritten with the parsed spelling, and a duplicate AID in the buffer
                // adds the same app twice.
                for (CardAppInfo info : TerminalBridge.getInstance().getCardApps(TransactionType.fromId(currencyCode).toValueStr())) {
                    if (aid.equalsIgnoreCase(info.getAID())) {
                        info.setAID(aid);
                        matchingApps.add(info);
                    }
                }
            }
            // Any exception while parsing or matching skips setCardApps entirely, so no partial
            // list is stored.
            PelneLinController2.setCardApps(this.host.transactionManager, matchingApps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGoOnline(byte[] data) {
        // The online data, the online flag and the card-data flag are all set before any outcome
        // access below. They are therefore in place even if a later line throws.
        PelneLinController2.getOnlineData(this.host.transactionManager).setData(data);
        PelneLinController2.setOnline(this.host.transactionManager, true);
        PelneLinController2.markCardDataReceived(this.host.transactionManager);
        TerminalSettings settings = SettingsStore.getSettings();
        // Card info is parsed here only if onGetCardData has not already stored it.
        if (PelneLinController2.getCardInfo(this.host.transactionManager) == null) {
            PelneLinController2.setCardInfo(this.host.transactionManager,
                    PelneLinController2.getCardReader(this.host.transactionManager)
                            .parseCardInfo(data, settings != null && settings.isExtendedDataEnabled()));
        }

        StringBuilder builder = new StringBuilder();
        short cvmKey = (short) (SaltSource.value() ^ 0x588e);
        short cvmStep = (short) (SaltSource.value() ^ 0x4827);
        int[] cvmCodes = new int[11];
        CodePointReader cvmReader = new CodePointReader("");
        int cvmLength = 0;
        while (cvmReader.hasNext()) {
            int codePoint = cvmReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short mask = KeyTable.values[cvmLength % KeyTable.values.length];
            // Each code point is raised by the KeyTable entry for its position XORed with cvmKey
            // doubled plus the position times cvmStep. a_2.t then receives the codes and the
            // builder.
            cvmCodes[cvmLength] = codec.encode((mask ^ (cvmKey + cvmKey + cvmLength * cvmStep)) + value);
            cvmLength++;
        }
        a_2.t(cvmCodes, 0, cvmLength, builder);
        // A stored outcome is required here. A go-online event that arrives before onGetOutcome
        // has stored one throws NullPointerException at this log line.
        PelneLinLogger.d(builder.append(PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getCvmType().name()).toString());

        // Online PIN is handled only when settings enable it and the outcome's CVM is online PIN.
        // Otherwise completeOnline runs with null PIN data.
        if (SettingsStore.getSettings().isOnlinePinEnabled()
                && PelneLinController2.getOutcome(this.host.transactionManager).getL2OutcomeParameters().getCvmType() == CVMType.CVM_type_OnlinePin) {
            // If the PIN app is ready, PIN entry starts. For a kernel id equal to
            // CardType.Pagobancomat's string, completeOnline gets the current PIN data. Otherwise
            // an OnlinePinTask is posted.
            if (PinAppManager.getInstance().isReadyState()) {
                short pinKey = (short) (BaseSource.value() ^ 0xfffff69e);
                short pinStep = (short) (BaseSource.value() ^ 0xffffaac5);
                int[] pinCodes = new int[56];
                CodePointReader pinReader = new CodePointReader("");
                int pinLength = 0;
                while (pinReader.hasNext()) {
                    int codePoint = pinReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    pinCodes[pinLength] = codec.encode(codec.decode(codePoint) - (pinLength * pinStep ^ pinKey));
                    pinLength++;
                }
                PelneLinLogger.d(new String(pinCodes, 0, pinLength));
                PelneLinController2.startPinEntry(this.host.transactionManager);
            } else if (PelneLinController2.getOutcome(this.host.transactionManager).getKernelId().equalsIgnoreCase(CardType.Pagobancomat.toString())) {
                PelneLinController2.completeOnline(this.host.transactionManager,
                        PelneLinController2.getPinData(PelneLinController2.getCurrent()),
                        PelneLinController2.getCallback(this.host.transactionManager));
            } else {
                // runOnUiThread runs the task at once when called on the main thread. From any
                // other thread it queues the task, and this method returns before the task runs.
                this.host.activity.runOnUiThread(new OnlinePinTask(this));
            }
        } else {
            PelneLinController2.completeOnline(this.host.transactionManager, null,
                    PelneLinController2.getCallback(this.host.transactionManager));
        }
    }

    @Override
    public void onL2ResponseTimeout() {
        // Only the manager's PIN app call runs; unlike onTimeout, the client gets no notice of
        // this event.
        this.host.transactionManager.checkPinAppSuccessPlaceholder();
    }

    @Override
    public void onOutcomeMsgId(String msgId) {
        // The id is stored before logging and before either rule check, so it is recorded even if
        // a rule check throws.
        PelneLinController2.setLastMsgId(this.host.transactionManager, msgId);
        PelneLinLogger.i(getClass().getSimpleName(),
                PairDecoder.decode("", (short) ~(ShiftSource.value() ^ 0x3755), (short) ~(ShiftSource.value() ^ 0x6e6f)) + msgId);

        // Read success goes to the client once, guarded by isCardReadReported, and card presence
        // is cleared so onCardReadSuccess will not report again. The success test comes first, so
        // an id matching both rules while the read is unreported gets no FAIL beep.
        if (PelneLinController2.getMessageRules(this.host.transactionManager).isReadSuccessMessage(msgId) && !PelneLinController2.isCardReadReported(this.host.transactionManager)) {
            PelneLinController2.clearCardPresence(this.host.transactionManager);
            PelneLinController2.getCallback(this.host.transactionManager).onCardReadSuccess();
        } else if (PelneLinController2.getMessageRules(this.host.transactionManager).isFailMessage(msgId)) {
            PelneLinController2.getCallback(this.host.transactionManager).onPlaySound(BeepType.FAIL);
        }
    }

    @Override
    public void onGetOutcome(String outcomeData) {
        // A new Moshi builder, with all six custom adapters registered, is built on every outcome
        // event before the L2Outcome adapter is obtained.
        Moshi.Builder mDeserializationSettings = new Moshi.Builder();
        mDeserializationSettings.add(new CardInterfaceMapper());
        mDeserializationSettings.add(new CvmTypeMapper());
        mDeserializationSettings.add(new OnlineResponseCodec());
        mDeserializationSettings.add(new OutcomeWrapper());
        mDeserializationSettings.add(new StartTypeMapper());
        mDeserializationSettings.add(new ValueQualifierMapper());
        JsonAdapter outcomeAdapter = mDeserializationSettings.build().adapter(L2Outcome.class);

        try {
            StringBuilder builder = new StringBuilder();
            short key = (short) (SaltSource.value() ^ 0x2dc3);
            short step = (short) (SaltSource.value() ^ 0x6289);
            int[] codes = new int[15];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short mask = KeyTable.values[length % KeyTable.values.length];
                int offset = length * step + key;
                // Each code point is lowered by position times step plus key, XORed with the
                // KeyTable entry for that position.
                codes[length] = codec.encode(value - (offset ^ mask));
                length++;
            }
            // The raw outcome JSON is logged at wtf level before parsing, so it is logged even
            // when parsing fails.
            PelneLinLogger.wtf(builder.append(new String(codes, 0, length)).append(outcomeData).toString());

            // Only IOException is caught. When it occurs, setOutcome is skipped and the previously
            // stored outcome stays in place for the checks below.
            L2Outcome l2Outcome = (L2Outcome) outcomeAdapter.fromJson(outcomeData);
            PelneLinController2.setOutcome(this.host.transactionManager, l2Outcome);


        } catch (IOException e) {
            PelneLinLogger.logStackTrace(e, false);
        }

        if (PelneLinController2.getOutcome(this.host.transactionManager) != null && PelneLinController2.getOutcome(this.host.transactionManager).getKernelId() != null) {
            // The kernel id is parsed as hexadecimal; for example "1A" gives 26 for
            // CardType.fromId. A non-hex id throws NumberFormatException, which is not caught.
            if (CardType.fromId(Integer.parseInt(PelneLinController2.getOutcome(this.host.transactionManager).getKernelId(), 16)) == CardType.Rupay) {
                // Only a Rupay outcome whose error code maps to EMV_GO_ONLINE sets skipPinApp. Any
                // other outcome leaves the flag unchanged rather than clearing it.
                if (KernelResultType.fromId(PelneLinController2.getOutcome(this.host.transactionManager).getErrorCode()) == KernelResultType.EMV_GO_ONLINE) {
                    short key = (short) (OffsetSource.value() ^ 0x62c9);
                    int[] codes = new int[14];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int value = codec.decode(codePoint);
                        codes[length] = codec.encode(key + key + key + length + value);
                        length++;
                    }
                    a_2.s(codes, 0, length);

                    PelneLinController2.setSkipPinApp(this.host.transactionManager, true);
                }
            }
        }
    }



    public static byte[] getTvrTag() {
        // A new array is built on each call, so a caller that changes it affects no other call.
        return new byte[]{(byte) 0x95, (byte) 0xFF};
    }


    public static byte[] getTsiTag() {
        return new byte[]{(byte) 0x9B, (byte) 0xFF};
    }


    public static byte[] getTvrTagCopy() {
        // This returns the same bytes as getTvrTag. It is used by onSuccess, while onFail uses
        // getTvrTag.
        return new byte[]{(byte) 0x95, (byte) 0xFF};
    }

    public static byte[] getTsiTagCopy() {
        // This returns the same bytes as getTsiTag. It is used by onSuccess, while onFail uses
        // getTsiTag.
        return new byte[]{(byte) 0x9B, (byte) 0xFF};
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time. Because T is inferred as
        // RuntimeException at the call site, a checked throwable passes out of onCardDetected
        // without a throws clause.
        throw (T) thrown;
    }

}
