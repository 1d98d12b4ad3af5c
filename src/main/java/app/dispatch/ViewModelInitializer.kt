/*
 * Supplies values for a custom tip fragment according to kind. Kind 0 returns the fragment's stack
 * arguments as a CustomTipKey. Other kinds build a ViewModel factory for CustomTipViewModel from
 * the sale data in lazyContent.
 */
package app.dispatch

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.CreationExtras
import app.location.parcel.TagsViewModelFactory
import app.util2.getStackArguments

class ViewModelInitializer(private val fragment: CustomTipFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // An argument that is not a CustomTipKey throws ClassCastException here.
            0 -> fragment.getStackArguments() as CustomTipKey
            else -> {
                val flow = fragment.lazyContent.value as CustomTipKey
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(CustomTipViewModel::class, TagsViewModelFactory(flow.saleData, 1) as CreationExtras.() -> CustomTipViewModel)
                builder.build()
            }
        }
    }
}
