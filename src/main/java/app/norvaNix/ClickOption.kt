/*
 * A tip-choice action that carries the chosen TipOption and its list position.
 */
package app.norvaNix

data class ClickOption(
    val tipOption: TipOption,
    val index: Int,
) : NorvaNixAction()
