package vela.fornax.lupus.trace;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;

import com.pelnelin.pin.ui.MainActivity;

public class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    final MainActivity activity;

    public CameraAvailabilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraAvailable(@NonNull String cameraId) {
        AppLog.log ( "onCameraAvailable : " + cameraId );
        super.onCameraAvailable(cameraId);
    }

    @Override
    public void onCameraUnavailable(@NonNull String cameraId) {
        super.onCameraUnavailable(cameraId);
        AppLog.log ( "onCameraUnavailable " + cameraId );
        try {
            CameraManager m = MainActivity.getCameraManager ( activity );
            CameraCharacteristics characteristics = m.getCameraCharacteristics(cameraId);
            int cameraFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if ( cameraFacing == CameraCharacteristics.LENS_FACING_FRONT ){
                AppLog.log ( "Camara frontal id " + cameraId );
                activity.jKillActivity ( true );
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logException ( e,  false );
        }

    }
}
