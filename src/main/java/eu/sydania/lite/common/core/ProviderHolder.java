/*
 * Holds a single mutable Function0 reference, which stays null until someone assigns it.
 */
package eu.sydania.lite.common.core;

import kotlin.jvm.functions.Function0;

public final class ProviderHolder {

    public Function0 provider;
}
