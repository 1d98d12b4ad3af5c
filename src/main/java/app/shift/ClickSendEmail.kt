/*
 * An ObraVelActions action that carries an email address string.
 */
package app.shift

import app.obravel.ObraVelActions

data class ClickSendEmail(
    val email: String,
) : ObraVelActions()
