package eu.sydania.lite.common.core

import com.pelriren.pelnelin.results.PelneLinError

/**
 * Failure variant of RegisterResult carrying the PelneLinError.
 */
data class RegisterError(
    val error: PelneLinError
) : RegisterResult()
