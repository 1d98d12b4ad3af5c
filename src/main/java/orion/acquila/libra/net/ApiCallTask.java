/*
 * Builds a device request from the telemetry service and the threat flags, then sends it
 * asynchronously as either a register call or an attestation call. run reaches performCall through
 * a fixed id, and invoke lets a caller pass its own id. Any failure is logged with its stack
 * trace, followed by an error line under the class's simple name whose text is built at runtime.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;

public class ApiCallTask
implements Runnable {
    final TelemetryService service;
    final ThreatFlags flags;

    public ApiCallTask(TelemetryService telemetryService, ThreatFlags threatFlags) {
        super();
        this.service = telemetryService;
        this.flags = threatFlags;
    }

    // Only an id matching the runtime key does any work.
    private Object performCall(int id, Object... args) {
        if (id % (MtKey.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        // When ApiEnvironment has an instance, the request is built with buildRequestSync and sent
        // as a register call; otherwise it is built with buildRequest and sent as an attestation
        // call. Either way the response arrives later on a RetrofitCallback that holds this task.
        try {
            // Built from the current flags each time the gate passes; a failure here skips the
            // send and goes to the catch below.
            DeviceRequest deviceRequest = this.service.buildRequest(this.flags);
            (ApiEnvironment.getInstance() != null
                    ? ApiRequests.newRegisterCall(new SecureRequestBuilder<DeviceRequest>().buildRequestSync(deviceRequest, DeviceRequest.class))
                    : ApiRequests.newAttestationCall(new SecureRequestBuilder<DeviceRequest>().buildRequest(deviceRequest, DeviceRequest.class)))
                    .enqueue(new RetrofitCallback(this));
        }
        catch (Throwable t) {
            // The throwable is logged here and not rethrown, so run does not pass the failure on
            // to its thread.
            PelneLinLogger.logStackTrace(t, false);
            String simpleName = this.getClass().getSimpleName();
            short key = (short) (MtState.nextInt() ^ 0x49b2);
            int[] codes = new int[24];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                int value = mapper.toValue(codePoint);
                short[] table = KeyTable.values;
                short tableKey = table[length % table.length];
                int offset = key + key;
                int addend = length;
                // Carry loop that adds length to twice the key without using +. For offset 6 and
                // addend 3 it goes 5 with carry 4, then 1 with carry 8, then 9 with carry 0, which
                // is 6 + 3.
                while (addend != 0) {
                    int sum = offset ^ addend;
                    addend = (offset & addend) << 1;
                    offset = sum;
                }
                // (~a | ~b) & (a | b) equals a XOR b, so mixed is tableKey XOR offset.
                int mixed = (~tableKey | ~offset) & (tableKey | offset);
                // (a & b) + (a | b) equals a + b, so each code point is value plus mixed.
                codes[length] = mapper.fromValue((mixed & value) + (value | mixed));
                // (n | 1) + (n & 1) is n + 1: 4 gives 5 + 0 and 5 gives 5 + 1.
                length = (length | 1) + (length & 1);
            }
            PelneLinLogger.e(simpleName, new String(codes, 0, length));
        }
        return null;
    }

    public Object invoke(int id, Object... args) {
        return performCall(id, args);
    }

    @Override
    public void run() {
        // The return value is ignored; any work happens only if 47693 passes the key gate.
        performCall(47693);
    }
}
