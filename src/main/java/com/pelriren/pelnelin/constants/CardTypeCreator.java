/*
 * Supplies the Parcelable creator for CardType. Every public method hands its argument to one
 * private switch, whose selector is the call code modulo a value computed at runtime from
 * SeedMixer.seed(). The branches either rebuild a CardType from one int read off the parcel
 * through CardType.fromId, allocate a CardType array, or re-enter through the two named wrapper
 * methods.
 */
package com.pelriren.pelnelin.constants;

import android.os.Parcel;
import android.os.Parcelable;

import orion.acquila.libra.net.SeedMixer;

class CardTypeCreator implements Parcelable.Creator<CardType> {
    public CardTypeCreator() { }

    // Calls are dispatched by the remainder of the code against a runtime key.
    private Object handleCardTypeCreator(int code, Object... args) {
        switch (code % (SeedMixer.seed() ^ 0x3ab574e5)) {
            // Consumes exactly one int from the parcel's current position and passes it unchanged
            // to CardType.fromId.
            case 1: return CardType.fromId(((Parcel)args[0]).readInt());
            case 2: return new CardType[((Integer)args[0])];
            case 227: return CardTypeCreator.this.createCardType((Parcel)args[0]);
            case 672: return CardTypeCreator.this.newCardTypeArray((Integer)args[0]);
            default: return null;
        }
    }

    public CardType[] newCardTypeArray(int size) { return (CardType[])handleCardTypeCreator(30727, size); }

    @Override
    public CardType createFromParcel(Parcel parcel) { return (CardType)handleCardTypeCreator(21120, parcel); }

    @Override
    public CardType[] newArray(int size) { return (CardType[])handleCardTypeCreator(54748, size); }

    public CardType createCardType(Parcel in) { return (CardType)handleCardTypeCreator(88489, in); }

    /**
     * Opens the private switch to other code; a code whose remainder matches no case yields null.
     */
    public Object handleCreator(int code, Object... args) {
        return handleCardTypeCreator(code, args);
    }
}
