/*
 * Bundles a composable's recomposition count with its parameter changes and unstable parameter
 * names.
 */
package app.ui.callback

data class RecompositionEvent(
    val composableName: String,
    val tag: String,
    val recompositionCount: Int,
    val parameterChanges: List<ParameterChange>,
    val unstableParameters: List<String>
)
