// Library code that R8 merged into FilterUtils: ktor's byte-packet short write and channel/query
// helpers, a set-retain helper, Firestore's query filter DNF rewriting, an event-sink error relay and
// Material's sheet delegate (the offsets and margins a side sheet settles by). Nothing in the app
// calls them and the libraries' own classes they use are not in this tree, so this file stays out
// of the build (see README).
package app.support2

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.async.EventSink
import app.cache.OperatorUtil
import app.http.outgoing.ChannelContent
import app.io2.CopyChannelsJob
import app.io2.ParameterSet
import app.receipt.util.AppUtils
import app.util.errors.ByteWriter
import events.EventTarget
import handlers.JobCallbacks
import headers.RetainSet
import http.Headers2
import http.HeadersImpl
import http.UrlCodec
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import iobuffer.BufferOverflow
import net.velsania.ByteArrayRead
import net.velsania.ChannelRead
import net.velsania.ReadSession
import query.CompositeFilterNode
import query.FieldFilter
import query.FieldFilterLeaf
import query.FilterOperator
import query.KeyFilter
import state.PaymentState
import typeutil.TypeUtils
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FilterUtilsLibraryCopies {
        @JvmStatic
        fun writeShort(writer: ByteWriter, value: Short) {
            val position = writer.tailPosition
            // The tail is written in place only when more than two bytes remain. Otherwise the
            // write goes through a prepared head buffer.
            if (writer.tailEnd - position > 2) {
                // Enough room in the current tail: write in place.
                writer.tailPosition = position + 2
                writer.tailMemory.putShort(position, value)
            } else {
                val buffer = writer.prepareWriteHead(2)
                val writePosition = buffer.writePosition
                val available = buffer.limit - writePosition
                // The prepared head must still offer two bytes, or BufferOverflow is thrown before
                // anything is written.
                if (available < 2) {
                    throw BufferOverflow("short integer", 2, available)
                }
                buffer.memory.putShort(writePosition, value)
                // The two bytes are committed before afterHeadWrite, so the writer sees them as
                // written.
                buffer.commitWritten(2)
                writer.afterHeadWrite()
            }
        }

        @JvmStatic
        fun <T> retainAll(mutableSet: MutableSet<T>, retainSet: RetainSet<T>) {
            // The loop iterates over a snapshot, so removing from mutableSet inside it cannot
            // raise ConcurrentModificationException.
            val itr = ArrayList(mutableSet).iterator()
            while (itr.hasNext()) {
                val element = itr.next()
                if (!retainSet.elements.contains(element)) {
                    mutableSet.remove(element)
                }
            }
        }

        /**
         * For byte-array content the bytes go into channel, which is then closed. For other
         * non-channel content, channel is just closed. In both cases the original content is
         * returned.
         */
        @JvmStatic
        suspend fun readFully(content: ReadSession, channel: ByteWriteChannel): Any {
            return when (content) {
                is ByteArrayRead -> {
                    val bytes = content.bytes()
                    channel.U(bytes, bytes.size)
                    PaymentState.closeChannel(channel)
                    content
                }
                is ChannelRead -> {
                    // In the channel case, channel is not closed here. The launched job copies
                    // into it, and the caller receives content wrapped around the second channel.
                    val copy = ByteChannel(false)
                    val source = content.readFrom()
                    // Copies the source into both the given channel and the new one.
                    GlobalScope.launch(Dispatchers.Unconfined, block = CopyChannelsJob(source, channel, copy))
                        .invokeOnCompletion(JobCallbacks(3, channel, copy))
                    ChannelContent(content, copy)
                }
                else -> {
                    PaymentState.closeChannel(channel)
                    content
                }
            }
        }

        @JvmStatic
        fun parseQueryParameters(parameters: ParameterSet): Headers2 {
            val values = TypeUtils.createBufferPool()
            for (key in parameters.names()) {
                val v = parameters.getAll(key).orEmpty()
                val name = UrlCodec.decodeComponent(key)
                // Values are decoded with '+' read as a space. Keys use decodeComponent's default.
                // A name with no values is passed with an empty list.
                values.appendAll(v.map { UrlCodec.decodeComponent(it, plusIsSpace = true) }, name)
            }
            return HeadersImpl(values.entryMap)
        }
        @JvmStatic
        fun simplifyFilter(filter: FieldFilter): FieldFilter { // Get to the right state first.
            requireFilter(filter)
            if (filter is FieldFilterLeaf) {
                // A leaf doesn't need simplification.
                return filter
            }

            val composite = filter as CompositeFilterNode
            val children = Collections.unmodifiableList(composite.filters)

            // A composite with one element can be simplified to be just that element.
            if (children.size == 1) {
                return simplifyFilter(children[0])
            }

            // If there is a nested composite, they can be merged into the current filter.
            var hasNestedComposite = false
            for (subfilter in composite.filters) {
                if (subfilter is CompositeFilterNode) {
                    hasNestedComposite = true
                    break
                }
            }
            if (!hasNestedComposite) {
                // There is nothing to simplify--all elements are fields.
                // Just return the filter as is.
                return composite
            }

            val simplified: MutableList<FieldFilter> = ArrayList()

            // Simplify the subfilters.
            for (element in children) {
                // Children are simplified first, so any nested same-operator composite is already
                // flat. Unpacking one level below is therefore enough.
                simplified.add(simplifyFilter(element))
            }

            // Unpack nested composite elements.
            val localCopy: MutableList<FieldFilter> = ArrayList()

            // Unpack members of the simplified list.
            for (subfilter in simplified) {
                if (subfilter is FieldFilterLeaf) {
                    localCopy.add(subfilter)
                } else if (subfilter is CompositeFilterNode) {
                    // Only a nested composite with the parent's operator is unpacked. Mixing
                    // operators would change the meaning.
                    if (OperatorUtil.isSame(subfilter.operator, composite.operator)) {
                        // We can unpack the nested composite filter, with the same operator as parent:
                        // ie. x AND (y AND z) is x AND y AND z
                        for (element in Collections.unmodifiableList(subfilter.filters)) {
                            localCopy.add(element)
                        }
                    } else {

                        // The nested filter is still composite - just with a different operator.
                        localCopy.add(subfilter)
                    }
                }
            }
            // Unpacking can leave a single element. That element is returned bare instead of
            // wrapped in a one-child composite.
            if (localCopy.size == 1) {
                return localCopy[0]
            }
            return CompositeFilterNode(localCopy, composite.operator)
        }
        /**
         * The leaf is appended to a conjunction as one more term. Any other composite is treated
         * as an OR: the leaf is ANDed into each child. Example: a with (b OR c) gives (a AND b) OR
         * (a AND c).
         */
        @JvmStatic
        fun distributeFilter(
            filter: FieldFilterLeaf, compositeFilter: CompositeFilterNode,
        ): CompositeFilterNode {
            if (compositeFilter.isConjunction()) { // A conjunction just takes the filter as one more term.
                val combinedChildren = ArrayList(compositeFilter.filters).also {
                    it.addAll(listOf(filter),
                )
            }
            return CompositeFilterNode(
                combinedChildren,
                compositeFilter.operator
            )
        }
        val newChildren = ArrayList<FieldFilter>()
        // Otherwise, distribute this filter into the compound elements.
        for (dnfSubfilter in Collections.unmodifiableList(compositeFilter.filters)) {
            newChildren.add(andFilters(filter, dnfSubfilter))
        }
        return CompositeFilterNode(newChildren, 2) // 2 is the OR operator.
        }
        @JvmStatic
        fun andFilters(filter1: FieldFilter, filter2: FieldFilter,
        ): FieldFilter { // Check valid inputs.
            requireFilter(filter1)
            requireFilter(filter2)
            val result: CompositeFilterNode
            if (filter1 is FieldFilterLeaf && filter2 is FieldFilterLeaf) { // When both inputs are leaves, we can make a direct composite.
                result = CompositeFilterNode(Arrays.asList<FieldFilter>(filter1, filter2), 1) // 1 is the AND operator.
            } else if (filter1 is FieldFilterLeaf && filter2 is CompositeFilterNode) { // When one is a leaf and one in composite, we can distribute the leaf into it.
                result = distributeFilter(
                    filter1, filter2,
                )
            } else if (filter1 is CompositeFilterNode && filter2 is FieldFilterLeaf) { // When one is a leaf and one in composite, we can distribute the leaf into it.
                result = distributeFilter(
                    filter2, filter1,
                )
            } else { // Rename composites and ensure they actually contain something.
                val dnfComposite1 = filter1 as CompositeFilterNode
                val dnfComposite2 = filter2 as CompositeFilterNode
                // Distribution needs at least one child on each side, or terms would be lost.
                AppUtils.assertTrue(
                    Collections.unmodifiableList(dnfComposite1.filters).isNotEmpty() &&
                        Collections.unmodifiableList(dnfComposite2.filters).isNotEmpty(),
                    "Found an empty composite filter",
                )
                if (dnfComposite1.isConjunction() && dnfComposite2.isConjunction()) { // When two conjunctions are joined, we can merge the terms.
                    val combinedChildren: MutableList<FieldFilter> = ArrayList(dnfComposite1.filters)
                    combinedChildren.addAll(Collections.unmodifiableList(dnfComposite2.filters))
                    result = CompositeFilterNode(
                        combinedChildren,
                        dnfComposite1.operator
                    )
                } else { // Otherwise distribute one composite into the children of the other, using the
                    // distributive law: (A+B)*(C+D) = A*C + A*D + B*C + B*D
                    val distributedComposite: CompositeFilterNode
                    val otherComposite: CompositeFilterNode

                    // Iterate over the first composite if it is an OR, else over the second.
                    if (dnfComposite1.operator == 2) {
                        distributedComposite = dnfComposite1
                        otherComposite = dnfComposite2
                    } else {
                        distributedComposite = dnfComposite2
                        otherComposite = dnfComposite1
                    }

                    val newChildren: MutableList<FieldFilter> = ArrayList()

                    for (dnfSubfilter in Collections.unmodifiableList(distributedComposite.filters)) {
                        newChildren.add(andFilters(dnfSubfilter, otherComposite))
                    }

                    // The distributed filter is an OR of nested filters.
                    result = CompositeFilterNode(newChildren, 2)
                }
            }
            // Every result passes through simplifyFilter, so single-child composites and
            // same-operator nesting never leak out.
            return simplifyFilter(result)
        }

        @JvmStatic
        fun dispatchEvent(eventSink: EventTarget, code: Int?, message: String?
        ) {
            (eventSink as EventSink).reportError(
                code,
                message,
                null,
            )
        }

        @JvmStatic
        fun requireFilter(filter: FieldFilter) { // A filter can be a field filter or the composition of filters.
            AppUtils.assertTrue(
                filter is FieldFilterLeaf || filter is CompositeFilterNode,
                "Only field filters and composite filters are accepted.",
            )
        }
        // True for a conjunction that has no nested composites.
        @JvmStatic
        fun isFlattenable(filter: FieldFilter): Boolean {
            if (filter is CompositeFilterNode) {
                for (subfilter in filter.filters) {
                    if (subfilter is CompositeFilterNode) { // Composites with nested composites are not flat.
                        return false
                    }
                }
                if (filter.isConjunction()) {
                    return true
                }
            }
            return false
        }
        @JvmStatic
        fun isInDnf(filter: FieldFilter): Boolean {
            // A leaf or a flat conjunction is one DNF term. An OR qualifies only if every child is
            // such a term.
            if (filter is FieldFilterLeaf || isFlattenable(filter)) { // Leaves and flat conjunctions are in DNF.
                return true
            }
            if (filter is CompositeFilterNode && filter.operator == 2) {
                // An OR is in DNF if every element is a leaf or a flat conjunction.
                for (subfilter in Collections.unmodifiableList(filter.filters)) {
                    if (subfilter !is FieldFilterLeaf && !isFlattenable(subfilter)) {
                        return false
                    }
                }
                return true
            }
            return false
        }
        @JvmStatic
        fun toDnf(filter: FieldFilter): FieldFilter {
            // The filter can only be a field filter or a composite of them.
            AppUtils.assertTrue(filter is FieldFilterLeaf || filter is CompositeFilterNode,
                "Only field filters and composite filters are accepted.")
            if (filter is FieldFilterLeaf) { // Return leaves as is.
                return filter
            }

            val composite = filter as CompositeFilterNode
            if (Collections.unmodifiableList(composite.filters).size == 1) { // A one-element composite is just the element itself.
                return toDnf(composite.childFilters()[0])
            }

            // Process subfilters, and then reassemble the composite using the outer operator.
            val subfilters: MutableList<FieldFilter> = ArrayList()

            // process all subfilters, recursively
            for (subfilter in Collections.unmodifiableList(composite.filters)) {
                val dnfSubfilter = toDnf(subfilter)
                subfilters.add(dnfSubfilter)
            }

            val flattenedComposite = CompositeFilterNode(subfilters, composite.operator)
            val simplified = simplifyFilter(flattenedComposite)

            // Simplifying the recursively converted children may already give DNF, which saves the
            // distribution step.
            if (isInDnf(simplified)) { // Already in DNF, return.
                return simplified
            }
            AppUtils.assertTrue(simplified is CompositeFilterNode,
                "field filters are already in DNF form."
            )

            // What remains is a conjunction of DNF terms; distribute them into each other.
            val firstTerm = simplified as CompositeFilterNode
            AppUtils.assertTrue(firstTerm.isConjunction(),
                "Disjunction of filters all of which are already in DNF form is itself in DNF form."
            )
            AppUtils.assertTrue(
                Collections.unmodifiableList(firstTerm.filters).size > 1,
                "Single-filter composite filters are already in DNF form."
            )
            // Left fold over the conjunction's terms, ((t0 AND t1) AND t2)... Each andFilters call
            // returns a simplified DNF, so the running value stays in DNF. Example: (a OR b) AND
            // (c OR d) becomes (a AND c) OR (a AND d) OR (b AND c) OR (b AND d).
            var current: FieldFilter = Collections.unmodifiableList(firstTerm.filters)[0]

            for (j in Collections.unmodifiableList(firstTerm.filters).indices) {
                if (j == 0) {
                    continue
                }
                val secondTerm = Collections.unmodifiableList(firstTerm.filters)[j]
                current = andFilters(current, secondTerm)
            }

            return current
        }
        @JvmStatic
        fun expandInFilters(filter: FieldFilter): FieldFilter { // Assert valid filter subclass.
            requireFilter(filter)
            val expanded: MutableList<FieldFilter> = ArrayList()
            // An IN leaf becomes an OR of EQUAL leaves, one per listed value. Example: f IN [1, 2]
            // becomes f == 1 OR f == 2. An empty value list yields an OR with no children.
            if (filter is FieldFilterLeaf) { // If we receive an IN filter as a leaf, break it up into an OR of EQUALS filters.
                return if (filter is KeyFilter) { // Turn IN queries into an OR of equality filters.
                    val inFilter = filter as KeyFilter?
                    for (value in inFilter!!.value.getArrayValue().valuesList) {
                        expanded.add(
                            FieldFilterLeaf.create(
                                filter.field,
                                FilterOperator.EQUAL,
                                value
                            )
                        )
                    }
                    CompositeFilterNode(expanded, 2) // 2 is the OR operator.
                } else { // Return non-IN leaf queries as is.
                    filter
                }
            }
            // The filter is a composite filter.
            val composite = filter as CompositeFilterNode

            // Process subfilters, and then reassemble the composite filter.
            for (subfilter in Collections.unmodifiableList(composite.filters)) {
                val subfilterExpanded = expandInFilters(subfilter)
                expanded.add(subfilterExpanded)
            }
            // Composites are rebuilt with their original operator. No flattening or simplification
            // happens here.
            return CompositeFilterNode(expanded, composite.operator)
        }

    abstract class SheetDelegate {
        abstract fun getMinimumOffset(): Int
        abstract fun getMaximumOffset(): Int
        abstract fun getExpandedOffset(): Int
        abstract fun isOffsetValid(offset: Float): Boolean
        abstract fun getParentOffset(parent: CoordinatorLayout): Int
        abstract fun getCollapsedOffset(): Int
        abstract fun shouldSettle(child: View, yvel: Float): Boolean
        abstract fun getViewOffset(child: View): Int
        abstract fun isNearOriginEdge(child: View): Boolean
        abstract fun isSettleRequired(yvel: Float, dy: Float): Boolean
        abstract fun getChildMarginEnd(lp: ViewGroup.MarginLayoutParams): Int
        abstract fun getChildMarginStart(lp: ViewGroup.MarginLayoutParams): Int
        abstract fun getCurrentState(): Int
        abstract fun getOffsetRatio(offset: Int): Float
        abstract fun setChildMargins(
            params: ViewGroup.MarginLayoutParams?,
            marginStart: Int,
            marginEnd: Int
        )
        abstract fun setChildMarginStart(
            params: ViewGroup.MarginLayoutParams,
            marginStart: Int
        )
    }
}
