/*
 * Three-argument coroutine body that adds up the totalCents of a list of LineItems and measures
 * one Amount against that subtotal, with variant choosing between the discount itself and what is
 * left of the subtotal. invoke builds a new instance with the same behaviour, copies the list and
 * amount onto it and runs invokeSuspend straight away, so the boxed Long comes back without
 * suspending.
 */
package app.commerce;

import kotlin.ResultKt;
import app.session2.ParcelReader;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class DiscountCalculation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Filled in by invoke on a fresh instance just before invokeSuspend reads them.
     */
    public List<? extends LineItem> items;
    public Amount discount;
    // 0: the discount amount, otherwise: the subtotal after the discount, not below zero
    public final int variant;

    public DiscountCalculation(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object items, Object discount, Object continuation) {
        int variant = this.variant;
        List<? extends LineItem> lineItems = (List<? extends LineItem>) items;
        Amount amount = (Amount) discount;
        Continuation<?> cont = (Continuation<?>) continuation;
        switch (variant) {
            case 0: {
                // A new instance per call, so separate calls do not share items or discount.
                DiscountCalculation calc = new DiscountCalculation(3, 0, cont);
                calc.items = lineItems;
                calc.discount = amount;
                return calc.invokeSuspend(Unit.INSTANCE);
            }
            // Every non-zero variant is normalised to 1 here, which invokeSuspend treats like any
            // other non-zero value.
            default: {
                DiscountCalculation calc = new DiscountCalculation(3, 1, cont);
                calc.items = lineItems;
                calc.discount = amount;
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
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                long subtotal = 0L;
                Iterator<? extends LineItem> iterator = lineItems.iterator();
                while (iterator.hasNext()) {
                    subtotal += ((LineItem) iterator.next()).totalCents();
                }
                long discountAmount;
                // A FixedAmount is taken as is, even when larger than the subtotal; a
                // PercentAmount is scaled, e.g. 10 on a 2500-cent subtotal gives 0.10 * 2500 =
                // 250.
                if (amount instanceof FixedAmount) {
                    discountAmount = ((FixedAmount) amount).fixedAmountCents;
                } else if (amount instanceof PercentAmount) {
                    discountAmount = kotlin.math.MathKt.roundToLong((double) ((PercentAmount) amount).percent / 100 * subtotal);
                } else {
                    // A null amount means no discount; an Amount subclass other than the two above
                    // throws NoWhenBranchMatchedException.
                    if (amount != null) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    discountAmount = 0L;
                }
                return new Long(discountAmount);
            }
            default: {
                List<? extends LineItem> lineItems = items;
                Amount amount = discount;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                long subtotal = 0L;
                for (Object obj : (Iterable<?>) lineItems) {
                    subtotal += ((LineItem) obj).totalCents();
                }
                long discountAmount;
                if (amount instanceof FixedAmount) {
                    discountAmount = ((FixedAmount) amount).fixedAmountCents;
                } else if (amount instanceof PercentAmount) {
                    discountAmount = kotlin.math.MathKt.roundToLong((double) ((PercentAmount) amount).percent / 100 * subtotal);
                } else {
                    if (amount != null) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    discountAmount = 0L;
                }
                // The list is summed a second time, giving the same subtotal as above for an
                // unchanged list.
                long retained = 0L;
                for (Object obj : (Iterable<?>) lineItems) {
                    retained += ((LineItem) obj).totalCents();
                }
                // Example: a 3000-cent FixedAmount against a 2500-cent subtotal gives -500, raised
                // to 0; 10 percent gives 2500 - 250 = 2250.
                return new Long(kotlin.ranges.RangesKt.coerceAtLeast(retained - discountAmount, 0L));
            }
        }
    }
}
