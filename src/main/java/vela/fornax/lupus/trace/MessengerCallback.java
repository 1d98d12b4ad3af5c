/*
 * Bridges IMessengerCallback calls to the static methods of MessengerService and logs each request
 * in hex. The two-way call turns any Exception into a null reply and shows a toast whenever no
 * reply arrives. The one-way send only logs and swallows its exceptions.
 */
package vela.fornax.lupus.trace;

import android.widget.Toast;

import com.pelnelin.pin.ui.IMessengerCallback;
import com.pelnelin.pin.ui.MainActivity;
import com.pelnelin.pin.ui.MessengerService;

public class MessengerCallback implements IMessengerCallback {
    final MainActivity activity;
    public MessengerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public byte[] mcbReceiveSend(byte[] request) throws Throwable {
        byte[] response = null;
        AppLog.info("MessengerService.sendReceive: Begin");

        // Only Exception is caught here, so an Error leaves through the throws clause without a
        // toast.
        try {
            AppLog.info("MessengerService.send : Begin mcbReceiveSend request=" + AppLog.toHex(request));
            response = MessengerService.receiveMessage(request);
        } catch (Exception e) {
            AppLog.error("mcbReceiveSend: exception on sendReceive");
            e.printStackTrace();
            AppLog.logException(e, false);
            response = null;
        }

        // Reached both when the service returned null and when it threw; showing a Toast requires
        // a Looper on the calling thread.
        if (response == null) {
            Toast.makeText(this.activity.getApplicationContext(), "Connection is lost with the initiator application", 1).show();
        }

        AppLog.info("MessengerService.sendReceive : End");
        return response;
    }

    @Override
    public void mcbSend(byte[] request) {
        AppLog.info("MessengerService.send : Begin");

        try {
            AppLog.info("MessengerService.send : Begin mcbSend request=" + AppLog.toHex(request));
            MessengerService.sendMessage(request);
        } catch (Exception e) {
            AppLog.error("mcbSend: exception on send");
            e.printStackTrace();
            AppLog.logException(e, false);
        }

        AppLog.info("MessengerService.send : End");
    }
}
