package app.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * Draws its own text with a separate TextPaint, wrapping lines itself instead of relying on
 * TextView's drawing.
 */
public final class ScaledTextView extends TextView {

    public TextPaint paint;

    public Typeface typeface;
    public float textScale;

    public ScaledTextView(Context ctx) {
        super(ctx);
        this.textScale = 1.0f;
        this.paint = new TextPaint();
    }

    public ScaledTextView(Context ctx, Typeface tf, float scale) {
        super(ctx);
        this.textScale = 1.0f;
        this.paint = new TextPaint();
        this.typeface = tf;
        this.textScale = scale;

        this.setTypeface(tf);
        this.setTextScaleX(scale);
        // Turns off extra font padding so the top of the text sits on the view's top edge.
        this.setIncludeFontPadding(false);
        // Opaque black in ARGB. onDraw also sets black on its own paint.
        this.setTextColor(-16777216);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        TextPaint paint = this.paint;
        paint.setTypeface(this.typeface);

        // The paint size is the sp value used as pixels, e.g. 44px at scaledDensity 3.0 gives
        // (int)(14.67 + 0.5) = 15.
        float textSize = this.getTextSize();
        float density = this.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize((int)((textSize / density) + 0.5f));

        paint.setTextScaleX(this.textScale);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(-16777216);
        paint.setSubpixelText(true);
        paint.setLinearText(true);

        // Bold and underline are copied from the view's own paint. Both are cleared first, so a
        // return to normal style takes effect on the reused paint.
        paint.setFakeBoldText(false);
        paint.setUnderlineText(false);
        if (this.getPaint().isFakeBoldText()) {
            paint.setFakeBoldText(true);
        }

        if (this.getPaint().isUnderlineText()) {
            paint.setUnderlineText(true);
        }

        String text = this.getText().toString();
        // String.split drops trailing empty strings, so newlines at the end of the text produce no
        // blank lines.
        String[] lines = text.split("\n");

        String paragraph = "";
        for (String line : lines) {
            if (line.length() != 0) {
                // Break the line into chunks that fit the view width
                while (line.length() > 0) {
                    // breakText returns how many characters fit in the view width; at least one
                    // character is taken so the loop always advances. Each chunk ends
                    // with "\n", so StaticLayout does not wrap it again.
                    int breakIndex = Math.max(paint.breakText(line, true, this.getWidth(), null),
                            Character.charCount(line.codePointAt(0)));
                    paragraph += line.substring(0, breakIndex) + "\n";
                    line = line.substring(breakIndex);
                }
            } else {
                // Keeps empty source lines as blank lines.
                paragraph += "\n";
            }
        }

        Layout.Alignment alignment;
        int gravity = this.getGravity();

        // Exact-value comparison. A gravity that differs by any bit falls through to ALIGN_NORMAL.
        if (gravity == 49 || gravity == 17 || gravity == 81) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (gravity == 53) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }

        StaticLayout layout = new StaticLayout(paragraph, paint, this.getWidth(), alignment, 1.0f, 0.0f, false);

        canvas.save();
        canvas.translate(0.0f, 0.0f);
        layout.draw(canvas);
        canvas.restore();
    }
}
