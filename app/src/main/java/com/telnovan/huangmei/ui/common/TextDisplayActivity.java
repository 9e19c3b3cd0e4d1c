package com.telnovan.huangmei.ui.common;

import android.os.Bundle;

import androidx.compose.runtime.internal.a;

import com.couplower.qin.R;
import com.telnovan.huangmei.framework.BaseActivity;

import unnamed.ActivityComposeKt;
import unnamed.ClipboardUtils;
import unnamed.ContextUtils;
import unnamed.MessageUtils;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.TextDisplayContent;

public final class TextDisplayActivity extends BaseActivity {

    /** 提示已复制，并把文本复制到剪贴板。 */
    public static final void copyToClipboard(TextDisplayActivity activity, String text) {
        // The toast is shown only when mContext is non-null, but the copy below always runs.
        BaseActivity context = activity.mContext;
        String message = activity.getString(R.string.copied_to_clipboard);
        if (context != null) {
            MessageUtils.showMessage(context, message, ContextUtils.defaultStyle(context));
        }
        ClipboardUtils.copyText(activity, text);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentNavigationbar();
        // Makes the status bar transparent so the content can draw behind it, matching the
        // transparent navigation bar above.
        StatusBarUtils.setStatusBarColor(this, this.mContext.getColor(R.color.transparent));

        // A missing extra becomes an empty string, so the screen still opens with blank text.
        String extra = getIntent().getStringExtra("text_content");
        // 将文本中的转义换行符还原为真实换行
        String string = StringUtils.replace(extra == null ? "" : extra, "\\n", "\n");
        TextDisplayContent content = new TextDisplayContent(string, 14, this);
        ActivityComposeKt.setContent(this,
                new a(-1889337023, content, true));
    }
}
