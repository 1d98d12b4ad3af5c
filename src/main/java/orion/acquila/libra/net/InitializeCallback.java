/*
 * Initialization callback that maps each result to the InitializeListener. Each of the three
 * callback methods sends a fixed op code to handle, whose remainder chooses the branch: errors
 * become PelneLinError objects passed to onInitializeError, and a success is split by its
 * DefaultValues state into a retry through ConfigInitializer or a ready notice. Codes with any
 * other remainder are ignored.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.interfaces.InitializeListener;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class InitializeCallback implements ResultCallback3 {
   final ConfigInitializer initializer;
   final InitializeListener listener;


   public InitializeCallback(ConfigInitializer initializer, InitializeListener listener) {
      this.initializer = initializer;
      this.listener = listener;
   }

      @Override
      public void onSuccess(Object result, DefaultValues state) {
         this.dispatch(71281, result, state);
      }

      @Override
      public void onError(InternalErrorCodes errorCode, String message) {
         this.dispatch(40628, errorCode, message);
      }

      @Override
      public void onCodedError(int code, int subCode, String message) {
         this.dispatch(88589, code, subCode, message);
      }

      private Object handle(int op, Object... args) {
      switch(op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
         case 71:
            InternalErrorCodes errorCode = (InternalErrorCodes)args[0];
            String errorMessage = (String)args[1];
            PelneLinError error = new PelneLinError();
            error.setErrorCode(errorCode);
            error.setInternalErrorMessage(errorMessage);
            this.listener.onInitializeError(error);
            return null;
         case 101:
            int internalCode = (Integer)args[0];
            int subCode = (Integer)args[1];
            String internalMessage = (String)args[2];
            PelneLinError codedError = new PelneLinError();
            // A coded failure is always reported as E104, with the numeric code, sub-code and
            // message kept in the internal fields.
            codedError.setErrorCode(InternalErrorCodes.E104);
            codedError.setInternalErrorCode(internalCode);
            codedError.setInternalErrorSubCode(subCode);
            codedError.setInternalErrorMessage(internalMessage);
            this.listener.onInitializeError(codedError);
            return null;
         case 1228:
            Object result = args[0];
            DefaultValues state = (DefaultValues)args[1];
            // Switching on a null state would throw NullPointerException, so callers must always
            // supply a state.
            switch(state) {
               case RETRY:
                  ConfigInitializer current = this.initializer;
                  // RETRY runs the initializer's follow-up with the callback it still holds
                  // pending, instead of notifying the listener.
                  ConfigInitializer.callRunFollowUp(current, ConfigInitializer.getPendingCallback(current));
                  return null;
               case READY:
               case UPDATED:
               case CREATED:
               case RESTORED:
               case UNCHANGED:
                  // The listener hears onPOSReady before the pin app is stopped, and the stop
                  // happens only when ApiEnvironment reports the pin app as enabled.
                  this.listener.onPOSReady();
                  if (ApiEnvironment.getInstance().isPinAppEnabled()) {
                     PinAppManager.getInstance().stop();
                  }
                  return null;
               default:
                  return null;
            }
         default:
            return null;
      }
   }

   public Object dispatch(int op, Object... args) {
      return this.handle(op, args);
   }
}
