package model

import app.calculator.ui.CalculatorAction

/** The email entry dialog was submitted with [email]. */
data class InputDialogSubmitted(val email: String) : CalculatorAction()
