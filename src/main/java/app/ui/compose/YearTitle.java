/*
 * Dropdown item for a single year. text renders the year as plain digits inside its own replace
 * group, and equality, hashing and toString depend on the year alone.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.AnnotatedString;

import app.util2.AndroidExtensionsKt;

public final class YearTitle implements DropdownItem {
    public final int year;

    public YearTitle(int year) {
        this.year = year;
    }

    @Override
    public final AnnotatedString text(Composer composer, int changed) {
        // The group opened here is closed before returning, keeping the composer's group stack
        // balanced.
        composer.startReplaceGroup(846240931);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(846240931, 0, -1, "eu.sampleco.app.common.ui.compose.YearWrapper.title (ChooseDateDialog.kt:313)");

        // For year 7 this gives the plain annotated string 7, and a negative year keeps its minus
        // sign.
        AnnotatedString text = AndroidExtensionsKt.toAnnotatedStringPlain(String.valueOf(this.year));

        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();

        composer.endReplaceGroup();

        return text;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof YearTitle)) return false;

        YearTitle yearTitle = (YearTitle) o;

        // Two items with the same year are equal.
        return year == yearTitle.year;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(year);
    }

    @Override
    public String toString() {
        // The label printed is YearWrapper, not the class name.
        return "YearWrapper(year=" + year + ')';
    }
}
