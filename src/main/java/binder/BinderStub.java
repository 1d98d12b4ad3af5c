package binder;

import android.os.Binder;

/**
 * Abstract Binder base implementing BinderInterface, with a single DEFAULT constant of 0.
 */
public abstract class BinderStub extends Binder implements BinderInterface {

   public static final int DEFAULT;

   static {
      DEFAULT = 0;
   }
}
