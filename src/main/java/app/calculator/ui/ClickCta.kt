/*
 * Calculator action for the call-to-action button, carrying description text.
 */
package app.calculator.ui

data class ClickCta(val description: String) : CalculatorAction()
