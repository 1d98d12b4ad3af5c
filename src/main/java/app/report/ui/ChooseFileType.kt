package app.report.ui

import typeutil.TypeUtils

/**
 * Carries the new file format; data class equality compares only newFileType.
 */
internal data class ChooseFileType(
    val newFileType: FileFormat
) : TypeUtils()
