/*
 * Pager adapter with two page sets chosen by pageType. The calendar set has two fixed fragments
 * whose titles are looked up on demand. Any other type gets three fragments, two of them the same
 * class told apart by a Direction argument, with titles read once at construction.
 */
package app.pager

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.image.AddTipViewModel
import app.image.AmountInputEffect
import app.image.DetailFragment
import app.image.Direction
import eu.sydania.lite.R
import pages.SecondPageFragment
import java.lang.ref.WeakReference

class TabsPagerAdapter(
    context: Context,
    fm: FragmentManager,
    private val pageType: Int
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Holds an Array<String> for the catalog type and a WeakReference to the context otherwise;
     * the casts in getPageTitle and getCount rely on this pairing.
     */
    private val pageSource: Any = if (pageType == TABS_SOURCE_CATALOG) {
        context.run {
            arrayOf(
                getString(R.string.sharing_tab_local),
                getString(R.string.sharing_tab_shared),
                getString(R.string.sharing_tab_history)
            )
        }
    } else {
        WeakReference(context)
    }

    override fun getItem(position: Int): Fragment {
        return when(pageType) {
            TABS_SOURCE_CALENDAR -> {
                if (position == 0) {
                    AmountInputEffect()
                } else {
                    SecondPageFragment()
                }
            }
            else -> when (position) {
                0 -> DetailFragment()
                // The "type" argument is the only difference between pages 1 and 2.
                1 -> AddTipViewModel().apply { arguments = Bundle().apply { putSerializable("type", Direction.REQUEST) } }
                2 -> AddTipViewModel().apply { arguments = Bundle().apply { putSerializable("type", Direction.RESPONSE) } }
                else -> throw IllegalArgumentException("no item")
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(pageType) {
            // Returns null once the weakly held context has been collected.
            TABS_SOURCE_CALENDAR -> (pageSource as WeakReference<Context>).get()?.let { context ->
                if (position == 0) {
                    context.getString(R.string.calendar_tab_date)
                } else {
                    context.getString(R.string.calendar_tab_days)
                }
            }
            else -> (pageSource as Array<String>)[position]
        }
    }

    override fun getCount(): Int {
        return when (pageType) {
            // The catalog count is the three titles, matching the three positions getItem accepts.
            TABS_SOURCE_CALENDAR -> 2
            else -> (pageSource as Array<String>).size
        }
    }

    companion object {
        const val TABS_SOURCE_CALENDAR = 0
        const val TABS_SOURCE_CATALOG = 1
    }

}
