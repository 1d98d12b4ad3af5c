/*
 * Keeps the path, paints and colors for drawing a shadow: a shadow paint set to the strongest
 * color, a clear paint, and a dithered fill paint copied for edges, plus shared gradient arrays.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {
  /**
   * The color arrays start as all zeros, which is fully transparent, and each matches its stop
   * array in length, three and four.
   */
  public static final int[] cornerColors = new int[3];
  public static final float[] cornerStops = new float[]{0.0F, 0.5F, 1.0F};
  public static final int[] edgeColors = new int[4];
  public static final float[] edgeStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
  public final Path shadowPath;
  public final Paint clearPaint;
  public final Paint cornerPaint;
  public final Paint edgePaint;
  public int endAlpha;
  public int midAlpha;
  public final Paint shadowPaint;
  public int startAlpha;

  public ShadowPaints() {
    this.shadowPath = new Path();
    this.clearPaint = new Paint();
    this.shadowPaint = new Paint();
    // Each field holds a whole color, not a bare alpha: the same base color with its alpha set to
    // 68, 20 and 0 out of 255.
    this.startAlpha = ColorUtils.setAlphaComponent(-16777216, 68);
    this.midAlpha = ColorUtils.setAlphaComponent(-16777216, 20);
    this.endAlpha = ColorUtils.setAlphaComponent(-16777216, 0);
    this.shadowPaint.setColor(this.startAlpha);
    this.clearPaint.setColor(0);
    // 4 is Paint.DITHER_FLAG
    this.cornerPaint = new Paint(4);
    this.cornerPaint.setStyle(Paint.Style.FILL);
    this.edgePaint = new Paint(this.cornerPaint);
  }
}
