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
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.dialog2.SimpleDialogScreen
import kotlin.Lazy as LazyHolder
import kotlin.LazyThreadSafetyMode as LazyMode
import logging.Logger2
import eu.sydania.lite.common.core.BottomSheetDialogBase

class ViewModelFragment : BottomSheetDialogBase() {

    /** The buttons' callbacks, set by the code that shows the dialog. */
    var onCta: (() -> Unit)? = null
    var onSecondary: (() -> Unit)? = null

    private val fragmentStore = FragmentStoreProvider(this,25)
    private val fragmentStoreProvider: ViewModelStoreOwnerProvider = ViewModelStoreOwnerProvider(fragmentStore,23)
    /**
     * One holder feeds both the store and the extras lookup, so the view model's store and
     * creation extras come from the same owner.
     */
    private val fragmentStoreAndFactoryHolder = lazy(LazyMode.NONE, fragmentStoreProvider) as LazyHolder<ViewModelStoreOwner>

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
        // Texts come as strings or as resource ids (the *_res keys); a button click dismisses the
        // dialog when the shower asked for it.
        val args = requireArguments()
        fun text(key: String) = requireContext().getSafeString(if (args.containsKey(key + "_res")) args.getInt(key + "_res") else null, args.getString(key)).orEmpty()
        val dismissOnClick = args.getBoolean("arg_arg_dismiss_on_button_click")
        return content {
            SimpleDialogScreen(
                titleText = text("arg_title"),
                messageText = text("arg_message"),
                ctaText = text("arg_cta_text"),
                secondaryButtonText = text("arg_secondary_text"),
                modifier = Modifier,
                showCta = args.getBoolean("arg_show_cta_button", true),
                ctaAction = { onCta?.invoke(); if (dismissOnClick) dismiss() },
                secondaryAction = { onSecondary?.invoke(); if (dismissOnClick) dismiss() },
            )
        }
    }



    companion object {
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
