/*
 * Base for screen view models. Each subclass supplies buildFlow, and the base shares that flow as
 * a StateFlow in viewModelScope, starting from initialState.
 */
package app.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

abstract class BaseViewModel<out S>(initialState: S) : ViewModel() {
    val initialState: S = initialState
    /**
     * Lazy so that buildFlow runs only after subclass properties are set. Eagerly keeps the flow
     * collected from its first read until viewModelScope is cleared.
     */
    private val lazyStateFlow = lazy {
        buildFlow()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                this.initialState
            )
    }

    /**
     * build your data flow in here
     */
    abstract fun buildFlow(): Flow<S>

    /**
     * The first read of either builds the flow.
     */
    val state: S get() = lazyStateFlow.value.value
    val stateFlow: StateFlow<S> get() = lazyStateFlow.value

    fun currentState(): S = state
}
