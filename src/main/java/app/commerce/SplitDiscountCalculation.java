/*
 * Computes cart money figures in cents from a list of line items, an optional discount and an
 * optional tip, each either a fixed amount or a percent. invoke casts its three values and the
 * continuation, copies them into a fresh instance and runs invokeSuspend on it at once.
 * invokeSuspend sums each item's totalCents, turns the discount into cents from that sum, then
 * turns the tip into cents from the sum less the discount. Variant 0 returns the tip as a Long,
 * and every other variant returns a Pair of Longs. Neither branch ever suspends.
 */
package app.commerce;

import kotlin.ResultKt;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

/**
 * Combines the cart's line items, its discount and the tip. A percent tip is taken from what
 * remains after the discount.
 */
public final class SplitDiscountCalculation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * These three fields are filled only on the copy made in invoke, before invokeSuspend reads
     * them; the instance that is called as the function leaves them unset.
     */
    public List<? extends LineItem> items;
    public Amount discount;
    public Amount tip;
    // 0: the tip, otherwise: the totals with the tip, after and before the discount
    public final int variant;

    /**
     * invoke always passes an arity of 4, which matches the four parameters of Function4.
     */
    public SplitDiscountCalculation(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object items, Object discount, Object tip, Object continuation) {
        int variant = this.variant;
        List<? extends LineItem> lineItems = (List<? extends LineItem>) items;
        Amount amount = (Amount) discount;
        Amount tipAmount = (Amount) tip;
        Continuation<?> cont = (Continuation<?>) continuation;
        // Each call works on its own new instance, so calls made at the same time do not share
        // item, discount or tip fields.
        switch (variant) {
            case 0: {
                SplitDiscountCalculation calc = new SplitDiscountCalculation(4, 0, cont);
                calc.items = lineItems;
                calc.discount = amount;
                calc.tip = tipAmount;
                return calc.invokeSuspend(Unit.INSTANCE);
            }
            // Any nonzero variant is rebuilt here as variant 1, and invokeSuspend treats that as
            // its default branch.
            default: {
                SplitDiscountCalculation calc = new SplitDiscountCalculation(4, 1, cont);
                calc.items = lineItems;
                calc.discount = amount;
                calc.tip = tipAmount;
                return calc.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                List<? extends LineItem> lineItems = items;
                Amount amount = discount;
                Amount tipAmount = tip;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only when the result passed in is a failure; invoke always passes Unit,
                // so this check passes.
                ResultKt.throwOnFailure(result);
                // An empty list gives a subtotal of 0, so any percent discount or percent tip
                // becomes 0 cents and only fixed amounts remain.
                long subtotal = 0L;
                Iterator<? extends LineItem> iterator = lineItems.iterator();
                while (iterator.hasNext()) {
                    subtotal += ((LineItem) iterator.next()).totalCents();
                }
                long discountCents;
                if (amount instanceof FixedAmount) {
                    discountCents = ((FixedAmount) amount).fixedAmountCents;
                } else if (amount instanceof PercentAmount) {
                    // The percent is cast to double before dividing by 100, so the division keeps
                    // its fraction. Example: 15 percent of 1999 gives 0.15 * 1999 = 299.85, which
                    // roundToLong turns into 300.
                    discountCents = kotlin.math.MathKt.roundToLong((double) ((PercentAmount) amount).percent / 100 * subtotal);
                } else {
                    // A null discount counts as none and gives 0 cents, while an Amount that is
                    // neither FixedAmount nor PercentAmount throws.
                    if (amount != null) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    discountCents = 0L;
                }
                long tipCents;
                if (tipAmount instanceof FixedAmount) {
                    tipCents = ((FixedAmount) tipAmount).fixedAmountCents;
                } else if (tipAmount instanceof PercentAmount) {
                    // The base is the subtotal minus the discount, with no floor. Example:
                    // subtotal 2000, discount 500, tip 10 percent gives 0.1 * 1500 = 150.0. If the
                    // discount exceeds the subtotal, the base is negative.
                    tipCents = kotlin.math.MathKt.roundToLong((double) ((PercentAmount) tipAmount).percent / 100 * (subtotal - discountCents));
                } else {
                    // As with the discount, a null tip gives 0 cents, and any other Amount subtype
                    // throws.
                    if (tipAmount != null) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    tipCents = 0L;
                }
                // The discount is computed here only to find the base for a percent tip; it is not
                // returned.
                return new Long(tipCents);
            }
            default: {
                List<? extends LineItem> lineItems = items;
                Amount amount = discount;
                Amount tipAmount = tip;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                long subtotal = 0L;
                // This sums the same items as the variant 0 branch, using a for-each loop over the
                // list.
                for (Object obj : (Iterable<?>) lineItems) {
                    subtotal += ((LineItem) obj).totalCents();
                }
                long discountCents;
                if (amount instanceof FixedAmount) {
                    discountCents = ((FixedAmount) amount).fixedAmountCents;
                } else if (amount instanceof PercentAmount) {
                    discountCents = kotlin.math.MathKt.roundToLong((double) ((PercentAmount) amount).percent / 100 * subtotal);
                } else {
                    if (amount != null) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    discountCents = 0L;
                }
                long tipCents;
                if (tipAmount instanceof FixedAmount) {
                    tipCents = ((FixedAmount) tipAmount).fixedAmountCents;
                } else if (tipAmount instanceof PercentAmount) {
                    tipCents = kotlin.math.MathKt.roundToLong((double) ((PercentAmount) tipAmount).percent / 100 * (subtotal - discountCents));
                } else {
                    if (tipAmount != null) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    tipCents = 0L;
                }
                // The items are walked a second time to rebuild the subtotal that the tip is added
                // to.
                long finalSubtotal = 0L;
                for (Object obj : (Iterable<?>) lineItems) {
                    finalSubtotal += ((LineItem) obj).totalCents();
                }
                // The tip is added before the discount is taken off, so the second value in the
                // Pair leaves the discount out.
                long withTip = finalSubtotal + tipCents;
                // Pair of subtotal plus tip minus discount, then subtotal plus tip. Example:
                // 2000, 500, 150 gives (1650, 2150).
                return new Pair(new Long(withTip - discountCents), new Long(withTip));
            }
        }
    }
}
