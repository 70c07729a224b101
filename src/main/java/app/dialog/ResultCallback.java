/*
 * Declares one callback that receives a boolean outcome.
 */
package app.dialog;

public interface ResultCallback {
    void onResult(boolean result);
}
