package orion.acquila.libra.net;

import com.pelriren.pelnelin.interfaces.RegisterListener;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class RegisterEventHandler implements ResultCallback {
  final Gateway manager;
  final ExceptionFactoryOne session;
  final RegisterListener listener;

  public RegisterEventHandler(Gateway manager, ExceptionFactoryOne session, RegisterListener listener) {
    this.manager = manager;
    this.session = session;
    this.listener = listener;
  }

  private Object handleEvent(int action, Object... params) {
    int op = action % (SeedMixer.nextInt() ^ 0x3ab574e5);
    if (op != 71) {
      if (op != 101) {
        if (op != 162) {
          return null;
        }
        Object data = params[0];
        CallbackTypes type = (CallbackTypes) params[1];
        switch (type) {
          case START:
            Gateway.runShutdown(manager);
            break;
          case FINISH:
            Gateway.startRegistration(manager, session, Gateway.getAttestation(manager));
            break;
          case CANCEL:
            Gateway.running = true;
            manager.shutdown();
            break;
          case RETRY:
            Gateway.runCancelWatchdog(manager);
            break;
          case CHECK:
            if (Gateway.isActive(manager)) {
              Gateway.runStopExecutor(manager);
              break;
            }
            onData(null, CallbackTypes.SUCCESS);
            break;
          case SUCCESS:
            listener.onRegisterSuccess();
            if (Gateway.isActive(manager) && PinAppManager.getInstance().isReadyState()) {
              PinAppManager.getInstance().stop();
            }
            break;
          default:
            break;
        }
      } else {
        int nativeCode = (Integer) params[0];
        int subCode = (Integer) params[1];
        String nativeMessage = (String) params[2];
        PelneLinError error = new PelneLinError();
        error.setErrorCode(ResponseErrorMapper.errorCodeFor(nativeCode, subCode));
        error.setInternalErrorCode(nativeCode);
        error.setInternalErrorSubCode(subCode);
        error.setInternalErrorMessage(nativeMessage);
        listener.onRegisterError(error);
      }
    } else {
      InternalErrorCodes code = (InternalErrorCodes) params[0];
      String nativeMessage = (String) params[1];
      PelneLinError error = new PelneLinError();
      error.setErrorCode(code);
      error.setInternalErrorMessage(nativeMessage);
      listener.onRegisterError(error);
    }
    return null;
  }

  @Override
  public void onError(InternalErrorCodes code, String nativeMessage) {
    this.handleEvent(111910, code, nativeMessage);
  }

  public Object dispatch(int action, Object... params) {
    return this.handleEvent(action, params);
  }

  @Override
  public void onResult(int nativeCode, int subCode, String nativeMessage) {
    this.handleEvent(75070, nativeCode, subCode, nativeMessage);
  }

  @Override
  public void onData(Object event, CallbackTypes type) {
    this.handleEvent(2620, event, type);
  }
}
