/*
 * A TimerTask that ends the whole current process, not only the activity, when its timer fires, by
 * passing its own pid to Process.killProcess.
 */
package vela.fornax.lupus.trace;

import android.os.Process;

import com.pelnelin.pin.ui.MainActivity;

import java.util.TimerTask;

public class ProcessKiller extends TimerTask
{
    final MainActivity activity;

    public ProcessKiller(final MainActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run() {
        Process.killProcess(Process.myPid());
    }
}
