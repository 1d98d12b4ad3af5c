/*
 * When run, it queues the custom UI call and hands itself to the response callback, which reads
 * the environment and listener from its fields.
 */
package orion.acquila.libra.net;

/** Downloads the custom UI parameters (ApiResponseCallback2 stores them). */
public class AsyncTaskRunner implements Runnable {
    final ApiEnvironment task;
    final ResultListener callback;

    public AsyncTaskRunner(ApiEnvironment environment, ResultListener callback) {
        this.task = environment;
        this.callback = callback;
    }

    @Override
    public void run() {
        ApiRequests.newCustomUiCall().enqueue(new ApiResponseCallback2(this));
    }
}
