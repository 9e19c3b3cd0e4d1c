/*
 * Single-method callback that receives a CallbackTarget owner through onResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(CallbackTarget owner);
}
