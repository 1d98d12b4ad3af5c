package eu.sydania.lite.common.core

import com.pelriren.pelnelin.results.PelneLinError

/** The POS check failed with [error]. */
data class GeneralError(val error: PelneLinError) : ResultBase()
