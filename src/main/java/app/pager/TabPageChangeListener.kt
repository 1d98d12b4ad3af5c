/*
 * Keeps the tab layout in step with the pager through the base listener, and on each page change
 * cancels one app notification chosen by the page.
 */
package app.pager

import app.work.CatalogItem
import com.chuckerteam.chucker.internal.ui.MainActivity
import com.google.android.material.tabs.TabLayout
import tabs.TabSyncPageListener

class TabPageChangeListener(
    private val activity: MainActivity,
    tabLayout: TabLayout
) : TabSyncPageListener(tabLayout) {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.apply {
            // Page 0 cancels one notification id; every other page cancels the other.
            if (position == 0) {
                CatalogItem(activity).notificationManager.cancel(1138)
            } else {
                CatalogItem(activity).notificationManager.cancel(3546)
            }
        }
    }

}
