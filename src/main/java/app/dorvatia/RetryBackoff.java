package app.dorvatia;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class RetryBackoff {
    
   public static final List<Long> delays;

   static {
      TimeUnit seconds = TimeUnit.SECONDS;
      Long twoSeconds = seconds.toMillis(2);
      Long fourSeconds = seconds.toMillis(4);
      Long eightSeconds = seconds.toMillis(8);
      Long sixteenSeconds = seconds.toMillis(16);
      Long thirtyTwoSeconds = seconds.toMillis(32);
      // Five entries of 2, 4, 8, 16 and 32 seconds in milliseconds, each twice the
      // previous, kept in rising order.
      delays = kotlin.collections.CollectionsKt.listOf(new Long[]{twoSeconds, fourSeconds, eightSeconds, sixteenSeconds, thirtyTwoSeconds});
   }
}
