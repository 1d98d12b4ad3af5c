package app.flow.actions

import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.zhuinden.simplestack.ServiceBinder
import com.zhuinden.simplestackextensions.services.DefaultServiceProvider

/**
 * A navigation key of the back stack: it creates its screen's fragment, and tells the activity how
 * to dress the screen when the key comes on top (see CompositeHandler).
 */
abstract class FragmentNavItem : Parcelable, DefaultServiceProvider.HasServices {

    abstract fun createFragment(): Fragment

    /** The screen's name, sent with screen views and back clicks. */
    abstract val route: String

    /**
     * The toolbar's title and subtitle; [title] is the business name, which root screens show as
     * their title.
     */
    abstract fun titleAndSubtitle(context: Context, title: String?): Pair<String?, String?>

    /**
     * Whether the app bar (with its tabs) is expanded, showing the title and back icon; otherwise it
     * collapses (the result and system-alert screens hide it outright).
     */
    open fun showsAppBar(): Boolean = true

    /** Whether coming to this screen resets the main navigation state. */
    open fun resetsNavigation(): Boolean = false

    /** Whether the bottom (cart) bar shows under this screen. */
    open fun showsBottomBar(): Boolean = false

    /** Whether the system navigation bar shows on this screen. */
    open fun showsNavigationBar(): Boolean = true

    /** Extra parameters of this screen's screen-view event. */
    open fun screenParams(): Map<String, String>? = null

    /**
     * Binds the services of this screen's scope when the key enters the backstack; a key adds its
     * services in one of the three forms below.
     */
    override fun bindServices(serviceBinder: ServiceBinder) {
        createServices(serviceBinder)
        registerServices(serviceBinder)
        registerFragment(serviceBinder)
    }

    open fun createServices(binder: ServiceBinder) {}

    open fun registerServices(binder: ServiceBinder) {}

    open fun registerFragment(fragment: ServiceBinder) {}
}
