/*
 * Content item carrying a mutable SpannableStringBuilder in a reassignable field.
 */
package app.image;

import android.text.SpannableStringBuilder;

public final class SpannableContent extends ContentItem {
    public SpannableStringBuilder text;
}
