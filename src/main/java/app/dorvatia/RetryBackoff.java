package app.dorvatia;

import java.util.List;
import kotlin.time.DurationUnit;

public abstract class RetryBackoff {
    
   public static final List delays;

   static {
      kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
      DurationUnit seconds = DurationUnit.SECONDS;
      d7.b_2 twoSeconds = new d7.b_2(kotlin.time.DurationKt.toDuration(2, seconds));
      d7.b_2 fourSeconds = new d7.b_2(kotlin.time.DurationKt.toDuration(4, seconds));
      d7.b_2 eightSeconds = new d7.b_2(kotlin.time.DurationKt.toDuration(8, seconds));
      d7.b_2 sixteenSeconds = new d7.b_2(kotlin.time.DurationKt.toDuration(16, seconds));
      d7.b_2 thirtyTwoSeconds = new d7.b_2(kotlin.time.DurationKt.toDuration(32, seconds));
      // Five entries built from 2, 4, 8, 16 and 32 with DurationUnit.SECONDS, each twice the
      // previous, kept in rising order.
      delays = kotlin.collections.CollectionsKt.listOf(new d7.b_2[]{twoSeconds, fourSeconds, eightSeconds, sixteenSeconds, thirtyTwoSeconds});
   }
}
