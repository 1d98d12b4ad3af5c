/*
 * Holds two suspend transforms in one class, picked by variant, for combining flows. Variant 0
 * takes tip state, user details and app settings, and returns a copy of the tip state with the
 * user's display name and the tipping language filled in. Variant 1 joins a catalog map and a list
 * of labeled entries into line items. invoke never runs on the receiving instance: it builds a
 * fresh one, stores the arguments in its fields and calls invokeSuspend, which returns its result
 * without suspending.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import app.datastore.UserDetailsUtils;

import app.model.SydaniaAppSettings;


import kotlin.ResultKt;

import eu.sydania.lite.common.data.domain.UserDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.commerce.CartItem;
import app.commerce.CartItemCustom;
import app.commerce.CartItemFromCatalog;
import app.commerce.CustomItem;
import app.commerce.Labeled;
import app.commerce.LineItem;
import app.commerce.CatalogItem;

public final class TipDetailsMapper extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Holds the user details in both variants; it is the second argument for variant 0 and the
     * third for variant 1.
     */
    public UserDetails userDetails;
    /**
     * Holds the tip state in variant 0 and the catalog map, keyed by item id, in variant 1.
     */
    public Object primary;
    /**
     * Holds the app settings in variant 0 and the list of Labeled entries in variant 1.
     */
    public Object secondary;
    public final int variant;

    /**
     * The first argument is the arity passed to SuspendLambda. invoke always passes 4, for three
     * values plus the continuation.
     */
    public TipDetailsMapper(int i, int i2, Continuation continuation) {
        super(i, continuation);
        this.variant = i2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        if (i == 0) {
            TipDetailsMapper tipDetailsMapper = new TipDetailsMapper(4, 0, (Continuation) obj4);
            tipDetailsMapper.primary = (TipState) obj;
            tipDetailsMapper.userDetails = (UserDetails) obj2;
            tipDetailsMapper.secondary = (SydaniaAppSettings) obj3;
            return tipDetailsMapper.invokeSuspend(Unit.INSTANCE);
        }
        TipDetailsMapper tipDetailsMapper2 = new TipDetailsMapper(4, 1, (Continuation) obj4);
        // Variant 1 receives the map first, then the list, then the user details, which is a
        // different order from variant 0.
        tipDetailsMapper2.primary = (Map) obj;
        tipDetailsMapper2.secondary = (List) obj2;
        tipDetailsMapper2.userDetails = (UserDetails) obj3;
        return tipDetailsMapper2.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows if the resumed value is a failure result; on the direct call from
                // invoke it is Unit.
                ResultKt.throwOnFailure(obj);
                TipState tipState = (TipState) this.primary;
                UserDetails userDetails = this.userDetails;
                SydaniaAppSettings appSettings = (SydaniaAppSettings) this.secondary;
                String displayName = UserDetailsUtils.displayName(userDetails);
                // Only the display name and the tipping language are replaced; every other field
                // is carried over from the incoming state.
                return tipState.copy(displayName, tipState.getTipMode(), tipState.getTotalAmount(), tipState.getPaymentAmount(), tipState.getTipAmount(), tipState.getTipText(), tipState.getTipPercent(), appSettings.getTippingLanguage());
            default:
                ResultKt.throwOnFailure(obj);
                Map<String, CatalogItem> map = (Map) this.primary;
                Iterable iterable = (List) this.secondary;
                UserDetails userDetails2 = this.userDetails;
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return arrayList;
                    }
                    Labeled labeled = (Labeled) it.next();
                    LineItem lineItem;
                    if (labeled instanceof CartItem) {
                        CartItem cartItem = (CartItem) labeled;
                        // A cart item whose id is missing from the map yields null and is dropped
                        // below, so the result can be shorter than the input list.
                        CatalogItem product = map.get(cartItem.getItemId());
                        if (product != null) {
                            int i2 = cartItem.getQuantity();
                            // For example, quantity 3 with deposit quantity 5 gives a deposit of
                            // 3, while a deposit quantity of 1 stays 1.
                            int i = cartItem.getDepositQuantity();
                            // The selected quantity never exceeds the item's quantity.
                            lineItem = new CartItemFromCatalog(product, i2, i > i2 ? i2 : i);
                        } else {
                            lineItem = null;
                        }
                    } else if (!(labeled instanceof CustomItem)) {
                        // Any Labeled that is neither a CartItem nor a CustomItem aborts the whole
                        // mapping, not just that entry.
                        throw new kotlin.NoWhenBranchMatchedException();
                    } else {
                        CustomItem customItem = (CustomItem) labeled;
                        String id = customItem.getId();
                        // Custom items carry no VAT of their own in this mapping; the business
                        // default VAT from the user details is applied to each one.
                        double businessDefaultVat = userDetails2.getBusinessDefaultVat();
                        lineItem = new CartItemCustom(customItem.getPrice(), customItem.getQuantity(), id, customItem.getDescription(), businessDefaultVat);
                    }
                    if (lineItem != null) {
                        arrayList.add(lineItem);
                    }
                }
        }
    }
}
