package orion.acquila.libra.net;

import com.pelriren.pelnelin.model.response.CustomUIResponse;
import com.pelriren.pelnelin.model.response.SettleResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PosApi {
    @POST("sec/approval")
    Call<ResponseBody> approval(@Body TransactionData transactionData);

    @POST("init/checkDeviceAsync")
    Call<ResponseBody> attestation(@Body EncryptedRequest attestationData);

    @POST("init/checkDeviceInitAsync")
    Call<ResponseBody> attestationInit(@Body EncryptedRequest data);

    @POST("init/checkAppVersion")
    Call<ResponseBody> checkAppVersion(@Body AppVersionInfo request);

    @POST("sec/checkPOSAsync")
    Call<SdkConfig> checkPOS(@Body PosCheckRequest posCheckRequest);

    @POST("init/createSecureChannelAsync")
    Call<AuthorizationData> createSecureChannel(@Body DeviceAttestation attestation);

    @POST("init/event")
    Call<ResponseBody> event(@Body DeviceEvent event);

    @POST("init/getCertifications")
    Call<CertificateParcel> getCertifications(@Body AcquirerInfo request);

    @GET("sec/getCustomUIParameters")
    Call<CustomUIResponse> getCustomUIParameters();

    @GET("sec/getKeys/{pkFingerprint}/{clientExchangeKey}")
    Call<DeviceKeys> getKeys(@Path("pkFingerprint") String str, @Path("clientExchangeKey") String str2, @Query("version") String str3);

    @Headers({"Cache-Control: no-cache", "Content-Type: application/json; charset=UTF-8"})
    @POST("init/nonce")
    Call<AttestationRequest> getNonce(@Body DeviceInfo3 deviceInfo);

    @POST("sec/getParameters")
    Call<ParametersResponse> getParameters(@Body TerminalInfo2 request);

    @POST("sec/pinRKI")
    Call<KeyBundle> getPinKeys(@Body KeyExchangeRequest request);

    @POST("sec/getReceipt")
    Call<EmvElementsHolder> getReceipt(@Body ReceiptRequest transactionInfo);

    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("sec/getSeeds")
    Call<String> getSeeds(@Body String request);

    @POST("init/registerAsync")
    Call<PaymentConfig> register(@Body EncryptedRequest data);

    @POST("init/registerAsync")
    Call<PaymentConfig> register(@Body RegistrationRequest request);

    @POST("{base}/{customPath}")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<String> sendCustomRequest(@Path("base") String str, @Path("customPath") String str2, @Body String str3);

    @POST("{base}/{customPath}")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<String> sendCustomRequest(@Path("base") String str, @Path("customPath") String str2, @Header("Authorization") String str3, @Body String str4);

    @POST("sec/manuelSettlement")
    Call<SettleResponse> sendManuelSettlement(@Body TerminalInfo request);

    @POST("sec/startQRTransactionAsync")
    Call<EmvElementList> sendQRTransaction(@Body QrTransactionData request);

    @POST("sec/refundAsync")
    Call<EmvElementList> sendRefundTransaction(@Body EmvTransactionInfo request);

    @POST("sec/reversalAsync")
    Call<EmvElementList> sendReversal(@Body EmvTransactionInfo request);

    @POST("sec/secondTap")
    Call<ResponseBody> sendSecondTapData(@Body TransactionTag transactionTag);

    @POST("sec/transactionAsync")
    Call<EmvElementList> sendTransaction(@Body DataPacket data);

    @POST("sec/transactionAsync")
    Call<EmvElementList> sendTransaction(@Body EmvTransactionInfo request);

    @POST("sec/voidAsync")
    Call<EmvElementList> sendVoidTransaction(@Body EmvTransactionInfo request);

    @POST("sec/updateDevice")
    Call<ResponseBody> updateDevice(@Body DeviceReport deviceInfo);
}
