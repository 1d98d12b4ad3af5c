package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class QueryTask5 implements Runnable {
  final TerminalBridge owner;
  final CachedBlob[] results;
  final Object lock;
  final boolean[] done;

  public QueryTask5(TerminalBridge owner, CachedBlob[] results, Object lock, boolean[] done) {
    this.owner = owner;
    this.results = results;
    this.lock = lock;
    this.done = done;
  }

  private Object runQuery(int code, Object... args) {
    try {
      if (code % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
        return null;
      }
      short queryBase = (short) (KeySeed.nextInt() ^ 0x3101);
      int querySeed = KeySeed.nextInt();
      short queryKey = (short) ((~querySeed | 0xffffeaee) & (querySeed | 0x1511));
      int[] queryCodes = new int[46];
      ModeLookup queryReader = new ModeLookup("");
      int queryIndex = 0;
      while (queryReader.hasNext()) {
        int ch = queryReader.nextChar();
        TransformFactory transform = TransformFactory.select(ch);
        int value = transform.rotate(ch);
        int sum = queryBase + queryIndex;
        while (value != 0) {
          int partial = sum ^ value;
          value = (value & sum) << 1;
          sum = partial;
        }
        int carry = queryKey;
        while (carry != 0) {
          int partial = sum ^ carry;
          carry = (carry & sum) << 1;
          sum = partial;
        }
        queryCodes[queryIndex] = transform.mix(sum);
        int increment = 1;
        while (increment != 0) {
          int partial = queryIndex ^ increment;
          increment = (queryIndex & increment) << 1;
          queryIndex = partial;
        }
      }
      String sql = new String(queryCodes, 0, queryIndex);
      SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql);
      CachedBlob[] results = this.results;
      Context appContext = PelneLinController.appContext;
      int classSeed = SaltSeed.nextInt();
      short classKey = (short) ((~classSeed | 0xffffaaec) & (classSeed | 0x5513));
      int[] classCodes = new int[23];
      ModeLookup classReader = new ModeLookup("");
      int classIndex = 0;
      while (classReader.hasNext()) {
        int ch = classReader.nextChar();
        TransformFactory transform = TransformFactory.select(ch);
        int value = transform.rotate(ch);
        short[] table = KeyTable.values;
        short tableKey = table[classIndex % table.length];
        int doubled = classKey + classKey;
        classCodes[classIndex] = transform.mix((tableKey ^ (doubled & classIndex) + (doubled | classIndex)) + value);
        classIndex = (classIndex | 1) + (classIndex & 1);
      }
      Class targetClass = a_2.k(classCodes, 0, classIndex);
      int methodSeed = KeySeed.nextInt();
      short methodKey = (short) ((~methodSeed | 0xffffeb54) & (methodSeed | 0x14ab));
      int[] methodCodes = new int[21];
      ModeLookup methodReader = new ModeLookup("");
      int methodIndex = 0;
      while (methodReader.hasNext()) {
        int ch = methodReader.nextChar();
        TransformFactory transform = TransformFactory.select(ch);
        int value = transform.rotate(ch);
        int doubled = methodKey + methodKey;
        methodCodes[methodIndex] = a_2.B(doubled & methodKey, doubled | methodKey, methodIndex, value, transform);
        int increment = 1;
        while (increment != 0) {
          int partial = methodIndex ^ increment;
          increment = (methodIndex & increment) << 1;
          methodIndex = partial;
        }
      }
      Method method = a_2.y(methodCodes, 0, methodIndex, targetClass, null);
      Object context;
      try {
        method.setAccessible(true);
        context = method.invoke(appContext, null);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      results[0] = PelneLinDatabase.getInstance((Context) context).getPelneLinDao().findCachedBlob(query);
      // Signals the waiting caller that the result is ready
      synchronized (this.lock) {
        this.done[0] = true;
        this.lock.notifyAll();
        return null;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public Object invoke(int code, Object... args) {
    return this.runQuery(code, args);
  }

  @Override
  public void run() {
    this.runQuery(94395);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
