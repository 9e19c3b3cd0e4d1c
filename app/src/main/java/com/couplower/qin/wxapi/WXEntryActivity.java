package com.couplower.qin.wxapi;

import com.telnovan.huangmei.wxapi.WXEntryBaseActivity;

/**
 * The activity WeChat answers to after a sign-in or a share: WeChat looks for it as
 * &lt;applicationId&gt;.wxapi.WXEntryActivity. All the handling is in WXEntryBaseActivity.
 */
public class WXEntryActivity extends WXEntryBaseActivity {
}
