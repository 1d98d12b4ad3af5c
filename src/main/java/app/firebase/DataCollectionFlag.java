/*
 * Works out once, at construction, whether Firebase data collection is enabled by default for the
 * given name, reading from device-protected storage.
 */
package app.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

public final class DataCollectionFlag {

    public final boolean dataCollectionDefaultEnabled;

    public DataCollectionFlag(Context context, String str) {
        // Stored preference wins; otherwise the manifest meta-data; otherwise enabled
        boolean booleanValue = true;
        Context createDeviceProtectedStorageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        // The preferences file is named by this prefix plus the given name and lives in
        // device-protected storage, so it can be read before the user unlocks the device.
        SharedPreferences sharedPreferences = createDeviceProtectedStorageContext.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            // The default of true here is never used, because the key is known to exist.
            booleanValue = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = createDeviceProtectedStorageContext.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(createDeviceProtectedStorageContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            // Bundle.getBoolean reads false when the meta-data value is not a
                            // boolean.
                            booleanValue = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        // A missing package or an absent key leaves the value at true.
        this.dataCollectionDefaultEnabled = booleanValue;
    }
}
