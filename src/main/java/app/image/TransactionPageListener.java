/*
 * Page change listener that writes each newly selected ViewPager position into the static field
 * TransactionActivity.d.
 */
package app.image;

import androidx.viewpager.widget.ViewPager;

import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity;

public final class TransactionPageListener extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public final void onPageSelected(int position) {
        TransactionActivity.d = position;
    }
}
