/*
 * Decides how to recover from a server ErrorResponse and starts that recovery through the
 * ApiEnvironment. handleError wraps the caller's listener, together with the category and vars, in
 * a CallbackDispatcher. classify then maps the response's code and sub-code pair to an ErrorKind.
 * The switch calls the matching ApiEnvironment method or PinAppManager, or reports the error
 * straight to the wrapper. The kind field keeps the last classification between calls, so the same
 * recoverable error arriving twice in a row is not routed to recovery again. getCallback, classify
 * and handleError each go through a dispatcher keyed by an op code and SeedMixer.nextInt().
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.List;

public class ErrorRouter {

    private final ApiEnvironment callback;

    /**
     * Last kind chosen by classification. It persists across handleError calls on the same router,
     * so each classification sees the one before it.
     */
    ErrorKind kind;


    public ErrorRouter(ApiEnvironment callback) {
        this.callback = callback;
    }


    public static ApiEnvironment getCallback(ErrorRouter router) {
        return (ApiEnvironment) dispatchCallback(70056, router);
    }

    /**
     * Returns router.callback only when op modulo (seed XOR 0x3AB574E5) equals 3, and null
     * otherwise. args[0] must be an ErrorRouter.
     */
    public static Object dispatchCallback(int op, Object... args) {
        int seed = SeedMixer.nextInt();
        if (op % (seed ^ 0x3AB574E5) != 3) return null;
        ErrorRouter router = (ErrorRouter) args[0];
        return router.callback;
    }


    private Object handle(int op, Object... args) {
        int seed = SeedMixer.nextInt();
        int mode = op % (seed ^ 0x3AB574E5);

        // Recovery branch: args are the response, category, vars list and caller's listener, in
        // that order. Recovery calls receive the wrapper rather than the outer listener, so every
        // result passes through CallbackDispatcher first.
        if (mode == 1) {
            ErrorResponse response = (ErrorResponse) args[0];
            ErrorCategory category = (ErrorCategory) args[1];
            List<Object> vars = (List<Object>) args[2];
            ResultListener outer = (ResultListener) args[3];

            ResultListener wrapper = new CallbackDispatcher(ErrorRouter.this, category, outer, vars);




            // The try also covers classify, so any Throwable from classification or from a
            // recovery call is logged and reported to the wrapper as E100. The caller still gets a
            // result either way.
            try {

                // route by kind
                ErrorKind k = classify(response);
                switch (k) {
                    case REAUTHENTICATE: {
                        callback.registerDeviceKey(wrapper);
                    } break;

                    case PIN_APP: {
                        PinAppManager plugin = PinAppManager.getInstance();
                        plugin.init(wrapper);
                    } break;

                    case RENEW_SESSION: {
                        callback.requestToken(wrapper);
                    } break;

                    case RESYNC: {
                        callback.submitRequest(wrapper);
                    } break;

                    case RELOAD: {
                        callback.initializeSdk(wrapper);
                    } break;

                    // Unmatched or repeated errors reach the wrapper's onStatus with the original
                    // code, sub-code and message.
                    case PASS_THROUGH: {
                        wrapper.onStatus(response.getErrorCode(), response.getErrorSubCode(), response.getMessage());
                    } break;

                    // NO_ACTION has no case and lands here, so the wrapper gets no callback for
                    // it.
                    default: {
                    } break;
                }

            } catch (Throwable err) {
                // ensure failure reported if something unexpected happens
                PelneLinLogger.e(ErrorRouter.this.getClass().getSimpleName(), err.getLocalizedMessage());
                wrapper.onError(InternalErrorCodes.E100, err.getLocalizedMessage());
            }
        }
        // Each code and sub-code pair maps to a kind only when that kind differs from the stored
        // one. Example: two expired-authentication responses in a row. The first returns
        // REAUTHENTICATE. The second finds kind already REAUTHENTICATE, so it skips that check and
        // the INVALID check, matches nothing else and ends as PASS_THROUGH.
        if (mode == 4) {
            ErrorResponse r = (ErrorResponse) args[0];

            if (r.getErrorCode() == ErrorCode.AUTHENTICATION && r.getErrorSubCode() == ErrorSubCode.EXPIRED) {
                if (ErrorRouter.this.kind != ErrorKind.REAUTHENTICATE) {
                    ErrorRouter.this.kind = ErrorKind.REAUTHENTICATE;
                    return ErrorKind.REAUTHENTICATE;
                }
            }

            if (r.getErrorCode() == ErrorCode.AUTHENTICATION && r.getErrorSubCode() == ErrorSubCode.INVALID) {
                if (ErrorRouter.this.kind != ErrorKind.REAUTHENTICATE) {
                    ErrorRouter.this.kind = ErrorKind.REAUTHENTICATE;
                    return ErrorKind.REAUTHENTICATE;
                }
            }

            if (r.getErrorCode() == ErrorCode.SESSION && r.getErrorSubCode() == ErrorSubCode.RENEWAL_REQUIRED) {
                if (ErrorRouter.this.kind != ErrorKind.RENEW_SESSION) {
                    ErrorRouter.this.kind = ErrorKind.RENEW_SESSION;
                    return ErrorKind.RENEW_SESSION;
                }
            }

            if (r.getErrorCode() == ErrorCode.SYNCHRONIZATION && r.getErrorSubCode() == ErrorSubCode.REJECTED) {
                if (ErrorRouter.this.kind != ErrorKind.RESYNC) {
                    ErrorRouter.this.kind = ErrorKind.RESYNC;
                    return ErrorKind.RESYNC;
                }
            }

            if (r.getErrorCode() == ErrorCode.PIN && r.getErrorSubCode() == ErrorSubCode.REJECTED) {
                if (ErrorRouter.this.kind != ErrorKind.PIN_APP) {
                    ErrorRouter.this.kind = ErrorKind.PIN_APP;
                    return ErrorKind.PIN_APP;
                }
            }

            if (r.getErrorCode() == ErrorCode.SESSION && r.getErrorSubCode() == ErrorSubCode.RELOAD_REQUIRED) {
                if (ErrorRouter.this.kind != ErrorKind.RELOAD) {
                    ErrorRouter.this.kind = ErrorKind.RELOAD;
                    return ErrorKind.RELOAD;
                }
            }

            if (r.getErrorCode() == ErrorCode.NOTICE && r.getErrorSubCode() == ErrorSubCode.INFORMATION) {
                if (ErrorRouter.this.kind != ErrorKind.NO_ACTION) {
                    ErrorRouter.this.kind = ErrorKind.NO_ACTION;
                    return ErrorKind.NO_ACTION;
                }
            }

            // Every unmatched pair resets kind to PASS_THROUGH. After one pass-through, a
            // recoverable error of the earlier kind is routed for recovery again.
            ErrorRouter.this.kind = ErrorKind.PASS_THROUGH;
            return ErrorKind.PASS_THROUGH;
        }
        return null;
    }

    private ErrorKind classify(ErrorResponse r) { return (ErrorKind) handle(98324, r); }
    public void handleError(
            ErrorResponse response,
            ErrorCategory category,
            List<Object> vars,
            ResultListener origin)
    { handle(39329, response, category, vars, origin); }



    public Object dispatch(int op, Object... args) { return handle(op, args); }

}
