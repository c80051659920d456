/*
 * Receives WeChat Pay results. The WeChat API handles the launching intent from initView and any
 * later intent from onNewIntent, with this activity as the event handler. onResp posts the
 * BaseResp to WeChatPay's payResult LiveData for observers and then closes the activity.
 */
package com.jallalor.yayou.wxapi;

import android.content.Intent;

import com.jallalor.yayou.R;
import com.jallalor.yayou.utils.pay.wechat.WeChatPay;
import com.briberix.common.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @Override
    protected int getResLayout() {
        return R.layout.activity_start_up;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest intent when the activity is reused.
        setIntent(intent);
        WeChatPay.INSTANCE.getApi().handleIntent(intent, this);
    }

    @Override
    protected void initView() {
        super.initView();
        WeChatPay.INSTANCE.getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        WeChatPay.INSTANCE.getPayResult().postValue(baseResp);
        // The activity only serves as a callback target, so it closes once the result is posted.
        finish();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
