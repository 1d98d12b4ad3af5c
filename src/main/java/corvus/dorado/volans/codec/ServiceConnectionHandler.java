/*
 * Android's binding callbacks give the PIN client a Messenger around the service's binder when it
 * connects, and null when it drops, so the client holds a messenger only between the two calls.
 */
package corvus.dorado.volans.codec;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

/**
 * The client's connection to the PIN service: keeps the service's messenger while bound.
 */
final class ServiceConnectionHandler implements ServiceConnection {
    private final PelneLinPinClient client;

    ServiceConnectionHandler(PelneLinPinClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        PelneLinPinClient.setMessenger(client, new Messenger(service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Null marks the service as gone until Android connects it again.
        PelneLinPinClient.setMessenger(client, null);
    }
}
