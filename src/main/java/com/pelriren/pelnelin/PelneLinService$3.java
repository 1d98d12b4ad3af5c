package com.pelriren.pelnelin;

import com.pelriren.pelnelin.interfaces.CustomUpdateListener;
import com.pelriren.pelnelin.interfaces.InitializeListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import orion.acquila.libra.net.SeedMixer;

class PelneLinService$3 implements Runnable {

   final PelneLinService outerService;
   final InitializeListener initListener;
   final CustomUpdateListener updateListener;

   public PelneLinService$3(PelneLinService service, InitializeListener listener, CustomUpdateListener customListener) {
      this.outerService = service;
      this.initListener = listener;
      this.updateListener = customListener;
   }

   // The selector taken modulo the runtime key picks the branch to run.
   private Object initialize(int selector, Object... args) {
      switch(selector % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
      case 991:
         try {
            PelneLinService.access$300(this.outerService).initialize(new PelneLinService$3$1(this), this.updateListener);
            return null;
         } catch (Exception e) {
            PelneLinLogger.logStackTrace(e, false);
            PelneLinError error = new PelneLinError();
            error.setErrorCode(InternalErrorCodes.E100);
            error.setInternalErrorMessage(e.getLocalizedMessage());
            this.initListener.onInitializeError(error);
         }
      default:
         return null;
      }
   }

   public Object dispatch(int selector, Object... args) {
      return this.initialize(selector, args);
   }

   @Override
   public void run() {
      this.initialize(32945);
   }
}
