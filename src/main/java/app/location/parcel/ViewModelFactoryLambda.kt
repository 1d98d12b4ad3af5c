/*
 * Produces, by kind, either the fragment's navigation key or a factory that creates
 * TagSelectionViewModel from that key's sale data.
 */
package app.location.parcel

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.model.SaleData
import app.util2.getStackArguments

class ViewModelFactoryLambda(
    val viewModelHolder: SelectTransactionTagsFragment,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                viewModelHolder.getStackArguments() as SelectTransactionTagsKey
            }
            else -> {
                // ViewModelFactory
                val saleData: SaleData =
                    (viewModelHolder.adapterLazy.value as SelectTransactionTagsKey).saleData
                // saleData is read once, when the factory is built. The initializer receives the
                // CreationExtras as this.
                InitializerViewModelFactoryBuilder().apply {
                    addInitializer(TagSelectionViewModel::class) { TagsViewModelFactory(saleData, 0)(this) as TagSelectionViewModel }
                }.build()
            }
        }
    }
}
