/*
 * A Runnable that validateHostCertificates submits to ApiEnvironment's executor. It builds an
 * AcquirerInfo from the acquirer id, the package name and the app version, then enqueues a
 * certifications call whose answer goes to ResponseCallback5 together with this task.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.PelneLinInfo;

/** Downloads the acquirer's host certificates (ResponseCallback5 stores them). */
public class AcquirerInitTask implements Runnable {
    /**
     * Package-private, so classes of this package that are given the task can read both fields.
     */
    final ApiEnvironment listener;
    final ResultListener errorReporter;

    public AcquirerInitTask(ApiEnvironment environment, ResultListener callback) {
        this.listener = environment;
        this.errorReporter = callback;
    }

    @Override
    public void run() {
        AcquirerInfo request = new AcquirerInfo();
        request.setAcquirerId(PelneLinInfo.getAcquirerId());
        request.setPackageName(PelneLinController.appContext.getPackageName());
        request.setVersion(DeviceInfo4.getInstance().getAppVersion());
        ApiRequests.newCertificationsCall(request).enqueue(new ResponseCallback5(this));
    }
}
