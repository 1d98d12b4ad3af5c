package orion.acquila.libra.net;

import android.os.SystemClock;

public class SpawnerThread extends Thread {

    @Override
    public void run() {
        for(;;){
            SystemClock.sleep(1);
            KeepAliveThread appThread = new KeepAliveThread(this);
            appThread.start();
        }
    }

}
