package orion.acquila.libra.net;

import com.squareup.moshi.Moshi;

import com.pelriren.pelnelin.constants.MtiType;
import com.pelriren.pelnelin.interfaces.CardlessTransactionListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.model.request.FieldFormat;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.squareup.moshi.internal.Util;

public class TransactionManager {

    private CardTransactionProcessor config;
    private ApiEnvironment session;


    public static CardTransactionProcessor getConfig(TransactionManager manager) {
        int key = 15981;
        Object[] args = {manager};
        return (CardTransactionProcessor) fieldValue(key, args);
    }


    public static ApiEnvironment getSession(TransactionManager manager) {
        return (ApiEnvironment) fieldValue(72516, manager);
    }

    public static Object fieldValue(int opcode, Object... args) {
        Object result;
        switch (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 4: {
                result = ((TransactionManager) args[0]).config;
                break;
            }
            case 5: {
                result = ((TransactionManager) args[0]).session;
                break;
            }
            case 6: {
                result = TransactionCallback.sharedCallback;
                break;
            }
            default:
                result = null;
                break;
        }
        return result;
    }

    public static TransactionManager getInstance() {
        return (TransactionManager) fieldValue(55311);
    }


    private EmvTransactionInfo createRequest(String pin, TransactionType2 transaction, String pinCodeFormat, Map<String, String> pinblockEncryptionKey) {
        return (EmvTransactionInfo) dispatch(65144, pin, transaction, pinCodeFormat, pinblockEncryptionKey);
    }

    public TransactionManager(CardTransactionProcessor posConfig, ApiEnvironment posSession) {
        this.config = posConfig;
        this.session = posSession;
        TransactionCallback.sharedCallback = this;
    }

    private Object dispatchTransaction(int opcode, Object... args) {
        switch (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1: {
                int argOffset = 0;

                String pin = (String) args[argOffset];
                TransactionType2 transaction = (TransactionType2) args[++argOffset];
                String pinCodeFormat = (String) args[++argOffset];
                Map<String, String> pinblockEncryptionKey = (Map<String, String>) args[++argOffset];
                ResultListener iso8583Callback = (ResultListener) args[++argOffset];

                try {
                    EmvTransactionInfo transactionRequest = createRequest(pin, transaction, pinCodeFormat, pinblockEncryptionKey);
                    (transaction == TransactionType2.RECEIPT
                            ? ApiRequests.newReversalCall(transactionRequest)
                            : transaction == TransactionType2.REFUND
                            ? ApiRequests.newTransactionCall(transactionRequest)
                            : ApiRequests.newVoidCall(transactionRequest))
                            .enqueue(new TransactionCallback(this, iso8583Callback, pin, transaction, pinCodeFormat, pinblockEncryptionKey));
                } catch (Throwable t) {
                    PelneLinLogger.logStackTrace(t, false);
                    iso8583Callback.onError(InternalErrorCodes.E100, t.getLocalizedMessage());
                }
                break;
            }
            case 2: {
                int argOffset2 = 0;
                String pin = (String) args[argOffset2];

                TransactionType2 transaction = (TransactionType2) args[++argOffset2];
                String pinCodeFormat = (String) args[++argOffset2];
                Map<String, String> pinblockEncryptionKey = (Map<String, String>) args[++argOffset2];
                CardlessTransactionListener iso8583Callback = (CardlessTransactionListener) args[++argOffset2];
                new Thread(new CardlessTransactionTask(this, pin, transaction, pinCodeFormat, pinblockEncryptionKey, iso8583Callback)).start();
                break;
            }
            case 7: {
                int argOffset3 = 0;


                String pin = (String) args[argOffset3];
                TransactionType2 transaction = (TransactionType2) args[++argOffset3];
                String pinCodeFormat = (String) args[++argOffset3];
                Map<String, String> pinblockEncryptionKey = (Map<String, String>) args[++argOffset3];
                List<ApiField> emvElements = new ArrayList<>();

                ApiField userInput = new ApiField();
                userInput.setTag(ConfigStrings.name);
                userInput.setValue(pin);
                userInput.setFieldFormat(FieldFormat.ANS);
                emvElements.add(userInput);
                EmvTransactionInfo emvTransactionRequest = new EmvTransactionInfo();
                if (pinblockEncryptionKey != null && !pinblockEncryptionKey.isEmpty()) {
                    Moshi.Builder cipherSettings = new Moshi.Builder();
                    Moshi mapper = cipherSettings.build();
                    JsonAdapter mapAdapter = mapper.adapter(Types.newParameterizedType(Map.class, String.class, String.class), Util.NO_ANNOTATIONS, null);
                    ApiField orderInformation = new ApiField();
                    orderInformation.setTag(ConfigStrings.tag);
                    String serializedOrderInformation = mapAdapter.toJson(pinblockEncryptionKey);
                    orderInformation.setValue(serializedOrderInformation);
                    orderInformation.setFieldFormat(FieldFormat.ANS);
                    emvElements.add(orderInformation);
                }
                if (transaction == TransactionType2.RECEIPT) {
                    if (pinCodeFormat != null) {
                        ApiField paymentMeliId = new ApiField();
                        paymentMeliId.setTag(ConfigStrings.label);
                        paymentMeliId.setValue(pinCodeFormat);
                        paymentMeliId.setFieldFormat(FieldFormat.ANS);
                        emvElements.add(paymentMeliId);
                    }
                    emvTransactionRequest.setEmvElements(emvElements);
                    emvTransactionRequest.setMessageType(MtiType.Receipt.getValue());
                } else if (transaction == TransactionType2.VOID) {
                    if (pinCodeFormat != null) {
                        ApiField iccData = new ApiField();
                        iccData.setTag(ConfigStrings.value);
                        iccData.setValue(pinCodeFormat);
                        iccData.setFieldFormat(FieldFormat.ANS);
                        emvElements.add(iccData);
                    }
                    emvTransactionRequest.setEmvElements(emvElements);
                    emvTransactionRequest.setMessageType(MtiType.Void.getValue());
                } else if (transaction == TransactionType2.REFUND) {
                    if (pinCodeFormat != null) {
                        ApiField iccData = new ApiField();
                        iccData.setTag(ConfigStrings.value);
                        iccData.setValue(pinCodeFormat);
                        iccData.setFieldFormat(FieldFormat.ANS);
                        emvElements.add(iccData);
                    }
                    emvTransactionRequest.setEmvElements(emvElements);
                    emvTransactionRequest.setMessageType(MtiType.Refund.getValue());
                }
                return emvTransactionRequest;
            }
            default:
                return null;
        }
        return null;
    }


    public Object dispatch(int opcode, Object... args) {
        return dispatchTransaction(opcode, args);
    }

    public void sendTransaction(String pin, TransactionType2 transaction, String pinCodeFormat, Map<String, String> pinblockEncryptionKey, ResultListener iso8583Callback) {
        dispatchTransaction(9833, pin, transaction, pinCodeFormat, pinblockEncryptionKey, iso8583Callback);
    }

    public void sendTransactionWithListener(String pin, TransactionType2 transaction, String pinCodeFormat, Map<String, String> pinblockEncryptionKey, CardlessTransactionListener iso8583Callback) {
        dispatchTransaction(81116, pin, transaction, pinCodeFormat, pinblockEncryptionKey, iso8583Callback);
    }
}
