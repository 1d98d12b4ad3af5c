package model

import app.calculator.ui.CalculatorAction

/** The email dialog's send button was pressed. */
data object DialogConfirmed : CalculatorAction()
