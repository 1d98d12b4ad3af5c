package activitytracker

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

/** The tracker as the started app registers it (ServiceApplication.onCreate). */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class ActivityTrackerTest {
    @Test
    fun theTrackedActivityAsksForAPermissionOnceAndIsDroppedWhenDestroyed() = runBlocking {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        assertSame(activity, ActivityTracker.getCurrentActivity())
        assertSame(activity, ActivityTracker.currentActivityFlow.first())

        val launched = Ref.BooleanRef()
        val answer = async(start = CoroutineStart.UNDISPATCHED) {
            activity.requestPermissionOnce(launched, "camera", ActivityResultContracts.RequestPermission(), Manifest.permission.CAMERA)
        }
        assertTrue(launched.element)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(answer.await())

        controller.pause().stop().destroy()
        assertNull(ActivityTracker.getCurrentActivity())
    }

    /** A denied permission is asked for again on the same activity, with a new flag (PermissionRequester's second ask). */
    @Test
    fun aDeniedPermissionIsAskedForAgain() = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        repeat(2) {
            val answer = async(start = CoroutineStart.UNDISPATCHED) {
                activity.requestPermissionOnce(Ref.BooleanRef(), "camera", ActivityResultContracts.RequestPermission(), Manifest.permission.CAMERA)
            }
            val request = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            assertFalse(answer.await())
        }
    }
}
