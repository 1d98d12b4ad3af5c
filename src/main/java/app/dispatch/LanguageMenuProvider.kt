/*
 * Supplies the language options menu for two kinds of host fragment and forwards each chosen
 * language to the host's presenter. onCreateMenu inflates the menu. onMenuItemSelected uses kind,
 * fixed at construction, to choose which host type to cast to and which action type to send.
 */
package app.dispatch

import app.norvaNix.NorvaNixFragment
import app.norvaNix.OnSelectLanguage as NorvaNixLanguageSelected
import app.model.Language
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import ui.fragment.BaseFragment
import eu.sydania.lite.R

/**
 * Kind 0 means the host must be CustomTipFragment, and any other kind means NorvaNixFragment. A
 * mismatched host makes the cast throw ClassCastException.
 */
class LanguageMenuProvider(private val languageMenuHost: BaseFragment<*, *>, private val kind: Int) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.language_menu, menu)
    }

    /**
     * Returns true once one of the five language items has been dispatched, and false for any
     * other item ID, so the menu system treats that selection as unhandled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (kind == 0) {
            // The cast runs before the item ID is checked, so a mismatched host fails even on
            // items this provider does not handle.
            val host = languageMenuHost as CustomTipFragment
            when (menuItem.itemId) {
                R.id.languageEnglish -> {
                    // Each item maps to one Language value, which is wrapped in LanguageSelected
                    // and passed to onAction on the host's presenter.
                    host.presenter().onAction(LanguageSelected(Language.English))
                }
                R.id.languageDutch -> {
                    host.presenter().onAction(LanguageSelected(Language.Dutch))
                }
                R.id.languageGerman -> {
                    host.presenter().onAction(LanguageSelected(Language.German))
                }
                R.id.languageItalian -> {
                    host.presenter().onAction(LanguageSelected(Language.Italian))
                }
                R.id.languageFrench -> {
                    host.presenter().onAction(LanguageSelected(Language.French))
                }
                else -> {
                    return false
                }
            }
        } else {
            // These are the same five languages, dispatched as NorvaNixLanguageSelected to the
            // choose-tip presenter.
            val host = languageMenuHost as NorvaNixFragment
            when (menuItem.itemId) {
                R.id.languageEnglish -> {
                    host.presenter().handleAction(NorvaNixLanguageSelected(Language.English))
                }
                R.id.languageDutch -> {
                    host.presenter().handleAction(NorvaNixLanguageSelected(Language.Dutch))
                }
                R.id.languageGerman -> {
                    host.presenter().handleAction(NorvaNixLanguageSelected(Language.German))
                }
                R.id.languageItalian -> {
                    host.presenter().handleAction(NorvaNixLanguageSelected(Language.Italian))
                }
                R.id.languageFrench -> {
                    host.presenter().handleAction(NorvaNixLanguageSelected(Language.French))
                }
                else -> {
                    return false
                }
            }
        }

        return true
    }
}
