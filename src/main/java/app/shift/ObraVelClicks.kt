package app.shift

import app.obravel.ObraVelActions

/** The shift success screen's close button. */
object ClickClose : ObraVelActions()

/** The print button: prints the shift receipt. */
object ClickPrint : ObraVelActions()

/** The e-mail button: asks for the report address (or printing). */
object ClickPrintEmail : ObraVelActions()
