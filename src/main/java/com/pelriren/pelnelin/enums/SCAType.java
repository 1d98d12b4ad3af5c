package com.pelriren.pelnelin.enums;

/** Strong customer authentication a card asks for: none, a PIN, or tapping the card again. */
public enum SCAType {
    noSCA,
    PIN,
    reTAP
}
