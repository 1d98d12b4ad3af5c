/*
 * Base type for keypad keys, each holding one fixed string in value.
 */
package app.calculator.ui;

public abstract class Key2 {
    public final String value;

    public Key2(String value) {
        this.value = value;
    }
}
