/*
 * Supplies values for the report fragment by kind: 0 returns its navigation arguments as a
 * CreateReportKey, 1 builds a view-model factory, 2 builds localized file-type labels, and any
 * other value shows the cancel warning dialog.
 */
package app.filter

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.forgotpassword.MultiCallback
import app.report.FileFormat
import app.support.showResDialogFromView
import app.util2.getStackArguments
import eu.sydania.lite.R

class ReportFragmentSupplier(val fragment: CreateReportFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.getStackArguments() as CreateReportKey
            1 -> {
                val reportType = fragment.lazyLabels.value.reportType
                val builder = InitializerViewModelFactoryBuilder()
                // reportType is read once, when the factory is built; the initializer applies
                // MultiCallback to the creation extras and casts the result.
                builder.addInitializer(ReportViewModel::class) { MultiCallback(reportType, 12)(this) as ReportViewModel }
                builder.build()
            }
            // Labels keep FileFormat.entries order, which ReportTextWatcher relies on to map a
            // label back to a format by index.
            2 -> FileFormat.entries.map {
                fragment.getString(
                    when (it) {
                        FileFormat.PDF -> R.string.report_screen_file_type_pdf
                        FileFormat.CSV -> R.string.report_screen_file_type_csv
                    }
                )
            }.toTypedArray()
            else -> fragment.showResDialogFromView(
                titleRes = R.string.create_bank_account_screen_save_warning_dialog_title,
                messageRes = R.string.report_screen_cancel_dialog_message,
                ctaTextRes = R.string.ok,
            )
        }
    }
}
