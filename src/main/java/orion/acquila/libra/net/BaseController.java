package orion.acquila.libra.net;

/**
 * Where the POS check of an API service stands once the acquirer answered: the host certificates
 * are checked first (RETRY), then the custom UI is updated (CANCEL), then the check is done (SUCCESS).
 */
public final class BaseController {
    public static ControllerType typeOf(ApiEnvironment environment) {
        SessionState state = ApiEnvironment.stateOf(environment);
        if (state == SessionState.COMPLETED) {
            return ControllerType.RETRY;
        }
        return state == SessionState.UPDATING ? ControllerType.SUCCESS : ControllerType.CANCEL;
    }

    /** The POS check's result: the registration session it confirmed. */
    public static Object getData(ApiEnvironment environment) {
        return ApiEnvironment.current();
    }
}
