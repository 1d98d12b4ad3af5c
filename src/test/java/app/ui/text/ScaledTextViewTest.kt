package app.ui.text

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the text's place is read from the drawn view
class ScaledTextViewTest {
    @Test
    fun startGravityWithVerticalCentreDrawsTheTextAtTheStart() {
        val view = ScaledTextView(ApplicationProvider.getApplicationContext(), Typeface.DEFAULT, 1f)
        view.text = "WW"
        view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        view.layout(0, 0, 400, 100)
        val bitmap = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val firstInked = (0 until 400).first { x -> (0 until 100).any { y -> Color.alpha(bitmap.getPixel(x, y)) > 0 } }
        assertTrue("text starts at x=$firstInked", firstInked < 20)
    }
}
