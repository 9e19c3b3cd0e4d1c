/*
 * Shows a privacy consent dialog from this activity. The notice text gets two clickable spans, one
 * over each bracketed title, and is placed in an AlertDialog whose width is the screen width minus
 * 60dp and whose window background is transparent. Each of the two buttons gets a
 * ButtonClickListener, and a cancel goes to a CancelListener; all of them are given this activity.
 */
package com.telnovan.huangmei.framework;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.couplower.qin.R;

import unnamed.ButtonClickListener;
import unnamed.CancelListener;
import unnamed.LinkClickListener;
import kotlin.text.StringsKt;
import unnamed.DisplayUtils;

public final class PrivacyDialogActivity extends BaseActivity {
  //常量
  public final static int DEFAULT_FLAG = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    transparentStatusBarFullScreen(true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy_dialog);
    String privacyAgreement = "《用户协议》";
    String privacyPolicy = "《隐私政策》";
    String content = "   我们非常重视您的个人信息和隐私保护，依据相关法律法规要求，请您在使用本产品前认真阅读并了解" +
                     privacyAgreement + "和" + privacyPolicy + "的所有条款。\n \u82e5同意，请点击”同意“开始使用我们的产品和服务。";
    if (TextUtils.isEmpty(content)) return;
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    spannableStringBuilder.append(content);

    LinkClickListener userAgreementClick = new LinkClickListener(this, 0);
    // 《用户协议》 comes first in the text, so the first 《 starts it, and the span covers its 6
    // characters.
    int i = StringsKt.indexOf(content, "《", 0, false);
    spannableStringBuilder.setSpan(userAgreementClick, i, i + privacyAgreement.length(), DEFAULT_FLAG);

    LinkClickListener privacyClick = new LinkClickListener(this, 1);
    // Searching back from the last index finds the 《 of 《隐私政策》, the later title.
    i = StringsKt.lastIndexOf(content, "《", StringsKt.getLastIndex(content), false);
    spannableStringBuilder.setSpan(privacyClick, i, i + privacyPolicy.length(), DEFAULT_FLAG);

    // The view is inflated with no parent, so the window width set below decides the dialog's
    // size.
    View dialogView = LayoutInflater.from(this).inflate(R.layout.dlg_privacy, null);
    AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogView).show();
    Window window = alertDialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    // For example, 1080px at density 3 gives 1080 - 180 = 900px.
    params.width = (int) (DisplayUtils.screenWidth(this) - DisplayUtils.density(this) * 60f);
    Window window2 = alertDialog.getWindow();
    window2.setAttributes(params);
    Window window3 = alertDialog.getWindow();
    // The transparent window lets the inflated layout's own background show as the dialog's shape.
    window3.setBackgroundDrawableResource(android.R.color.transparent);

    alertDialog.setCancelable(false);

    TextView title = dialogView.findViewById(R.id.tv_title);
    title.setText(getCtx().getString(R.string.welcome_to_use) + "  " + getCtx().getString(R.string.app_name));
    TextView contentView = dialogView.findViewById(R.id.tv_content);
    if (contentView != null) {
      contentView.setMovementMethod(LinkMovementMethod.getInstance());
      contentView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }
    TextView button0 = dialogView.findViewById(R.id.btn_0);
    ButtonClickListener l = new ButtonClickListener(alertDialog, this);
    button0.setOnClickListener(l);
    TextView button1 = dialogView.findViewById(R.id.btn_1);
    // btn_1 gets a separate listener, built from the same dialog and activity but passed in the
    // reverse order.
    ButtonClickListener l0 = new ButtonClickListener(this, alertDialog);
    button1.setOnClickListener(l0);

    // This overrides the earlier false, so back or an outside touch cancels the dialog and reaches
    // the CancelListener.
    alertDialog.setCancelable(true);
    alertDialog.setOnCancelListener(new CancelListener(this));
  }
}
