package app.state

import app.datastore.UserRepository
import app.receipt2.SelectedTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The transaction tags the merchant picked for the sale being prepared, at most one value per tag.
 * The tag screen fills it and the sale takes it along; a logout empties it.
 */
class TagsSelectionStore(val userRepository: UserRepository) {
    val state: MutableStateFlow<List<SelectedTag>> = MutableStateFlow(emptyList())
    val stateFlow: StateFlow<List<SelectedTag>> = state.asStateFlow()
    val selectedTags: MutableStateFlow<List<SelectedTag>> get() = state
}
