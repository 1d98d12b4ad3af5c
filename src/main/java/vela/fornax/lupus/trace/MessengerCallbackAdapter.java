/*
 * Routes IMessengerCallback calls to MessengerService's static methods, logging each request as
 * hex before the call. Any Exception is caught, logged and printed, not passed back to the caller.
 * A Throwable that is not an Exception still propagates.
 */
package vela.fornax.lupus.trace;

import com.pelnelin.pin.ui.IMessengerCallback;
import com.pelnelin.pin.ui.MessengerService;

class MessengerCallbackAdapter implements IMessengerCallback{
    final StartupTask delegate;

    public MessengerCallbackAdapter(StartupTask delegate) {
        this.delegate = delegate;
    }

    /* sendReceive Receiver */
    @Override
    public byte[] mcbReceiveSend(byte[] message) throws Throwable {
        AppLog.debug("MessengerService.sendReceive: Begin" );
        // Stays null when receiveMessage throws, so a caller gets null instead of an exception.
        byte[] recvData = null;
        try {
            AppLog.debug("MessengerService.send : Begin mcbReceiveSend request="+AppLog.toHex(message ));
            recvData = MessengerService.receiveMessage(message);
        } catch (Exception e) {
            AppLog.error("mcbReceiveSend: exception on sendReceive" );
            e.printStackTrace();
            AppLog.logException(e, false);
        }

        AppLog.debug("MessengerService.sendReceive : End" );
        return recvData;
    }

    /* send Receiver */
    @Override
    public void mcbSend(byte[] message) {
        AppLog.debug("MessengerService.send : Begin" );
        try {
            AppLog.debug("MessengerService.send : Begin mcbSend request="+AppLog.toHex(message ));
            // On failure the message is simply not sent; the caller gets no sign of it.
            MessengerService.sendMessage(message);
        } catch (Exception e) {
            AppLog.error("mcbSend: exception on send" );
            e.printStackTrace();
            AppLog.logException(e, false);
        }
        AppLog.debug("MessengerService.send : End" );
    }

}
