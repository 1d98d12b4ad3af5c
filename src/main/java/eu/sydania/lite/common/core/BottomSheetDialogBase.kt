/*
 * Base for bottom sheet dialogs. Each time the fragment starts, it finds the Material bottom sheet
 * view in the dialog, forces it fully expanded, skips the collapsed state and sets a white
 * background.
 */
package eu.sydania.lite.common.core

import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseDialogFragment

abstract class BottomSheetDialogBase : BaseDialogFragment() {

    override fun onStart() {
        super.onStart()

        // Both the dialog and the sheet lookup are null-checked, so a fragment without a dialog or
        // without that view keeps the default behavior.
        dialog?.let { dialog ->
            val bottomSheet =
                dialog.findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                )

            bottomSheet?.let { sheet ->

                val behavior = BottomSheetBehavior.from(sheet)

                // Open fully expanded
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Skip the collapsed state when hiding
                behavior.skipCollapsed = true

                // Set on every start, so it replaces any background applied earlier.
                sheet.setBackgroundColor(Color.WHITE)
            }
        }
    }
}
