package vela.fornax.lupus.trace;

import com.pelnelin.pin.ui.MessengerService;

/**
 * Starts a PIN-app operation that needs no PIN pad: a watchdog for the service, and the operation
 * on its own thread.
 */
final class ServiceStarter implements Runnable {
    private final ServiceMessageHandler handler;

    ServiceStarter(ServiceMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        MessengerService service = handler.service;
        SafetyChecker checker = MessengerService.setConnection(service, new SafetyChecker(service));
        new Thread(new StartupTask(checker)).start();
    }
}
