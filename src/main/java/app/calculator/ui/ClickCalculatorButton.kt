/*
 * Calculator action carrying the pressed calculator key, of type Key2.
 */
package app.calculator.ui

data class ClickCalculatorButton(val button: Key2) : CalculatorAction()
