package orion.acquila.libra.net;

import android.os.SystemClock;

public class KeepAliveThread extends Thread{
    final SpawnerThread spawner;
    public KeepAliveThread(SpawnerThread spawner){
        this.spawner = spawner;
    }

    @Override
    public void run() {

        while (true){
            SystemClock.sleep(KeySlotTable.getHashSeedLong() ^ 0x676d075ff6f8e94eL);
        }
    }
}
