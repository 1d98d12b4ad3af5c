package model

import app.calculator.ui.CalculatorAction

/** The email entry dialog was dismissed. */
data object InputDialogDismissed : CalculatorAction()
