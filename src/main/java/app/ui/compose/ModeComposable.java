/*
 * Two composable bodies share this class, chosen by mode and both driven by the expanded flag.
 * Mode 0 returns the WindowInsets for a bottom sheet: the sheet defaults when expanded and the
 * system bars otherwise, each inside its own replace group. Any other mode draws a dropdown arrow
 * icon, turned 180 degrees when expanded and 360 when collapsed. That mode skips when the mask's
 * low two bits are 2 and the composer allows it.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeComposable implements Function2 {
    /**
     * 0 returns window insets; every other value draws the trailing icon.
     */
    public final int mode;
    public final boolean expanded;

    public ModeComposable(boolean expanded, int mode) {
        this.mode = mode;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {

        switch (this.mode) {
            case 0:
                Composer insetsComposer = (Composer) composerObj;
                // Unboxes the changed mask; a null here throws before any group starts.
                int i = (Integer) intObj;
                // This outer group is closed by the last endReplaceGroup before the return,
                // keeping the composer's group stack balanced.
                insetsComposer.startReplaceGroup(-2005109049);
                if (ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventStart(-2005109049, i, -1, "eu.sampleco.app.common.ui.compose.BottomSheetWrapper.<anonymous> (ComposeExtensions.kt:155)");

                WindowInsets windowInsets;
                if (this.expanded) {
                    // Each branch has its own group key, so toggling expanded replaces the group
                    // instead of reusing the other branch's slots.
                    insetsComposer.startReplaceGroup(201516915);
                    windowInsets = BottomSheetDefaults.INSTANCE.getWindowInsets(insetsComposer, 6);
                    insetsComposer.endReplaceGroup();
                } else {
                    insetsComposer.startReplaceGroup(201594012);
                    windowInsets = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, insetsComposer, 6);
                    insetsComposer.endReplaceGroup();
                }

                if (ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventEnd();

                insetsComposer.endReplaceGroup();
                // Unlike the icon mode, this mode returns the insets object rather than Unit.
                return windowInsets;
            default:
                Composer iconComposer = (Composer) composerObj;
                Integer flags = (Integer) intObj;
                if ((flags & 3) == 2 && iconComposer.getSkipping()) {
                    iconComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(-2132641536, flags, -1, "eu.sampleco.app.common.ui.compose.TrailingIcon.<anonymous> (SamplecoExposedDropdownMenuItem.kt:220)");

                    // Rotating by 360 degrees looks the same as no rotation, so only expanded
                    // visibly flips the arrow, by 180 degrees.
                    IconKt.Icon(
                            VectorPainterKt.rememberVectorPainter(ArrowDropDownKt.getArrowDropDown(Icons.Filled.INSTANCE), iconComposer, 0), null,
                            "Trailing icon for exposed dropdown menu",
                            RotateKt.rotate(Modifier.Companion, this.expanded ? 180f : 360f),
                            iconComposer, 0, 0
                    );

                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
