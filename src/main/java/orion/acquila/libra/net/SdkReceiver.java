package orion.acquila.libra.net;

import androidx.exifinterface.media.DebugLogging;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.pelnelin.pin.sdk.IPinSdkReceiver;

import java.util.Map;

class SdkReceiver implements IPinSdkReceiver {

  final CompletionTask owner;

  public SdkReceiver(CompletionTask owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(Map<String, byte[]> map) {
    dispatchEvent(29498, map);
  }

  @Override
  public void onError(int errorCode, String message) {
    dispatchEvent(100779, errorCode, message);
  }

  private Object dispatchEvent(int selector, Object... args) {
    switch (selector % (CryptoUtils.nextInt() ^ 0x3ab574e5)) {
      case 1:
      {
        int errorCode = (Integer) args[0];
        String errorMessage = (String) args[1];
        String simpleName = getClass().getSimpleName();
        int slotSeed = KeySlotTable.getHashSeedInt();
        short prefixKey = (short) ((~slotSeed | 0xffff8799) & (slotSeed | 0x7866));
        int slotSeed2 = KeySlotTable.getHashSeedInt();
        short prefixStep = (short) ((~slotSeed2 | 0xffff92ed) & (slotSeed2 | 0x6d12));
        int[] b = new int[25];
        CharReader rd = new CharReader("");
        int ot32 = 0;
        while (rd.hasNext()) {
          int chh = rd.nextChar();
          Transform fn = Transform.select(chh);
          b[ot32] = DebugLogging.mixCodePoint(prefixKey, ot32, fn.rotate(chh), prefixStep, fn);
          ot32++;
        }
        String prefix = new String(b, 0, ot32);
        int mixSeed = SeedMixer.nextInt();
        short rot = (short) ((~mixSeed | 0xffffb956) & (mixSeed | 0x46a9));
        int[] separatorCodes = new int[3];
        CharReader separatorReader = new CharReader("");
        int separatorPos = 0;
        while (separatorReader.hasNext()) {
          int chh = separatorReader.nextChar();
          Transform fn = Transform.select(chh);
          int cb = fn.rotate(chh);
          int u = (rot & separatorPos) + (rot | separatorPos);
          int me = (u & cb) + (cb | u);
          separatorCodes[separatorPos] = fn.mix(me);
          separatorPos++;
        }
        PelneLinLogger.e(
            simpleName,
            prefix + errorCode + new String(separatorCodes, 0, separatorPos) + errorMessage);
        PinAppManager.getPinCallback(owner.client)
            .onFailure(InternalErrorCodes.E121.getCode(), errorCode, errorMessage);
      }
      break;
      case 2:
      {
        Map<String, byte[]> result = (Map<String, byte[]>) args[0];
        int codingSeed = CodingUtil.getHashSeedInt();
        short keyBase = (short) (~codingSeed & 0x331b | ~0x331b & codingSeed);
        int codingSeed2 = CodingUtil.getHashSeedInt();
        short keyStep = (short) ((~codingSeed2 | 0xfffff0c8) & (codingSeed2 | 0xf37));
        int[] b = new int[6];
        CharReader rd = new CharReader("");
        int ot32 = 0;
        while (rd.hasNext()) {
          int chh = rd.nextChar();
          Transform fn = Transform.select(chh);
          int cb = fn.rotate(chh);
          short ks = KeyTable.keys[ot32 % KeyTable.keys.length];
          int mk = ot32 * keyStep;
          int mixed = (mk & keyBase) + (mk | keyBase);
          b[ot32] = fn.mix(cb - (~ks & mixed | ~mixed & ks));
          ot32++;
        }
        String firstKey = new String(b, 0, ot32);
        byte[] bytes = result.get(firstKey);
        String text = BytesUtil.bytesToText(bytes);
        int providerSeed = SeedProvider.intSeed();
        short sk1 = (short) ((~providerSeed | 0x3d83) & (providerSeed | 0xffffc27c));
        int[] logCodes = new int[26];
        CharReader logReader = new CharReader("");
        int logPos = 0;
        while (logReader.hasNext()) {
          int chh = logReader.nextChar();
          Transform fn = Transform.select(chh);
          int cb = fn.rotate(chh);
          int doubled = sk1 + sk1;
          int c0 = (doubled & sk1) + (doubled | sk1) + logPos;
          logCodes[logPos] = fn.mix(c0 + cb);
          logPos++;
        }
        PelneLinLogger.d(new String(logCodes, 0, logPos) + text);
        PinAppManager.getPinCallback(owner.client).onResult(null, CardState.PIN_SUCCESS);
      }
      break;
      default:
        return null;
    }
    return null;
  }

  public Object invoke(int selector, Object... args) {
    return dispatchEvent(selector, args);
  }
}
