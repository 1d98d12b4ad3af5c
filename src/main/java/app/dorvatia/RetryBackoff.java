package app.dorvatia;

import java.util.List;
import kotlin.time.DurationUnit;

public abstract class RetryBackoff {
    
   public static final List delays;

   static {
      d7.a_2 companion = d7.b_2.b;
      DurationUnit seconds = DurationUnit.SECONDS;
      d7.b_2 twoSeconds = new d7.b_2(V6.a_2.E(2, seconds));
      d7.b_2 fourSeconds = new d7.b_2(V6.a_2.E(4, seconds));
      d7.b_2 eightSeconds = new d7.b_2(V6.a_2.E(8, seconds));
      d7.b_2 sixteenSeconds = new d7.b_2(V6.a_2.E(16, seconds));
      d7.b_2 thirtyTwoSeconds = new d7.b_2(V6.a_2.E(32, seconds));
      // Five entries built from 2, 4, 8, 16 and 32 with DurationUnit.SECONDS, each twice the
      // previous, kept in rising order.
      delays = K2.u_2.p(new d7.b_2[]{twoSeconds, fourSeconds, eightSeconds, sixteenSeconds, thirtyTwoSeconds});
   }
}
