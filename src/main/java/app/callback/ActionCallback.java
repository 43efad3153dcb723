/*
 * Callback contract with two argument-free outcomes, onSuccess or onFailure.
 */
package app.callback;

public interface ActionCallback {

    void onSuccess();

    void onFailure();

}
