/*
 * Shows the PIN pad as an OpenGL ES 2.0 surface that is its own renderer. The GL thread passes the
 * path, label, orientation ordinal and secure flag to the native library when the surface is
 * created, then the size, then asks it to draw each frame. Touch down, up and move go to the
 * native side.
 */
package vela.fornax.lupus.trace;

import android.annotation.SuppressLint;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.pelnelin.pin.ui.MainActivity;
import com.pelnelin.pin.ui.NativeUiLib;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The PIN pad's surface: the native UI library (NativeUiLib) draws each frame and takes the
 * touches, given in the coordinates of the area below the display cutout.
 */
@SuppressLint("ViewConstructor")
public class GlView extends GLSurfaceView implements GLSurfaceView.Renderer {
    private final String path;
    private final String label;
    private final Orientation orientation;
    private final boolean secure;
    private final int insetTop;

    public GlView(MainActivity activity, String path, String label, Orientation orientation, boolean secure,
                  int insetTop) {
        super(activity);
        this.path = path;
        this.label = label;
        this.orientation = orientation;
        this.secure = secure;
        this.insetTop = insetTop;
        // Must come before setRenderer, which fixes the context version and starts the render
        // thread.
        setEGLContextClientVersion(2);
        setRenderer(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        NativeUiLib.AndroidUIAdepterOnRenderSurfaceCreated(path, label, orientation.ordinal(), secure);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        NativeUiLib.AndroidUIAdepterOnRenderSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        NativeUiLib.AndroidUIAdepterOnRenderDrawFrame();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        // The native side works below the cutout, so y drops by insetTop: a touch at y 300 with
        // insetTop 80 arrives as 220.
        float y = event.getY() - insetTop;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                NativeUiLib.AndroidUIAdepterOnViewTouchDown(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                NativeUiLib.AndroidUIAdepterOnViewTouchUp(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                NativeUiLib.AndroidUIAdepterOnViewTouchMove(x, y);
                return true;
            // Other actions, such as cancel or a second pointer, get the default handling.
            default:
                return super.onTouchEvent(event);
        }
    }
}
