/*
 * Calculator action raised when online payment is selected, carrying the description.
 */
package app.calculator.ui

data class OnlinePaymentSelected(val description: String) : CalculatorAction()
