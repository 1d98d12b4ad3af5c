package eu.sydania.lite.common.core

import com.pelriren.pelnelin.results.PelneLinError

/**
 * Terminal mode state that carries the PelneLinError it was created with.
 */
data class InitializeError(val error: PelneLinError):
    TerminalModeBase()
