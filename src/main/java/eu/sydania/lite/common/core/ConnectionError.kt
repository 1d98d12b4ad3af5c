package eu.sydania.lite.common.core

import com.pelriren.pelnelin.results.PelneLinError

/** The POS check failed for want of a connection (SDK error 101). */
data class ConnectionError(val error: PelneLinError) : ResultBase()
