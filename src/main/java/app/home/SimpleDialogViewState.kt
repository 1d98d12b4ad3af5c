/*
 * Data-class view state pairing a Language with an AccountType.
 */
package app.home

import app.model.Language
import app.state.ViewState
import eu.sydania.lite.common.data.domain.AccountType

data class SimpleDialogViewState(
    val language: Language,
    val accountType: AccountType
) : ViewState
