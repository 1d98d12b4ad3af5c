/*
 * Singleton SharedBaseState subtype, held in INSTANCE and created when the class loads.
 */
package app.compose;

public final class ThirdSingletonState extends SharedBaseState {

    public static final ThirdSingletonState INSTANCE = new ThirdSingletonState();
}
