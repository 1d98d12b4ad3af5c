/*
 * Holds the in-memory state of one bill being split into shares: total, amount paid, tip, split
 * mode and amounts, recorded payments and a note. reset wipes it all and clears the sink. submit
 * saves a snapshot to the sink while money is still owed and clears the sink otherwise. load
 * restores total, paid amount, note and payments from the sink's snapshot, if one exists.
 * splitEvenly computes equal shares that add up exactly to a given total.
 */
package eu.sydania.lite.common.core;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;

import app.session2.ParcelReader;

public final class SplitBillState {
    public List items;
    public String note;
    public long paidCents;
    public final PaymentEventSink sink;
    public List splitAmounts;
    public int splitCount;
    public SplitMode splitMode;
    public int selectedIndex;
    public long totalCents;
    public long tipCents;
    /** The share being charged right now, until its result is recorded; 0 when none is. */
    public long inFlightAmount;

    public SplitBillState(PaymentEventSink sink) {
        this.sink = sink;
        List emptyList = CollectionsKt.emptyList();
        this.items = emptyList;
        this.splitMode = SplitMode.None;
        this.splitAmounts = emptyList;
        // Starts with empty lists, no split mode and an empty note; the numeric fields start at
        // zero.
        this.note = "";
    }

    // Splits the total into equal shares; the remainder goes one cent at a time to the first shares.
    public static List splitEvenly(int count, long totalCents) {
        // A zero or negative count gives an empty list instead of dividing by zero.
        if (count <= 0) {
            return CollectionsKt.emptyList();
        }
        long base = totalCents / ((long) count);
        // Example: 1000 cents over 3 shares gives a base of 333 and a remainder of 1. The shares
        // are then 334, 333 and 333, which sum to 1000.
        int remainder = (int) (totalCents - (((long) count) * base));
        IntRange range = kotlin.ranges.RangesKt.until(0, count);
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator iterator = range.iterator();
        while (iterator.hasNext()) {
            int index = iterator.nextInt();
            result.add(Long.valueOf(base + (index < remainder ? 1L : 0L)));
        }
        return result;
    }

    public final void reset() {
        this.totalCents = 0;
        this.paidCents = 0;
        this.splitMode = SplitMode.None;
        List emptyList = CollectionsKt.emptyList();
        this.splitAmounts = emptyList;
        this.selectedIndex = 0;
        this.splitCount = 0;
        this.tipCents = 0;
        this.inFlightAmount = 0;
        this.items = emptyList;
        this.note = "";
        // Because the sink is cleared too, a later load finds no snapshot and leaves the reset
        // state alone.
        this.sink.clear();
    }

    public final long selectedSplit() {
        List splits = this.splitAmounts;
        int index = this.selectedIndex;
        // An index out of range gives 0, and so does any index when splitAmounts is empty.
        return ((Number) (index >= 0 && index < splits.size() ? splits.get(index) : 0L)).longValue();
    }

    public final long remaining() {
        // Clamped at zero, so an overpayment reports nothing remaining rather than a negative
        // amount.
        return Math.max(this.totalCents - this.paidCents, 0);
    }

    /**
     * Takes up the split the sink kept (the app was closed while money was owing); none leaves
     * this state as it is.
     */
    public final void load() {
        SplitSessionSnapshot snapshot = this.sink.load();
        if (snapshot != null) {
            this.totalCents = snapshot.getOrderTotalCents();
            this.paidCents = snapshot.getPaidCents();
            this.note = snapshot.getOrderId();
            // Split mode, split amounts, tip, counts and the selected index are not in the
            // snapshot and keep their current values. The note comes from the snapshot's order id.
            this.items = snapshot.getPayments();
        }
    }

    public final boolean hasTotal() {
        return this.totalCents > 0;
    }

    public final void submit() {
        long total = this.totalCents;
        // Only an unfinished bill is kept. For example, a total of 5000 with 2000 paid saves a
        // snapshot, but 5000 paid, or a total of 0, clears the sink.
        if (total > 0 && remaining() > 0) {
            this.sink.submit(new SplitSessionSnapshot(total, this.paidCents, this.note, this.items));
        } else {
            this.sink.clear();
        }
    }

    public final long totalTip() {
        long total = 0;
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            // Sums the tips of the recorded payments, not the tipCents field. Every item must be a
            // SplitPayment or this cast throws; an empty list gives 0.
            total += ((SplitPayment) iterator.next()).tipCents;
        }
        return total;
    }
}
