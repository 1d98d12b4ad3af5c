/*
 * Implements BinderInterface by returning the stored remote IBinder, which is null until assigned.
 */
package binder;

import android.os.IBinder;

public final class BinderProxy implements BinderInterface {

   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}
