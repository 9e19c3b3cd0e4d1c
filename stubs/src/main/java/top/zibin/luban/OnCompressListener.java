/*
 * Stand-in for Luban's result listener (top.zibin.luban.OnCompressListener), which no registry
 * serves. Not the vendor's code: written from this app's callers. One caller passes a Kotlin
 * lambda for the success case only, another overrides all three methods, so onSuccess is the single
 * abstract method and onStart/onError default to doing nothing. All three run on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    default void onStart() {
    }

    void onSuccess(File file);

    default void onError(Throwable e) {
    }
}
