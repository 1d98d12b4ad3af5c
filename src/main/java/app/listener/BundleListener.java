/*
 * Callback interface that receives a String key and an Android Bundle together.
 */
package app.listener;

import android.os.Bundle;

public interface BundleListener {
    void deliver(String key, Bundle value);
}
