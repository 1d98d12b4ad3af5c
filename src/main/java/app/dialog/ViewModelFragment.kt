package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.compose.content
import app.dialog2.AccountViewModel
import app.location.parcel.FragmentStoreProvider
import app.location.parcel.ViewModelStoreOwnerProvider
import app.location.parcel.ViewModelStoreProvider
import androidx.compose.runtime.Composable
import app.tapcard.ActionCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import logging.Logger2
import eu.sydania.lite.common.core.BottomSheetDialogBase

class ViewModelFragment : BottomSheetDialogBase() {

    /** The CTA's and the secondary button's callbacks (DismissClickAction runs them). */
    @JvmField var onPrimaryClick: (() -> Unit)? = null
    @JvmField var onSecondaryClick: (() -> Unit)? = null
    /** The same callbacks under the names the dialog helpers set. */
    var onCta by this::onPrimaryClick
    var onSecondary by this::onSecondaryClick

    private val fragmentStore = FragmentStoreProvider(this,25)
    private val fragmentStoreProvider: ViewModelStoreOwnerProvider = ViewModelStoreOwnerProvider(fragmentStore,23)
    /**
     * One holder feeds both the store and the extras lookup, so the view model's store and
     * creation extras come from the same owner.
     */
    private val fragmentStoreAndFactoryHolder: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { fragmentStoreProvider() as ViewModelStoreOwner }

    /**
     * The view model is created on first access rather than at construction, and its factory comes
     * from FactoryProvider case 0.
     */
    val viewModel: AccountViewModel by createViewModelLazy(
        AccountViewModel::class,
        ViewModelStoreProvider(fragmentStoreAndFactoryHolder,21),
        FragmentOwnerExtras(fragmentStoreAndFactoryHolder),
        { FactoryProvider(0)() as ViewModelProvider.Factory }
    )
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a Compose host that shows the dialog content (kind 0: the theme around it).
        return content(DialogContentLambda(this, 0) as @Composable () -> Unit)
    }



    companion object {
        /** [getSafeString] for callers that pass the context first. */
        fun safeGetString(context: Context, integer: Int?, s: String?): String? = context.getSafeString(integer, s)

        /** Returns the string resource [integer], or [s] when it is missing, empty or cannot be loaded. */
        @JvmStatic
        fun Context.getSafeString(integer: Int?, s: String?): String? {
            if (integer == null) {
                return s
            }
            var result = s
            // A missing id makes getString throw, and the exception is logged before the fallback
            // s is returned.
            try {
                val string = getString(integer)
                if (string.isNotEmpty()) {
                    result = string
                }
            } catch (e: Exception) {
                Logger2.log(null, 5, "getSafeString: e: " + e.message, null)
            }
            return result
        }
    }


}
