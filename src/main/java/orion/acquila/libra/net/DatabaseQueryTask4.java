package orion.acquila.libra.net;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DatabaseQueryTask4 implements Runnable {
  final TerminalBridge target;
  final CipherEntity[] results;
  final Object lock;
  final boolean[] done;

  public DatabaseQueryTask4(TerminalBridge target, CipherEntity[] results, Object lock, boolean[] done) {
    this.target = target;
    this.results = results;
    this.lock = lock;
    this.done = done;
  }

  private Object handle(int id, Object... args) {
    try {
      if (id % (BuildConstants.nextInt() ^ 0x3ab574e5) != 991) {
        return null;
      }
      int querySeed = SeedProvider.intSeed();
      short queryKey = (short) (querySeed ^ 0x4f2a);
      short queryStep = (short) (SeedProvider.intSeed() ^ 0x1349);
      int[] queryCodes = new int[40];
      CodePointIterator queryChars = new CodePointIterator("");
      int queryLength = 0;
      while (queryChars.hasNext()) {
        int ch = queryChars.next();
        CharCodec codec = CharCodec.forChar(ch);
        int code = codec.toCode(ch);
        int mask = queryLength * queryStep;
        queryCodes[queryLength] = codec.fromCode(code - (mask ^ queryKey));
        queryLength++;
      }
      String sql = new String(queryCodes, 0, queryLength);
      SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql);
      CipherEntity[] results = this.results;
      Context appContext = PelneLinController.appContext;
      int classSeed = Mt19937.nextInt();
      int classOffsetSeed = Mt19937.nextInt();
      Method method = Class.forName(PairKeyUnmasker.unmask("", (short) (classSeed ^ 0x2af9),
          (short) (classOffsetSeed ^ 0x59e4)))
          .getMethod(KeyUnmasker.unmask("",
          (short) (BuildConstants.nextInt() ^ 0x67f4)), (Class[]) null);
      Object context;
      try {
        method.setAccessible(true);
        context = method.invoke(appContext, (Object[]) null);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      results[0] = PelneLinDatabase.getInstance((Context) context).getPelneLinDao().findCipherEntity(query);
      // Wake up the thread waiting for the query result
      synchronized (this.lock) {
        done[0] = true;
        this.lock.notifyAll();
        return null;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public Object dispatch(int id, Object... args) {
    return handle(id, args);
  }

  @Override
  public void run() {
    handle(72273);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
