package app.dorvatia;

import kotlin.time.DurationUnit;

public abstract class PaymentTimeouts {
   public static final long timeout;

   static {
      d7.a_2 companion = d7.b_2.b;
      // Built from 10 with DurationUnit.SECONDS and fixed once at class load.
      timeout = V6.a_2.E(10, DurationUnit.SECONDS);
   }
}
