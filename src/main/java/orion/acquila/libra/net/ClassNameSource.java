package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.lang.reflect.Field;

public class ClassNameSource implements ResultListener {
    final CallbackRelay relay;

   private Object handle(int op, Object... args) {
      switch(op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
         case 71:
            InternalErrorCodes errorCode = (InternalErrorCodes)args[0];
            String message = (String)args[1];
            this.relay.target.reporter.onError(errorCode, message);
            return null;
         case 101:
            int code = (Integer)args[0];
            int subCode = (Integer)args[1];
            String statusMessage = (String)args[2];
            this.relay.target.reporter.onFailure(code, subCode, statusMessage);
            return null;
         case 1226:
            Object payload = args[0];
            this.relay.target.reporter.onResult(payload, CardState.COMPLETED);
            return null;
         default:
            return null;
      }
   }

   // 运行时解码类名与字段名，再通过反射读取该静态字段
   public static SharedInstance resolveField() {
      int seed = SeedMixer.nextInt();
      short classKey = (short) ((~seed | 0xffff9a49) & (seed | 0x65b6));
      int seed2 = SeedMixer.nextInt();
      short fieldKey = (short) ((~seed2 | 0xfffff6a7) & (seed2 | 0x958));
      int[] codes = new int[25];
      CharReader reader = new CharReader("");
      int idx = 0;
      while (reader.hasNext()) {
         int ch = reader.nextChar();
         Transform t = Transform.select(ch);
         int code = t.rotate(ch);
         int step = idx * fieldKey;
         codes[idx] = t.mix(((~step | ~classKey) & (step | classKey)) + code);
         idx = (idx & 1) + (idx | 1);
      }
      String className = new String(codes, 0, idx);
      int seed3 = Mt19937.nextInt();
      short typeKey = (short) (seed3 ^ 0xf4d2002b ^ SeedMixer.nextInt());
      int[] codes2 = new int[2];
      CharReader reader2 = new CharReader("");
      int idx2 = 0;
      while (reader2.hasNext()) {
         int ch2 = reader2.nextChar();
         Transform t = Transform.select(ch2);
         int code2 = t.rotate(ch2);
         int term = typeKey + typeKey + idx2;
         codes2[idx2] = t.mix(term + code2);
         idx2 = (idx2 & 1) + (idx2 | 1);
      }
      String fieldName = new String(codes2, 0, idx2);
      Object result = null;
      try {
         Class<?> clazz = Class.forName(className);
         Field field = clazz.getDeclaredField(fieldName);
         field.setAccessible(true);
         result = field.get(null);
      } catch (Throwable ignored) {
      }
      return (SharedInstance) result;
   }

   public ClassNameSource(CallbackRelay relay) {
      this.relay = relay;
   }

   @Override
   public void onSuccess2(Object payload) {
      this.dispatch(11058, payload);
   }

   @Override
   public void onError(InternalErrorCodes errorCode, String message) {
      this.dispatch(87330, errorCode, message);
   }

   @Override
   public void onStatus(int code, int subCode, String message) {
      this.dispatch(68925, code, subCode, message);
   }

   public Object dispatch(int op, Object... args) {
      return this.handle(op, args);
   }
}
