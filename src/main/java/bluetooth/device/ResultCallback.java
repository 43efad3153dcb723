/*
 * Callback with a single method that receives an untyped result object.
 */
package bluetooth.device;

public interface ResultCallback {
    void onResult(Object obj);
}
