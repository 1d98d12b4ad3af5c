/*
 * Shows the create-report screen and copies each CreateReportViewState into its views.
 * onViewCreated sets up the click, editor-action and text-change listeners and fills the
 * file-type, hour and minute dropdowns from the view model's current state. render takes a state
 * and reflects it into the widgets. Before each setSimpleItems call, render takes the field's
 * ReportTextWatcher off and then puts it back, so the watchers do not see any text change caused
 * by refilling the list. Date-picker and empty-report requests arrive as nullable state fields,
 * and render passes each one to runOnce.
 */
package app.filter

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import util.viewBinding
import androidx.lifecycle.ViewModelProvider
import app.forgotpassword.EmailEditorActionListener
import app.forgotpassword.EmailTextWatcher
import app.receipt.util.formatNumber
import app.receipt.util.formatTimeRange
import app.report.DateRange
import app.report.FileFormat as FileType
import app.report.ui.CreateReportViewState
import app.util2.setProgressVisible
import app.util2.setTextIfChanged
import eu.sydania.lite.R
import eu.sydania.lite.databinding.FragmentCreateReportBinding
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.toJavaLocalDate
import typeutil.TypeUtils
import ui.fragment.BaseFragment

/**
 * presenter() gives BaseFragment the ReportViewModel, and both render and onViewCreated read that
 * model's CreateReportViewState.
 */
class CreateReportFragment : BaseFragment<TypeUtils?, CreateReportViewState>(R.layout.fragment_create_report) {

    internal val binding: FragmentCreateReportBinding by viewBinding(FragmentCreateReportBinding::bind)
    /**
     * This is assigned in onViewCreated and read by render for setTextIfChanged. If render runs
     * before onViewCreated, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var emailTextWatcher: EmailTextWatcher
    /**
     * Built on the first access to value. ReportFragmentSupplier is told apart only by its index
     * argument, and the same class with other indexes supplies the view-model factory, the
     * file-type items and the empty-report callback.
     */
    internal val lazyLabels = lazy(ReportFragmentSupplier(this, 0) as () -> CreateReportKey)
    val viewModel: ReportViewModel by viewModels(factoryProducer = ReportFragmentSupplier(this, 1) as () -> ViewModelProvider.Factory)
    /**
     * Computed once and then reused by onViewCreated and by every call to render.
     */
    internal val reportTypeItems = lazy(ReportFragmentSupplier(this, 2) as () -> Array<String>)
    /**
     * render removes and re-adds these exact instances, so each one must stay the same object for
     * the fragment's lifetime.
     */
    private val typeWatcher = ReportTextWatcher(this, 2)
    private val startHourWatcher = ReportTextWatcher(this, 3)
    private val startMinuteWatcher = ReportTextWatcher(this, 4)
    private val endHourWatcher = ReportTextWatcher(this, 0)
    private val endMinuteWatcher = ReportTextWatcher(this, 1)

    override fun render(state: CreateReportViewState) {
        setProgressVisible(state.showProgress)
        binding.apply {
            // GONE, not INVISIBLE, so a hidden section takes no layout space.
            createReportMissingDataWarning.visibility = when (state.showDataMightBeMissingWarning) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            createReportTodayYesterdayWrapper.visibility = when (state.showTodayYesterday) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            createReportFileTypeWrapper.visibility = when (state.showFileType) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            val selected = state.selectedTimeFrame
            // Because selectedTimeFrame holds one DateRange, at most one of the four buttons is
            // marked selected.
            todayBtn.isSelected = selected == DateRange.Today
            yesterdayBtn.isSelected = selected == DateRange.Yesterday
            lastMonthBtn.isSelected = selected == DateRange.LastMonth
            customDateBtn.isSelected = selected == DateRange.Custom
            // Without the remove and re-add around setSimpleItems, typeWatcher would also react to
            // any text change made while the items are replaced.
            fileType.removeTextChangedListener(typeWatcher)
            fileType.setSimpleItems(reportTypeItems.value as Array<String>)
            fileType.addTextChangedListener(typeWatcher)
            // This when has no else branch, so adding a FileFormat value stops compilation until
            // it is given an icon here.
            val iconRes = when (state.fileType) {
                FileType.CSV -> R.drawable.ic_excel_icon
                FileType.PDF -> R.drawable.ic_pdf_icon
            }
            createReportFileTypeWrapper.startIconDrawable = AppCompatResources.getDrawable(requireContext(), iconRes)
            // Passes in the watcher registered in onViewCreated, the same one the email field
            // reports edits to.
            createReportEmailEt.setTextIfChanged(state.email, emailTextWatcher)
            ctaBtn.isEnabled = state.ctaEnabled
            // The hour and minute pickers only matter for Custom, so their wrapper is shown for
            // that range alone.
            val showDateSelectors = selected == DateRange.Custom
            createReportCustomTimeWrapper.visibility = when (showDateSelectors) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // Same remove, refill, re-add order as for fileType, applied to all four time
            // dropdowns.
            createReportStartHour.removeTextChangedListener(startHourWatcher)
            createReportStartHour.setSimpleItems(HOURS)
            createReportStartHour.addTextChangedListener(startHourWatcher)
            createReportStartMinute.removeTextChangedListener(startMinuteWatcher)
            createReportStartMinute.setSimpleItems(MINUTES)
            createReportStartMinute.addTextChangedListener(startMinuteWatcher)
            createReportEndHour.removeTextChangedListener(endHourWatcher)
            createReportEndHour.setSimpleItems(HOURS)
            createReportEndHour.addTextChangedListener(endHourWatcher)
            createReportEndMinute.removeTextChangedListener(endMinuteWatcher)
            createReportEndMinute.setSimpleItems(MINUTES)
            createReportEndMinute.addTextChangedListener(endMinuteWatcher)
            // A null startDate clears the field. Otherwise the date is converted to java.time and
            // printed in the device locale's short date style.
            startDate.setText(state.startDate?.toJavaLocalDate()?.let { date ->
                val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                formatter.format(date)
            } ?: "")
            endDate.setText(state.endDate?.toJavaLocalDate()?.let { endDate ->
                val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                formatter.format(endDate)
            } ?: "")
            // Today and Yesterday share the first-row label, aligned START and END to sit under
            // their buttons. LastMonth uses the second row. Custom hides both labels because its
            // range comes from the pickers. For the three preset ranges, the !! requires
            // timeFrameStartDate and timeFrameEndDate to be set.
            when (selected) {
                DateRange.Today -> {
                    createReportFirstRowLabel.apply {
                        visibility = View.VISIBLE
                        createReportSecondRowLabel.visibility = View.GONE
                        gravity = Gravity.START
                        text = formatTimeRange(state.timeFrameStartDate!!, state.timeFrameEndDate!!, requireContext())
                    }
                }
                DateRange.Yesterday -> {
                    createReportFirstRowLabel.apply {
                        visibility = View.VISIBLE
                        createReportSecondRowLabel.visibility = View.GONE
                        gravity = Gravity.END
                        text = formatTimeRange(state.timeFrameStartDate!!, state.timeFrameEndDate!!, requireContext())
                    }
                }
                DateRange.LastMonth -> {
                    createReportFirstRowLabel.visibility = View.GONE
                    createReportSecondRowLabel.visibility = View.VISIBLE
                    createReportSecondRowLabel.text = formatTimeRange(state.timeFrameStartDate!!, state.timeFrameEndDate!!, requireContext())
                }
                DateRange.Custom -> {
                    createReportFirstRowLabel.visibility = View.GONE
                    createReportSecondRowLabel.visibility = View.GONE
                }
            }
            // A null field means the state carries no such request. ReportDateSelector indexes 2
            // and 3 serve the start and end date dialogs.
            state.showChooseStartDateDialog?.runOnce(ReportDateSelector(this@CreateReportFragment, 2))
            state.showChooseEndDateDialog?.runOnce(ReportDateSelector(this@CreateReportFragment, 3))
            state.selectedReportEmpty?.runOnce(ReportFragmentSupplier(this@CreateReportFragment, 3) as () -> Unit)
        }
    }

    override fun presenter() = viewModel

    /**
     * Runs once per view. setText(..., false) writes the current selection without filtering the
     * dropdown list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            todayBtn.setOnClickListener(FilterClickListener(this@CreateReportFragment, 3))
            yesterdayBtn.setOnClickListener(FilterClickListener(this@CreateReportFragment, 4))
            lastMonthBtn.setOnClickListener(FilterClickListener(this@CreateReportFragment, 5))
            customDateBtn.setOnClickListener(FilterClickListener(this@CreateReportFragment, 6))
            val reportTypeItemsImpl = reportTypeItems.value as Array<String>
            fileType.setSimpleItems(reportTypeItemsImpl)
            // Exhaustive over FileFormat, like the icon choice in render.
            val labelRes = when (viewModel.currentState().fileType) {
                FileType.CSV -> R.string.excel
                FileType.PDF -> R.string.pdf
            }
            fileType.setText(getString(labelRes), false)
            // With no tint, the Excel and PDF drawables set in render keep their own colours.
            createReportFileTypeWrapper.setStartIconTintList(null)
            // The watcher is kept in emailTextWatcher so render can hand the same instance to
            // setTextIfChanged.
            val watcher = EmailTextWatcher(this@CreateReportFragment, 4)
            createReportEmailEt.addTextChangedListener(watcher)
            emailTextWatcher = watcher
            createReportEmailEt.setOnEditorActionListener(EmailEditorActionListener(this@CreateReportFragment, 4))
            ctaBtn.setOnClickListener(FilterClickListener(this@CreateReportFragment, 0))
            startDate.setOnClickListener(FilterClickListener(this@CreateReportFragment, 1))
            endDate.setOnClickListener(FilterClickListener(this@CreateReportFragment, 2))
            // Each dropdown gets its items before its text, and the text comes from the current
            // state's hour or minute run through formatNumber.
            createReportStartHour.setSimpleItems(HOURS)
            val startHour = viewModel.currentState().startHour
            createReportStartHour.setText(startHour.formatNumber(), false)
            createReportEndHour.setSimpleItems(HOURS)
            val endHour = viewModel.currentState().endHour
            createReportEndHour.setText(endHour.formatNumber(), false)
            createReportStartMinute.setSimpleItems(MINUTES)
            val startMinute = viewModel.currentState().startMinute
            createReportStartMinute.setText(startMinute.formatNumber(), false)
            createReportEndMinute.setSimpleItems(MINUTES)
            val endMinute = viewModel.currentState().endMinute
            createReportEndMinute.setText(endMinute.formatNumber(), false)
        }
    }

    /**
     * HOURS holds 24 labels for 0 to 23, and MINUTES holds 60 labels for 0 to 59. Both are built
     * once, when the companion is first loaded, and are shared by every fragment instance.
     */
    companion object : FilterCompanion() {
        private val HOURS = (0..23).map {
            it.formatNumber()
        }.toTypedArray()
        private val MINUTES = (0..59).map {
            it.formatNumber()
        }.toTypedArray()
    }
}
