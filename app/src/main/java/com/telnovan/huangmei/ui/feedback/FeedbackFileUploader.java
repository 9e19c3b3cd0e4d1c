package com.telnovan.huangmei.ui.feedback;

import android.webkit.ValueCallback;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the file chooser callback and the scope uploads run on. With a lifecycle owner the scope
 * is tied to that owner's lifecycle.
 */
public final class FeedbackFileUploader {

    public ValueCallback fileChooserCallback;
    public final CoroutineScope scope;

    public FeedbackFileUploader(ValueCallback fileChooserCallback, LifecycleOwner lifecycleOwner) {
        this.fileChooserCallback = fileChooserCallback;
        CoroutineScope taskScope;
        if (lifecycleOwner != null) {
            // Tasks launched on the lifecycle scope are cancelled when the owner is destroyed.
            taskScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
        } else {
            // Without an owner the upload runs on a standalone main-dispatcher scope.
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            taskScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        }
        this.scope = taskScope;
    }

    /**
     * Starts sending the given file on this uploader's scope.
     */
    public final void uploadFile(String filePath) {
        // Each call launches its own task. Nothing here stops a second upload while one is still
        // running.
        // SendFileTask (the Kotlin form of this uploader) does the work on this scope; the chooser
        // callback moves to it, as it is answered only once.
        SendFileTask task = new SendFileTask(this.scope);
        task.setFileChooserCallback(this.fileChooserCallback);
        this.fileChooserCallback = null;
        task.execute(filePath);
    }
}
