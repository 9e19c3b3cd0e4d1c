package com.telnovan.huangmei.ui.feedback;

import android.webkit.ValueCallback;

import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.DispatcherBase;
import unnamed.DispatcherHolder;
import unnamed.LaunchKt;
import unnamed.LifecycleHost;
import unnamed.MainDispatcherHolder;
import unnamed.ScopeFactory;
import unnamed.TaskScope;

/**
 * Holds the file chooser callback and the scope uploads run on. With a lifecycle owner the scope
 * is tied to that owner's lifecycle.
 */
public final class FeedbackFileUploader {

    public ValueCallback fileChooserCallback;
    public final TaskScope scope;

    public FeedbackFileUploader(ValueCallback fileChooserCallback, LifecycleHost lifecycleOwner) {
        this.fileChooserCallback = fileChooserCallback;
        TaskScope taskScope;
        if (lifecycleOwner != null) {
            // Tasks launched on the lifecycle scope are cancelled when the owner is destroyed.
            taskScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
        } else {
            // Without an owner the upload runs on a standalone main-dispatcher scope.
            DispatcherBase defaultDispatcher = DispatcherHolder.defaultDispatcher;
            taskScope = ScopeFactory.create(MainDispatcherHolder.dispatcher);
        }
        this.scope = taskScope;
    }

    /**
     * Starts sending the given file on this uploader's scope.
     */
    public final void uploadFile(String filePath) {
        // Each call launches its own task. Nothing here stops a second upload while one is still
        // running.
        SendFileTask$execute$1 task = new SendFileTask$execute$1(this, filePath, null);
        LaunchKt.launch(this.scope, null, null, task, 3);
    }
}
