package app.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

abstract class BaseViewModel(initialState: ViewState) : ViewModel() {
    val initialState: ViewState = initialState
    /**
     * Lazy, so the subclass's buildFlow runs after the subclass's own fields are set, not during
     * this constructor.
     */
    private val stateFlow = lazy {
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
    protected abstract fun buildFlow(): Flow<ViewState>

    /**
     * The first call to either getter builds the flow.
     */
    fun getState(): ViewState = stateFlow.value.value
    fun getStateFlow(): StateFlow<ViewState> = stateFlow.value
}
