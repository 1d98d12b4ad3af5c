package app.dispatch

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.di.CustomTipViewModelCreator
import app.navigation.navigationKey

/**
 * Kind 0 returns the fragment's navigation key as CustomTipKey. Any other kind builds a factory
 * for CustomTipViewModel.
 */
class ViewModelInitializer(private val fragment: CustomTipFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.navigationKey() as CustomTipKey
            else -> {
                // The content is read only when invoke runs, not when this object is constructed.
                val flow = fragment.lazyContent.value
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(CustomTipViewModel::class, CustomTipViewModelCreator(flow.saleData))
                builder.build()
            }
        }
    }
}
