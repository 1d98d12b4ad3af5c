/*
 * Builds Retrofit Call objects for the terminal's server API. Each public factory passes a fixed
 * opcode and its request arguments to dispatch. dispatch picks a case from the opcode's remainder,
 * casts the arguments back to their types and asks the PosApi client from ApiClientHolder for the
 * matching call. A Call is only prepared here, and nothing is sent until the caller executes or
 * enqueues it. An unmatched remainder makes the factory return null, and arguments of the wrong
 * type or count fail with ClassCastException or ArrayIndexOutOfBoundsException inside dispatch.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.model.response.CustomUIResponse;
import com.pelriren.pelnelin.model.response.SettleResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Factory class to create all the Call<> based on each request
 */
public class ApiRequests {

    /**
     * The raw Call from dispatch is cast unchecked to the declared generic type, so the real
     * response type is fixed by the client method the selected case calls, not by this cast.
     */
    public static Call<KeyBundle> newPinKeysCall(KeyExchangeRequest request) {
        return (Call) dispatch(33195, request);
    }

    public static Call<DeviceKeys> newKeysCall(String callerServiceId, String encodedData) {
        return (Call) dispatch(35651, callerServiceId, encodedData);
    }

    public static Call<String> newSeedsCall(String swPosSerialNumber) {
        return (Call) dispatch(20907, swPosSerialNumber);
    }

    /**
     * The two register cases cast their argument to EncryptedRequest and RegistrationRequest
     * respectively, so an opcode whose remainder lands on the other case fails with
     * ClassCastException.
     */
    public static Call<PaymentConfig> newRegisterCall(EncryptedRequest encryptedRequest) {
        return (Call) dispatch(82360, encryptedRequest);
    }

    public static Call<AuthorizationData> newSecureChannelCall(DeviceAttestation deviceAttestation) {
        return (Call) dispatch(62685, deviceAttestation);
    }

    public static Call<AttestationRequest> newNonceCall(DeviceInfo3 deviceInfo3) {
        return (Call) dispatch(4931, deviceInfo3);
    }

    public static Call<ResponseBody> newAttestationInitCall(EncryptedRequest encryptedRequest) {
        return (Call) dispatch(35644, encryptedRequest);
    }

    public static Call<ResponseBody> newAttestationCall(EncryptedRequest encryptedRequestAtt) {
        return (Call) dispatch(82345, encryptedRequestAtt);
    }

    public static Call<PaymentConfig> newRegistrationCall(RegistrationRequest registrationRequest) {
        return (Call) dispatch(115542, registrationRequest);
    }

    /**
     * Transaction, reversal, refund and void factories all take an EmvTransactionInfo, so only the
     * opcode decides which endpoint the same request object goes to.
     */
    public static Call<EmvElementList> newTransactionCall(EmvTransactionInfo request) {
        return (Call) dispatch(59017, request);
    }

    public static Call<EmvElementList> newReversalCall(EmvTransactionInfo request) {
        return (Call) dispatch(62702, request);
    }

    public static Call<EmvElementsHolder> newReceiptCall(ReceiptRequest request) {
        return (Call) dispatch(15990, request);
    }

    public static Call<EmvElementList> newRefundCall(EmvTransactionInfo request) {
        return (Call) dispatch(13541, request);
    }

    public static Call<EmvElementList> newVoidCall(EmvTransactionInfo request) {
        return (Call) dispatch(94660, request);
    }

    public static Call<SettleResponse> newSettlementCall(TerminalInfo terminalInfo) {
        return (Call) dispatch(106943, terminalInfo);
    }

    public static Call<ResponseBody> newDeviceUpdateCall(DeviceReport updateDevice) {
        return (Call) dispatch(108181, updateDevice);
    }

    public static Call<ResponseBody> newApprovalCall(TransactionData transactionData) {
        return (Call) dispatch(61478, transactionData);
    }

    public static Call<SdkConfig> newPosCheckCall(PosCheckRequest request) {
        return (Call) dispatch(62684, request);
    }

    /**
     * Passes no arguments, so args is an empty array, not null, and the selected case must not
     * read it.
     */
    public static Call<CustomUIResponse> newCustomUiCall() {
        return (Call) dispatch(27047);
    }

    /**
     * The DataPacket case calls the sendTransaction overload for DataPacket, while the
     * EmvTransactionInfo case uses the other overload.
     */
    public static Call<EmvElementList> newExtendedTransactionCall(DataPacket cardResponse) {
        return (Call) dispatch(102033, cardResponse);
    }

    public static Call<ParametersResponse> newParametersCall(TerminalInfo2 terminalInfo2) {
        return (Call) dispatch(19675, terminalInfo2);
    }

    public static Call<CertificateParcel> newCertificationsCall(AcquirerInfo acquirerInfo) {
        return (Call) dispatch(6153, acquirerInfo);
    }

    /**
     * The arguments are given as token, serviceId, pathParameters, but the custom-request cases
     * reorder them for the client.
     */
    public static Call<String> newCustomRequestCall(String token, String serviceId, String pathParameters) {
        return (Call) dispatch(45491, token, serviceId, pathParameters);
    }

    /**
     * Four-argument variant that adds a content type, with token still first here and last at the
     * client.
     */
    public static Call<String> newCustomRequestWithTypeCall(String token, String contentType, String serviceId, String pathParameters) {
        return (Call) dispatch(120461, token, contentType, serviceId, pathParameters);
    }

    public static Call<EmvElementList> newQrTransactionCall(QrTransactionData qrRequest) {
        return (Call) dispatch(20914, qrRequest);
    }

    public static Call<ResponseBody> newAppVersionCall(AppVersionInfo request) {
        return (Call) dispatch(29500, request);

    }

    public static Call<ResponseBody> newEventCall(DeviceEvent event) {
        return (Call) dispatch(24587, event);
    }

    public static Call<ResponseBody> newSecondTapCall(TransactionTag transactionTag) {
        return (Call) dispatch(119237, transactionTag);
    }

    /**
     * Central switch behind every factory. The remainder of op divided by OpcodeKey.get() ^
     * 0x3ab574e5 selects the case, so the opcode constants above and that divisor must stay in
     * step, and changing either reroutes calls. Each case fetches the client from ApiClientHolder
     * when it runs rather than keeping it.
     */
    public static Object dispatch(int op, Object... args) {
        Call<?> call;
        switch (op % (OpcodeKey.get() ^ 0x3ab574e5)) {
            case 2: { // attestation
                EncryptedRequest encryptedRequest = (EncryptedRequest) args[0];
                call = ApiClientHolder.getClient().attestation(encryptedRequest);
                break;
            }
            case 3: { // attestation_init
                EncryptedRequest encryptedRequest = (EncryptedRequest) args[0];
                call = ApiClientHolder.getClient().attestationInit(encryptedRequest);
                break;
            }
            case 4: { // check_app_version
                AppVersionInfo request = (AppVersionInfo) args[0];
                call = ApiClientHolder.getClient().checkAppVersion(request);
                break;
            }
            case 5: { // check_pos
                PosCheckRequest posCheckRequest = (PosCheckRequest) args[0];
                call = ApiClientHolder.getClient().checkPOS(posCheckRequest);
                break;
            }
            case 6: { // create_secure_channel
                DeviceAttestation deviceAttestation = (DeviceAttestation) args[0];
                call = ApiClientHolder.getClient().createSecureChannel(deviceAttestation);
                break;
            }
            case 7: { // event
                DeviceEvent deviceEvent = (DeviceEvent) args[0];
                call = ApiClientHolder.getClient().event(deviceEvent);
                break;
            }
            case 8: { // get_certifications
                AcquirerInfo acquirerInfo = (AcquirerInfo) args[0];
                call = ApiClientHolder.getClient().getCertifications(acquirerInfo);
                break;
            }
            case 9: { // get_custom_ui_parameters
                call = ApiClientHolder.getClient().getCustomUIParameters();
                break;
            }
            case 10: { // get_keys
                String callerServiceId = (String) args[0];
                String encodedData = (String) args[1];
                PosApi client = ApiClientHolder.getClient();
                // The key is the low 16 bits of KeySeed.get() ^ 0x4389, because the short cast
                // drops the high bits of the seed.
                int seed = KeySeed.get();
                short key = (short) (seed ^ 0x4389);
                // decode the third request argument
                int[] chars = new int[15];
                // Each code point read from the literal is shifted by the Transform that
                // Transform.select picks for it, then passed with the key and its position to
                // a_2.A. chars holds at most 15 values, so the literal must yield no more than 15
                // code points.
                CharReader reader = new CharReader("(&-(12+15-Egeyl");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextChar();
                    Transform transform = Transform.select(codePoint);
                    chars[count] = a_2.A(key, count, transform.rotate(codePoint), transform);
                    count++;
                }
                // Only the first count entries of chars become the string, so a shorter result
                // carries no trailing zeros.
                call = client.getKeys(callerServiceId, encodedData, new String(chars, 0, count));
                break;
            }
            case 11: { // get_parameters
                TerminalInfo2 terminalInfo2 = (TerminalInfo2) args[0];
                call = ApiClientHolder.getClient().getParameters(terminalInfo2);
                break;
            }
            case 12: { // get_pin_keys
                KeyExchangeRequest keyExchangeRequest = (KeyExchangeRequest) args[0];
                call = ApiClientHolder.getClient().getPinKeys(keyExchangeRequest);
                break;
            }
            case 13: { // get_receipt
                ReceiptRequest transactionInfo = (ReceiptRequest) args[0];
                call = ApiClientHolder.getClient().getReceipt(transactionInfo);
                break;
            }
            case 14: { // get_seeds
                String swPosSerialNumber = (String) args[0];
                call = ApiClientHolder.getClient().getSeeds(swPosSerialNumber);
                break;
            }
            case 15: { // get_nonce
                DeviceInfo3 deviceInfo3 = (DeviceInfo3) args[0];
                call = ApiClientHolder.getClient().getNonce(deviceInfo3);
                break;
            }
            case 16: { // register
                RegistrationRequest request = (RegistrationRequest) args[0];
                call = ApiClientHolder.getClient().register(request);
                break;
            }
            case 17: { // register
                EncryptedRequest encryptedRequest = (EncryptedRequest) args[0];
                // Same method name as the previous case. Java picks the overload from the static
                // type, which is EncryptedRequest here and RegistrationRequest above.
                call = ApiClientHolder.getClient().register(encryptedRequest);
                break;
            }
            case 18: { // send_custom_request
                String token = (String) args[0];
                String serviceId = (String) args[1];
                String pathParameters = (String) args[2];
                // Reordered for the client: args ("t", "s", "p") reach sendCustomRequest as ("s",
                // "p", "t").
                call = ApiClientHolder.getClient().sendCustomRequest(serviceId, pathParameters, token);
                break;
            }
            case 19: { // send_custom_request
                String token = (String) args[0];
                String contentType = (String) args[1];
                String serviceId = (String) args[2];
                String pathParameters = (String) args[3];
                // Client order is contentType, serviceId, pathParameters, token, so args ("t",
                // "c", "s", "p") reach it as ("c", "s", "p", "t").
                call = ApiClientHolder.getClient().sendCustomRequest(contentType, serviceId, pathParameters, token);
                break;
            }
            case 20: { // send_manuel_settlement

                TerminalInfo terminalInfo = (TerminalInfo) args[0];
                call = ApiClientHolder.getClient().sendManuelSettlement(terminalInfo);
                break;
            }
            case 21: { // send_qr_transaction
                QrTransactionData qrRequest = (QrTransactionData) args[0];
                call = ApiClientHolder.getClient().sendQRTransaction(qrRequest);
                break;
            }
            case 22: { // send_refund_transaction
                EmvTransactionInfo request = (EmvTransactionInfo) args[0];
                call = ApiClientHolder.getClient().sendRefundTransaction(request);
                break;
            }
            case 23: { // send_reversal
                EmvTransactionInfo request = (EmvTransactionInfo) args[0];
                call = ApiClientHolder.getClient().sendReversal(request);
                break;
            }
            case 24: { // send_second_tap_data
                TransactionTag transactionTag = (TransactionTag) args[0];
                call = ApiClientHolder.getClient().sendSecondTapData(transactionTag);
                break;
            }
            case 25: { //send_transaction
                EmvTransactionInfo request = (EmvTransactionInfo) args[0];
                call = ApiClientHolder.getClient().sendTransaction(request);
                break;
            }
            case 26: { // send_transaction
                DataPacket cardResponse = (DataPacket) args[0];
                // The static type DataPacket selects the other sendTransaction overload from the
                // previous case's EmvTransactionInfo one.
                call = ApiClientHolder.getClient().sendTransaction(cardResponse);
                break;
            }
            case 27: { //send_void_transaction
                EmvTransactionInfo request = (EmvTransactionInfo) args[0];
                call = ApiClientHolder.getClient().sendVoidTransaction(request);
                break;
            }
            case 28: { // approval
                TransactionData transactionData = (TransactionData) args[0];
                call = ApiClientHolder.getClient().approval(transactionData);
                break;
            }
            case 29: { // update_device
                DeviceReport updateDevice = (DeviceReport) args[0];
                call = ApiClientHolder.getClient().updateDevice(updateDevice);
                break;
            }

            default:
                // An unmatched remainder returns null without touching the client.
                return null;
        }
        return call;
    }

}
