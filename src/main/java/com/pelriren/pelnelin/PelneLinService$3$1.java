package com.pelriren.pelnelin;

import com.pelriren.pelnelin.interfaces.InitializeListener;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.ArrayList;

import orion.acquila.libra.net.SeedMixer;

class PelneLinService$3$1 implements InitializeListener {

   final PelneLinService$3 parent;

   public PelneLinService$3$1(PelneLinService$3 outer) {
      this.parent = outer;
   }

   // The selector taken modulo the runtime key picks the branch for each callback.
   private Object handleInitResult(int selector, Object... args) {
      switch(selector % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
      case 764:
         PelneLinError error = (PelneLinError) args[0];
         this.parent.initListener.onInitializeError(error);
         break;
      case 796:
         if(!PelneLinService.access$000(this.parent.outerService).isKernelInitialized() && !PelneLinService.access$000(this.parent.outerService).isKernelLoaded()) {
            PelneLinService.access$200(this.parent.outerService).loadKernel();
            if(!PelneLinService.access$000(this.parent.outerService).isKernelInitialized() && !PelneLinService.access$000(this.parent.outerService).isKernelLoaded()) {
               PelneLinError initError = new PelneLinError();
               initError.setErrorCode(InternalErrorCodes.E106);
               this.parent.initListener.onInitializeError(initError);
               break;
            }

            PelneLinService.access$102(this.parent.outerService, true);
            this.parent.initListener.onPOSReady();
            break;
         }

         PelneLinService.access$102(this.parent.outerService, true);
         this.parent.initListener.onPOSReady();
         break;
      case 798:
         ArrayList permissions = (ArrayList) args[0];
         this.parent.initListener.onPermissionNeed(permissions);
         break;
      case 809:
         PelneLinService.access$102(this.parent.outerService, true);
         this.parent.initListener.onRegisterNeed();
      }

      return null;
   }

   public Object dispatch(int selector, Object... args) {
      return this.handleInitResult(selector, args);
   }

   @Override
   public void onInitializeError(PelneLinError error) {
      this.handleInitResult(29031, error);
   }

   @Override
   public void onPOSReady() {
      this.handleInitResult(54872);
   }

   @Override
   public void onPermissionNeed(ArrayList<String> permissions) {
      this.handleInitResult(22920, permissions);
   }

   @Override
   public void onRegisterNeed() {
      this.handleInitResult(108961);
   }
}
