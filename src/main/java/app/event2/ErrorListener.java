/*
 * Callback with one method that receives the Exception being reported.
 */
package app.event2;

public interface ErrorListener {

    void onError(Exception e);

}
