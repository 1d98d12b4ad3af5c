package orion.acquila.libra.net;

import android.util.Log;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.enums.TerminalPermissionType;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.ArrayList;
import java.util.Map;

public class SettlementTask implements Runnable {

    final ApiCallback callback;

    final ParametersResponse response;

    public SettlementTask(ApiCallback callback, ParametersResponse response) {
        this.callback = callback;
        this.response = response;
    }

    private Object execute(int id, Object... args) {
        if (id % (0x3ab574e5 ^ SeedMixer.nextInt()) != 991) {
            return null;
        }
        try {
            String sessionKeyData = this.response.getSessionKeyData();
            ApiEnvironment.getKeyStore(this.callback.controller).storeKeys((byte[]) BytesUtil.parseHex(this.response.getSessionKeyData()).clone(), (byte[]) BytesUtil.parseHex(this.response.getTpvk()).clone(), ModeConstants.VALUE_12);
            this.response.setSessionKeyData(sessionKeyData);
            if (ApiEnvironment.getSettings(this.callback.controller).isKeyValid(this.response.getConfig())) {
                ApiEnvironment.getTerminalStore(this.callback.controller).deleteById(this.response.getSessionKeyData());
                DataRecord3 session = ApiEnvironment.loadSession(true);
                session.setStatus(ConfigDefaults.fromValue(this.response.getStatus()));
                TerminalBridge.getInstance().saveSession(session);
                if (this.response.getTlsVersion() != null) {
                    ArrayList<Setting> arrayList = new ArrayList<>();
                    for (Map.Entry<String, Boolean> next : this.response.getTlsVersion().entrySet()) {
                        for (TerminalPermissionType terminalPermissionType : TerminalPermissionType.values()) {
                            if (terminalPermissionType.getName().equalsIgnoreCase(next.getKey())) {
                                arrayList.add(new Setting(next.getKey(), next.getValue()));

                                // Decodes the log tag.
                                short tagKey = (short) (SeedHolder.value() ^ 0x764b);
                                int tagSeed = SeedHolder.value();
                                short tagMask = (short) (~tagSeed & 0x2afe | ~0x2afe & tagSeed);
                                int[] tagChars = new int[18];
                                CharReader tagReader = new CharReader("");
                                int tagLength = 0;
                                while (tagReader.hasNext()) {
                                    int code = tagReader.nextChar();
                                    Transform transform = Transform.select(code);
                                    int value = transform.rotate(code);
                                    tagChars[tagLength] = a_2.C(tagKey + tagLength, value, tagMask, transform);
                                    tagLength++;
                                }
                                String tag = new String(tagChars, 0, tagLength);
                                StringBuilder sb = new StringBuilder().append(next.getKey());

                                // Decodes the separator between key and value.
                                int separatorSeed = KeySlotTable.getHashSeedInt();
                                short separatorKey = (short) ((~separatorSeed | 0x5948) & (separatorSeed | 0xffffa6b7));
                                int[] separatorChars = new int[1];
                                CharReader separatorReader = new CharReader("");
                                int separatorLength = 0;
                                while (separatorReader.hasNext()) {
                                    int code = separatorReader.nextChar();
                                    Transform transform = Transform.select(code);
                                    int value = transform.rotate(code);
                                    short[] mixValues = MixTable.values;
                                    short mixValue = mixValues[separatorLength % mixValues.length];
                                    separatorChars[separatorLength] = transform.mix((mixValue ^ (separatorKey + separatorKey + separatorLength)) + value);
                                    separatorLength++;
                                }
                                String separator = new String(separatorChars, 0, separatorLength);
                                Log.d(tag, sb.append(separator).append(next.getValue()).toString());
                            }
                        }
                    }
                    ApiEnvironment.getTerminalStore(this.callback.controller).isValid();
                    ApiEnvironment.getTerminalStore(this.callback.controller).saveMenuList(arrayList);
                }
                if (this.response.getProfile() != null) {
                    TerminalBridge.getInstance().isBusy();
                    TerminalBridge.getInstance().saveProfile(this.response.getProfile());
                }
                if (this.response.getCurrencies() != null && !this.response.getCurrencies().isEmpty()) {
                    TerminalBridge.getInstance().saveCurrencies(this.response.getCurrencies());
                }
                if (this.response.isSaveTransaction()) {
                    ApiEnvironment.getTerminalStore(this.callback.controller).saveTransactionInfo(new CardGroup(this.response.getConfig().getTerminal(), this.response.getConfig().getEntryPoint()));
                }
                this.callback.controller.getExecutor().schedule(this.response.getScheduleTask());
                if (ApiEnvironment.getSettings(this.callback.controller).hasPending()) {
                    ApiEnvironment.getSettings(this.callback.controller).clearPending();
                }
                if (ApiEnvironment.getSettings(this.callback.controller).isSuccess()) {
                    this.callback.listener.onSuccess2(null);
                } else {
                    this.callback.listener.onError(InternalErrorCodes.E106, "");
                }
            } else {
                throw new Exception();
            }
        } catch (Throwable t) {
            PelneLinLogger.logStackTrace(t, false);
            this.callback.listener.onError(InternalErrorCodes.E100, t.getLocalizedMessage());
        }
        return null;
    }

    public Object dispatch(int id, Object... args) {
        return execute(id, args);
    }

    @Override
    public void run() {
        execute(116517, new Object[0]);
    }
}
