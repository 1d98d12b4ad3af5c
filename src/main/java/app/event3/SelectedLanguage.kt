/*
 * Event carrying one Language value and nothing else.
 */
package app.event3

import app.model.Language

data class SelectedLanguage(
    val language: Language
) : BaseEvent()
