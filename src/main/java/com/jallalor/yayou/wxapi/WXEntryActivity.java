package com.jallalor.yayou.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登录、分享回调
 */
public class WXEntryActivity extends WXCallbackActivity {

}
