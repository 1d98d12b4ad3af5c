/*
 * Plain mutable holder for three string values, each read and written through its own accessor
 * pair with no checks.
 */
package orion.acquila.libra.net;

/** The three registration values the app hands to register(). */
public class ExceptionFactoryOne {
    /**
     * Each field starts null and stays null until its setter runs.
     */
    private String firstValue;
    private String secondValue;
    private String thirdValue;

    public String getFirstValue() { return firstValue; }
    public void setFirstValue(String firstValue) { this.firstValue = firstValue; }
    public String getSecondValue() { return secondValue; }
    public void setSecondValue(String secondValue) { this.secondValue = secondValue; }
    public String getThirdValue() { return thirdValue; }
    public void setThirdValue(String thirdValue) { this.thirdValue = thirdValue; }
}
