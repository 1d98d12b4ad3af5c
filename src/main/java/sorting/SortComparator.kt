/*
 * Puts many unrelated orderings behind one Comparator. kind selects both the type expected and the
 * key compared, and every branch casts its arguments, so a wrong type throws ClassCastException.
 * Several branches swap o1 and o2 to sort in descending order, and because compareValues ranks
 * null lowest, nulls end up first in ascending branches and last in swapped ones.
 */
package sorting

import android.view.View
import app.bootstrap.CatalogItem
import app.bootstrap.CatalogMenu
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.ActivityTransition
import eu.sydania.lite.common.data.domain.SelectionTagOption
import eu.sydania.lite.common.domain.VatHolder
import items.KeyedItem
import java.io.File
import java.lang.reflect.Constructor
import java.nio.charset.Charset
import java.util.Comparator
import java.util.Locale
import kotlinx.datetime.LocalDate
import scoring.Scored

/**
 * Comparators for several sort orders, selected by [kind].
 */
internal class SortComparator(
    private val kind: Int,
) : Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int =
        when (kind) {
            // Orders by activity type, then by transition type. A tie on both gives 0.
            0 -> {
                val a = o1 as ActivityTransition
                val b = o2 as ActivityTransition
                Preconditions.checkNotNull(a)
                Preconditions.checkNotNull(b)
                when {
                    a.activityType != b.activityType -> if (a.activityType < b.activityType) -1 else 1
                    a.transitionType == b.transitionType -> 0
                    else -> if (a.transitionType < b.transitionType) -1 else 1
                }
            }
            // Labels are parsed as numbers, so "10" sorts after "9"; a label that is not numeric
            // throws NumberFormatException.
            1 ->
                compareValues(
                    (o1 as SelectionTagOption).label.toDouble(),
                    (o2 as SelectionTagOption).label.toDouble(),
                )
            // Lowercasing with Locale.ROOT keeps this order the same on every device locale.
            2 ->
                compareValues(
                    (o1 as SelectionTagOption).label.lowercase(Locale.ROOT),
                    (o2 as SelectionTagOption).label.lowercase(Locale.ROOT),
                )
            3 ->
                compareValues(
                    (o1 as Charset).name(),
                    (o2 as Charset).name(),
                )
            // Descending by the Float in second; null values sort last.
            4 ->
                compareValues(
                    (o2 as Pair<*, *>).second as Float?,
                    (o1 as Pair<*, *>).second as Float?,
                )
            // Ascending by top edge, so views higher on screen come first.
            5 -> (o1 as View).top - (o2 as View).top
            6 ->
                compareValues(
                    (o1 as Map.Entry<*, *>).key as String?,
                    (o2 as Map.Entry<*, *>).key as String?,
                )
            // File.lastModified returns 0 for a file that does not exist, so such files sort
            // first.
            7 ->
                compareValues(
                    (o1 as File).lastModified(),
                    (o2 as File).lastModified(),
                )
            8 -> compareValues((o1 as KeyedItem).key, (o2 as KeyedItem).key)
            // Descending by parameter count, so the constructor with the most parameters comes
            // first.
            9 ->
                compareValues(
                    (o2 as Constructor<*>).parameterTypes.size,
                    (o1 as Constructor<*>).parameterTypes.size,
                )
            // Natural order of o1's own type; a null o1 throws NullPointerException.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (o1 as Comparable<Any?>).compareTo(o2)
            }
            // A missing position counts as Long.MAX_VALUE, so unpositioned menus go last; for
            // example positions 3, null, 1 sort to 1, 3, null.
            11 ->
                compareValues(
                    (o1 as CatalogMenu).position ?: Long.MAX_VALUE,
                    (o2 as CatalogMenu).position ?: Long.MAX_VALUE,
                )
            12 ->
                compareValues(
                    (o1 as CatalogItem).position ?: Long.MAX_VALUE,
                    (o2 as CatalogItem).position ?: Long.MAX_VALUE,
                )
            13 ->
                compareValues(
                    (o1 as VatHolder).vatPercentage.toDouble(),
                    (o2 as VatHolder).vatPercentage.toDouble(),
                )
            // Descending by the date in first, with null dates last.
            14 ->
                compareValues(
                    (o2 as Pair<*, *>).first as LocalDate?,
                    (o1 as Pair<*, *>).first as LocalDate?,
                )
            else -> compareValues((o2 as Scored).score(), (o1 as Scored).score())
        }
}
