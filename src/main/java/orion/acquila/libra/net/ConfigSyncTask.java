package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class ConfigSyncTask implements Runnable {
    final PaymentConfig paymentConfig;
    final ServiceCallback serviceCallback;

    public ConfigSyncTask(ServiceCallback serviceCallback, PaymentConfig paymentConfig) {
        this.serviceCallback = serviceCallback;
        this.paymentConfig = paymentConfig;
    }

    private Object syncConfig(int opcode, Object... args) {
        if (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        try {
            String requestId = this.serviceCallback.requestConfig.getClientExchangeKey().toString();
            String hashPrefix = requestId + this.serviceCallback.requestConfig.getMutualSign().toString();
            ApiEnvironment.setCurrent(Gateway.getSession(this.serviceCallback.serviceHub).createTransactionRecord(this.paymentConfig, hashPrefix));
            SecureInterceptor.sessionId = ApiEnvironment.current().getSessionId();
            SecureInterceptor.iv = ApiEnvironment.current().getIv();
            SettingsStore.getSettings().setIssuerIdNumExtendedSupport(this.paymentConfig.isIssuerIdNumExtendedSupport());
            SettingsStore.getSettings().setPartialRefundSupport(this.paymentConfig.isPartialRefundSupport());
            SettingsStore.getSettings().setVoidAndPinSupport(this.paymentConfig.isPartialVoidSupport(), this.paymentConfig.isPinEnabled());
            ApiClientHolder2.clearRetrofit();
            Gateway.getCallback(this.serviceCallback.serviceHub).onData(null, CallbackTypes.CONFIG_READY);
        } catch (Throwable t) {
            PelneLinLogger.logStackTrace(t, false);
            Gateway.getCallback(this.serviceCallback.serviceHub).onError(InternalErrorCodes.E100, t.getLocalizedMessage());
        }
        return null;
    }

    public Object dispatch(int opcode, Object... args) {
        return syncConfig(opcode, args);
    }

    @Override
    public void run() {
        syncConfig(14510);
    }
}
