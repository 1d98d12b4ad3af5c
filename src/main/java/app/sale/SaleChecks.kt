package app.sale

import app.model.SaleData
import app.support2.FilterUtils

/** Whether the tip screen may come before this sale starts (see FilterUtils.isReadyToRun). */
val SaleData.isReadyToRun: Boolean get() = FilterUtils.isReadyToRun(this)
