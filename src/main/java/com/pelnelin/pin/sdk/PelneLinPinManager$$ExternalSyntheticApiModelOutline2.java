/*
 * Declares an empty final class with no declared fields, methods or constructors.
 */
package com.pelnelin.pin.sdk;

public final class PelneLinPinManager$$ExternalSyntheticApiModelOutline2 {}
