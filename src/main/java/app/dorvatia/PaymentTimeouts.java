package app.dorvatia;

import kotlin.time.DurationUnit;

public abstract class PaymentTimeouts {
   public static final long timeout;

   static {
      kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
      // Built from 10 with DurationUnit.SECONDS and fixed once at class load.
      timeout = kotlin.time.DurationKt.toDuration(10, DurationUnit.SECONDS);
   }
}
