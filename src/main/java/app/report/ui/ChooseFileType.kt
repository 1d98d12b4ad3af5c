/*
 * Carries a chosen FileFormat for the report screen as a FiveAction.
 */
package app.report.ui

import app.mvi.FiveAction
import app.report.FileFormat

internal data class ChooseFileType(
    val value: FileFormat
) : FiveAction()
