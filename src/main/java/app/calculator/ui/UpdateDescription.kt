/*
 * Calculator action carrying a description string for the description update.
 */
package app.calculator.ui

data class UpdateDescription(val description: String) : CalculatorAction()
