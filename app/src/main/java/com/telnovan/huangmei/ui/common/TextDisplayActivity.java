/*
 * Shows a block of text passed in the intent under "text_content" on a full-screen Compose page
 * with a transparent navigation bar and status bar. copyToClipboard is a static helper that shows
 * a "copied" toast and copies the given text, and finishThis closes the page.
 */
package com.telnovan.huangmei.ui.common;

import android.os.Bundle;
import android.view.View;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function2;

import com.couplower.qin.R;
import com.telnovan.huangmei.framework.BaseActivity;

import kotlin.text.StringsKt;

import unnamed.QueryValueHelper;
import unnamed.ShowToast;
import unnamed.StatusBarUtils;
import unnamed.TextDisplayContent;

public final class TextDisplayActivity extends BaseActivity {

    /** 提示已复制，并把文本复制到剪贴板。 */
    public static final void copyToClipboard(TextDisplayActivity activity, String text) {
        android.content.Context context = activity.mContext;
        String message = activity.getString(R.string.copied_to_clipboard);
        // The toast is skipped when mContext is null, but the copy still happens.
        if (context != null) {
            ShowToast.showToast(context, message, ContextCompat.getMainExecutor(context));
        }
        QueryValueHelper.copyToClipboard(activity, text);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentNavigationbar();
        StatusBarUtils.setStatusBarColor(this, this.mContext.getColor(R.color.transparent));

        // A missing extra becomes an empty string, so the screen still opens and shows nothing
        // instead of failing.
        String extra = getIntent().getStringExtra("text_content");
        // 将文本中的转义换行符还原为真实换行
        String string = StringsKt.replace(extra == null ? "" : extra, "\\n", "\n", false);
        TextDisplayContent content = new TextDisplayContent(string, 14, this);
        ComponentActivityKt.setContent(this, null,
                (Function2) ComposableLambdaKt.composableLambdaInstance(-1889337023, true, content));
    }

    /** The back arrow: closes the screen. */
    public final void finishThis(View view) {
        finish();
    }
}
