package model

import app.calculator.ui.CalculatorAction

/** The email entry dialog was submitted. */
data object InputDialogSubmitted : CalculatorAction()
