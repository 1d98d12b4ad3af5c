/*
 * Runnable that applies a ParametersResponse to local terminal state and then reports to the
 * ApiCallback's listener. run passes a fixed id to execute, which proceeds only when that id's
 * remainder against a seed-derived modulus is 991. It feeds the response's hex-decoded sha and
 * signature to the worker pool's cipher engine. If a parameter block is present, it then saves the
 * id, the session status, the permitted settings, the profile, the currencies and the terminal
 * configuration, in that order. The listener finally gets onSuccess2 when the pool reports
 * initialized, and E106 otherwise. Anything thrown on the way is reported as E100.
 */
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
        // Other remainders skip all work, and the listener hears nothing.
        if (id % (0x3ab574e5 ^ SeedMixer.nextInt()) != 991) {
            return null;
        }
        try {
            // Keeps the original sha string so it can be written back after the cipher update.
            String sessionKeyData = this.response.getSha();
            // Both parsed arrays are cloned before the call, so the engine gets fresh copies
            // rather than the arrays parseHex returned.
            ApiEnvironment.cipherEngineOf(this.callback.workerPool).update((byte[]) BytesUtil.parseHex(this.response.getSha()).clone(), (byte[]) BytesUtil.parseHex(this.response.getSignature()).clone(), ModeConstants.VALUE_12);
            this.response.setSha(sessionKeyData);
            if (this.response.getParameter() != null) {
                ApiEnvironment.storeOf(this.callback.workerPool).saveId(this.response.getSha());
                DataRecord3 session = ApiEnvironment.loadSession(true);
                // A missing tap config maps to status value 0. A non-numeric one throws
                // NumberFormatException, which the catch reports as E100.
                session.setStatus(ConfigDefaults.fromValue(this.response.getTapConfig() == null ? 0 : Integer.parseInt(this.response.getTapConfig())));
                TerminalBridge.getInstance().saveSession(session);
                if (this.response.getPermissions() != null) {
                    ArrayList<Setting> arrayList = new ArrayList<>();
                    for (Map.Entry<String, Boolean> next : this.response.getPermissions().entrySet()) {
                        for (TerminalPermissionType terminalPermissionType : TerminalPermissionType.values()) {
                            // Only keys that match a TerminalPermissionType name, ignoring case,
                            // become Settings; unmatched keys are dropped.
                            if (terminalPermissionType.getName().equalsIgnoreCase(next.getKey())) {
                                arrayList.add(new Setting(next.getKey(), next.getValue()));

                                // Decodes the log tag.
                                short tagKey = (short) (SeedHolder.value() ^ 0x764b);
                                int tagSeed = SeedHolder.value();
                                // Bitwise this equals tagSeed xor 0x2afe, kept to 16 bits.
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
                                // Bitwise this is the complement of (separatorSeed xor 0x5948),
                                // since 0xffffa6b7 is the complement of 0x5948.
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
                                // Logs each accepted permission as its key, the separator and its
                                // value, under the decoded tag.
                                Log.d(tag, sb.append(separator).append(next.getValue()).toString());
                            }
                        }
                    }
                    ApiEnvironment.storeOf(this.callback.workerPool).isValid();
                    // Saves the accepted settings, which is an empty list when no key matched.
                    ApiEnvironment.storeOf(this.callback.workerPool).saveMenuList(arrayList);
                }
                if (this.response.getAppProfile() != null) {
                    TerminalBridge.getInstance().isUpdated();
                    TerminalBridge.getInstance().saveProfile(this.response.getAppProfile());
                }
                // Null or empty currency lists are skipped, so an empty list is never saved.
                if (this.response.getCurrencies() != null && !this.response.getCurrencies().isEmpty()) {
                    TerminalBridge.getInstance().saveCurrencies(this.response.getCurrencies());
                }
                // The outer branch already required a parameter block, so this check always passes
                // here.
                if (this.response.getParameter() != null) {
                    ApiEnvironment.storeOf(this.callback.workerPool).saveTransactionInfo(new CardGroup(this.response.getParameter().getTerminal(), this.response.getParameter().getEntryPoint()));
                }
                ApiEnvironment.controllerOf(this.callback.workerPool).storeTerminalConfigs(this.response.getParameter().getTerminal());
                // Clears the worker pool's pending items, and skips the call when they are already
                // empty.
                if (!ApiEnvironment.pendingItemsOf(this.callback.workerPool).isEmpty()) {
                    ApiEnvironment.pendingItemsOf(this.callback.workerPool).clear();
                }
                // Success depends only on the pool's initialized flag. A failing step above would
                // have thrown into the catch instead of reaching here.
                if (ApiEnvironment.initializedOf(this.callback.workerPool)) {
                    this.callback.listener.onSuccess2(null);
                } else {
                    this.callback.listener.onError(InternalErrorCodes.E106, "");
                }
            } else {
                // A response without a parameter block goes to the catch and is reported as E100
                // with a null message, since this exception carries none.
                throw new Exception();
            }
        } catch (Throwable t) {
            // Logs the stack trace, then reports E100 with the throwable's localized message.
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
