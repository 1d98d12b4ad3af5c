/*
 * Four-argument coroutine body that applies two Amounts in sequence to the summed totalCents of a
 * list of LineItems. The second amount, when a percentage, is taken from the subtotal already
 * reduced by the first. Variant 0 returns that second amount in cents as a Long; any other variant
 * returns a Pair of Longs built from the subtotal and both amounts. invoke copies the three inputs
 * onto a new instance and runs invokeSuspend directly, so the result is produced without
 * suspending.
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

public final class SplitDiscountCalculation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Written by invoke on a fresh instance just before invokeSuspend reads them.
     */
    public List<? extends LineItem> items;
    public Amount discount;
    public Amount secondDiscount;
    // 0: the second amount, otherwise: the totals before and after the first amount
    public final int variant;

    public SplitDiscountCalculation(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object items, Object discount, Object secondDiscount, Object continuation) {
        int variant = this.variant;
        List<? extends LineItem> lineItems = (List<? extends LineItem>) items;
        Amount amount = (Amount) discount;
        Amount amount2 = (Amount) secondDiscount;
        Continuation<?> cont = (Continuation<?>) continuation;
        switch (variant) {
            case 0: {
                // A new instance per call keeps the inputs of one call apart from another.
                SplitDiscountCalculation calc = new SplitDiscountCalculation(4, 0, cont);
                calc.items = lineItems;
                calc.discount = amount;
                calc.secondDiscount = amount2;
                return calc.invokeSuspend(Unit.INSTANCE);
            }
            // Any non-zero variant becomes 1, which selects the Pair result.
            default: {
                SplitDiscountCalculation calc = new SplitDiscountCalculation(4, 1, cont);
                calc.items = lineItems;
                calc.discount = amount;
                calc.secondDiscount = amount2;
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
                Amount amount2 = secondDiscount;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                long subtotal = 0L;
                Iterator<? extends LineItem> iterator = lineItems.iterator();
                while (iterator.hasNext()) {
                    subtotal += ((LineItem) iterator.next()).totalCents();
                }
                long firstDiscountAmount;
                // Null means zero for either amount, and an Amount subclass other than FixedAmount
                // and PercentAmount throws NoWhenBranchMatchedException.
                if (amount instanceof FixedAmount) {
                    firstDiscountAmount = ((FixedAmount) amount).fixedAmountCents;
                } else if (amount instanceof PercentAmount) {
                    firstDiscountAmount = kotlin.math.MathKt.roundToLong((double) ((PercentAmount) amount).percent / 100 * subtotal);
                } else {
                    if (amount != null) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    firstDiscountAmount = 0L;
                }
                long secondDiscountAmount;
                // A percentage here is taken of the subtotal after the first amount: for 10000
                // cents, a 1000-cent FixedAmount then 10 percent gives 10 percent of 9000, so 900.
                if (amount2 instanceof FixedAmount) {
                    secondDiscountAmount = ((FixedAmount) amount2).fixedAmountCents;
                } else if (amount2 instanceof PercentAmount) {
                    // If the first amount exceeds the subtotal, the base is negative and so is
                    // this result, e.g. 20 percent of 500 - 800 gives -60.
                    secondDiscountAmount = kotlin.math.MathKt.roundToLong((double) ((PercentAmount) amount2).percent / 100 * (subtotal - firstDiscountAmount));
                } else {
                    if (amount2 != null) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    secondDiscountAmount = 0L;
                }
                return new Long(secondDiscountAmount);
            }
            default: {
                List<? extends LineItem> lineItems = items;
                Amount amount = discount;
                Amount amount2 = secondDiscount;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                long subtotal = 0L;
                for (Object obj : (Iterable<?>) lineItems) {
                    subtotal += ((LineItem) obj).totalCents();
                }
                // The same two-step computation as variant 0 produces both amounts here.
                long firstDiscountAmount;
                if (amount instanceof FixedAmount) {
                    firstDiscountAmount = ((FixedAmount) amount).fixedAmountCents;
                } else if (amount instanceof PercentAmount) {
                    firstDiscountAmount = kotlin.math.MathKt.roundToLong((double) ((PercentAmount) amount).percent / 100 * subtotal);
                } else {
                    if (amount != null) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    firstDiscountAmount = 0L;
                }
                long secondDiscountAmount;
                if (amount2 instanceof FixedAmount) {
                    secondDiscountAmount = ((FixedAmount) amount2).fixedAmountCents;
                } else if (amount2 instanceof PercentAmount) {
                    secondDiscountAmount = kotlin.math.MathKt.roundToLong((double) ((PercentAmount) amount2).percent / 100 * (subtotal - firstDiscountAmount));
                } else {
                    if (amount2 != null) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    secondDiscountAmount = 0L;
                }
                // Summing the list again gives the same subtotal as before for an unchanged list.
                long finalSubtotal = 0L;
                for (Object obj : (Iterable<?>) lineItems) {
                    finalSubtotal += ((LineItem) obj).totalCents();
                }
                // The second amount is added to the subtotal, and the first is then subtracted for
                // the Pair's first element.
                long afterSecond = finalSubtotal + secondDiscountAmount;
                // Example: subtotal 10000, first 1000, second 900 gives afterSecond 10900 and the
                // Pair (9900, 10900); unlike DiscountCalculation, neither element is raised to
                // zero.
                return new Pair(new Long(afterSecond - firstDiscountAmount), new Long(afterSecond));
            }
        }
    }
}
