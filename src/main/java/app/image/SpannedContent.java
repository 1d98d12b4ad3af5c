/*
 * Content item holding a Spanned text fixed at construction.
 */
package app.image;

import android.text.Spanned;

public final class SpannedContent extends ContentItem {
    public final Spanned text;

    public SpannedContent(Spanned spanned) {
        this.text = spanned;
    }
}
