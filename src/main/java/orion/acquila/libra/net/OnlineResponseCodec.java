package orion.acquila.libra.net;

import com.pelriren.pelnelin.outcome.OnlineResponseType;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public class OnlineResponseCodec {

  private Object convert(int action, Object... params) {
    int op = action % (SeedMixer.nextInt() ^ 0x3ab574e5);
    Object result;
    if (op != 1) {
      if (op != 2) {
        return null;
      }
      result = ((OnlineResponseType) params[0]).code;
    } else {
      int intValue = (Integer) params[0];
      result = OnlineResponseType.values()[intValue];
    }
    return result;
  }

  public Object dispatch(int action, Object... params) {
    return convert(action, params);
  }

  @ToJson
  public int toCode(OnlineResponseType onlineResponseType) {
    return (Integer) convert(40559, onlineResponseType);
  }

  @FromJson
  public OnlineResponseType fromCode(int i) {
    return (OnlineResponseType) convert(12291, i);
  }
}
