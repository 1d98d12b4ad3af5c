package app.dorvatia;


public abstract class PaymentTimeouts {
   public static final long timeout;
   /** How long a sent ping waits for its pong, in milliseconds. */
   public static final long PingTimeout = java.util.concurrent.TimeUnit.SECONDS.toMillis(5);

   static {
      // 10 seconds in milliseconds, fixed once at class load.
      timeout = java.util.concurrent.TimeUnit.SECONDS.toMillis(10);
   }
}
