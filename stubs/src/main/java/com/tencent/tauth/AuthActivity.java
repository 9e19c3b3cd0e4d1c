/*
 * Stand-in for QQ Connect's authorization page (com.tencent.tauth.AuthActivity); the QQ sign-in
 * service is not rebuilt. A plain page: the tester types the QQ account to sign in with and taps
 * 授权并登录; the page answers as the service would: openid = upper-case MD5 of app id and account
 * (so the same account always gets the same openid in this app), a new random access token and
 * its lifetime of 90 days in seconds. 取消 or Back answers nothing (RESULT_CANCELED). An empty
 * account is refused on the page.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class AuthActivity extends Activity {
    static final String EXTRA_APP_ID = "qq_stub_app_id";
    static final String EXTRA_SCOPE = "qq_stub_scope";
    static final String EXTRA_RESPONSE = "qq_stub_response";
    private static final long EXPIRES_IN_SECONDS = 90L * 24 * 60 * 60;

    private EditText account;
    private TextView hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("QQ授权登录");
        title.setTextSize(22);
        root.addView(title);

        hint = new TextView(this);
        hint.setText("输入要登录的QQ号");
        root.addView(hint);

        account = new EditText(this);
        account.setHint("QQ号");
        account.setInputType(InputType.TYPE_CLASS_NUMBER);
        account.setSingleLine(true);
        root.addView(account, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button grant = new Button(this);
        grant.setText("授权并登录");
        grant.setOnClickListener(v -> grant());
        root.addView(grant);

        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        root.addView(cancel);

        setContentView(root);
    }

    private void grant() {
        String qq = account.getText().toString().trim();
        if (qq.isEmpty()) {
            hint.setText("请输入QQ号");
            return;
        }
        String appId = getIntent().getStringExtra(EXTRA_APP_ID);
        try {
            JSONObject response = new JSONObject();
            response.put("ret", 0);
            response.put("openid", openIdFor(appId == null ? "" : appId, qq));
            response.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            response.put("expires_in", EXPIRES_IN_SECONDS);
            response.put("pay_token", "");
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESPONSE, response.toString()));
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static String openIdFor(String appId, String qq) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((appId + ":" + qq).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02X", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return qq;
        }
    }
}
