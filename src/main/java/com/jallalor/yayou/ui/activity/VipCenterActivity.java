/*
 * Shows the membership purchase screen. It fills the header from the cached user info, asks the
 * presenter for price settings, lets the user pick one of four plan cards and one of three payment
 * methods, and sends a pay request once the agreement box is ticked. The chosen plan and payment
 * live in mSelectMemberType and mSelectPayType, and each is set together with the selected flag on
 * the matching view of its group. Prices that arrive in onVipSetting are stored in vipSettings by
 * plan code, and getGoodsId reads that map at purchase time. The pay callbacks either close the
 * screen or show a failure message.
 */
package com.jallalor.yayou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.UserInfoBean;
import com.jallalor.yayou.bean.VipSettingBean;
import com.jallalor.yayou.contract.VipCenterContract;
import com.jallalor.yayou.manager.UserInfoManager;
import com.jallalor.yayou.presenter.VipCenterPresenter;
import com.jallalor.yayou.ui.activity.webview.AgreementActivity;
import com.jallalor.yayou.utils.DialogUtil;
import com.jallalor.yayou.utils.ToolbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipCenterActivity extends BaseActivity<VipCenterPresenter> implements VipCenterContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.civ_head)
    ShapeableImageView civHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_time_over)
    TextView tvVipTime;
    @BindView(R.id.tv_start_level)
    TextView tvVipStart;
    @BindView(R.id.tv_end_level)
    TextView tvEndLevel;
    @BindView(R.id.ll_recommend_vipcard)
    LinearLayout llRecommendVipcard;
    @BindView(R.id.ll_month_card)
    LinearLayout llMonthCard;
    @BindView(R.id.ll_season_card)
    LinearLayout llSeasonCard;
    @BindView(R.id.ll_double_season_card)
    LinearLayout llDoubleSeasonCard;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_select_balance)
    ImageView ivSelectBalance;
    @BindView(R.id.iv_select_weixin)
    ImageView ivSelectWeixin;
    @BindView(R.id.iv_select_zhifubao)
    ImageView ivSelectZhifubao;
    @BindView(R.id.iv_agree_contract)
    ImageView ivAgreeContract;
    @BindView(R.id.iv_indicator)
    ImageView ivIndicator;
    @BindView(R.id.process_level)
    ProgressBar processLevel;
    @BindView(R.id.ll_renewal_fee)
    LinearLayout llRenewalFee;
    @BindView(R.id.tv_vip_year_price)
    TextView tvVipYearPrice;
    @BindView(R.id.tv_vip_month_price)
    TextView tvVipMonthPrice;
    @BindView(R.id.tv_vip_season_price)
    TextView tvVipSeasonPrice;
    @BindView(R.id.tv_vip_double_season_price)
    TextView tvVipDoubleSeasonPrice;


    /**
     * Payment method codes. The chosen one is sent to vipPay as a decimal string, so WX goes out
     * as "1".
     */
    final int WX = 1;
    final int ALI = 2;
    final int BALANCE = 3;

    /**
     * Zero means no payment method has been chosen yet, and the buy handler refuses to pay while
     * it is zero.
     */
    private int mSelectPayType = 0;

    /**
     * Plan codes, used both as the value of mSelectMemberType and as the keys of vipSettings.
     */
    final int YEAR_MEMBER = 10;
    final int MONTH_MEMBER = 11;
    final int SEASON_MEMBER = 12;
    final int DOUBLE_SEASON_MEMBER = 13;
    private int mSelectMemberType = 0;
    private String goodsId = null;


    /**
     * These act as radio groups: selectMemberType and selectPayType walk these lists, so a card or
     * pay icon left out of them would keep its selected state when another one is chosen.
     */
    private List<LinearLayout> layouts = new ArrayList<>();
    private List<ImageView> ivPays = new ArrayList<>();

    /**
     * Views that setUnVip hides for users who are not members; the array is filled in initView
     * once the bound fields exist.
     */
    private View[] vipInfo = null;

    /**
     * Maps a plan code to the price setting received for it. It stays empty until onVipSetting
     * runs, and a plan whose key never arrives stays absent.
     */
    private HashMap<Integer, VipSettingBean> vipSettings = new HashMap<>();

    @Override
    protected int getResLayout() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void initView() {
        super.initView();
        // Attached before the settings request so the presenter's reply can reach onVipSetting.
        mPresenter.attachView(this);
        mPresenter.vipSetting();

        ToolbarUtil.setTitleAndNavClick(toolbar, R.string.vip_center, view -> {
            onBackPressed();
        });

        // The recommended card starts selected; initData selects it again through
        // selectMemberType, which also sets the plan code.
        llRecommendVipcard.setSelected(true);
        layouts.add(llRecommendVipcard);
        layouts.add(llMonthCard);
        layouts.add(llSeasonCard);
        layouts.add(llDoubleSeasonCard);


        ivPays.add(ivSelectBalance);
        ivPays.add(ivSelectWeixin);
        ivPays.add(ivSelectZhifubao);

        // The agreement starts unticked, so buying is rejected until the user taps it.
        ivAgreeContract.setSelected(false);

        vipInfo = new View[]{llRenewalFee, tvVipLevel};
    }

    @Override
    protected void initData() {
        super.initData();

        // With no cached info the header keeps its layout defaults; the default plan and payment
        // below are applied either way.
        UserInfoBean info = UserInfoManager.getInfo();
        if (info != null) {
            if (info.getIs_vip() == 0) {
                setUnVip(info);
            } else {
                setVipInfo(info);
            }
        }

        // Defaults to the year plan and the ALI method. This needs layouts and ivPays to be filled
        // already by initView, or nothing would show as selected.
        selectMemberType(YEAR_MEMBER, llRecommendVipcard);
        selectPayType(ALI, ivSelectZhifubao);
    }

    private void setUnVip(UserInfoBean bean) {
        Glide.with(this).load(bean.getAvatar()).into(civHead);
        tvUserName.setText(bean.getUsername());

        // Hides the renewal bar and the level label for users whose is_vip is 0.
        for (View view : vipInfo) {
            view.setVisibility(View.GONE);
        }
    }

    private void setVipInfo(UserInfoBean bean) {
        // The progress is fixed at 88 out of 100 here and is not taken from the bean.
        processLevel.setMax(100);
        processLevel.setProgress(88);

        tvVipStart.setText("");
        tvEndLevel.setText("");

        // Move the indicator to the same relative position as the progress value
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is 88% of the width in the renewal bar's layout params, to match the
        // progress. For example, a width of 500 gives (int) 440.0, so leftMargin is 440.
        params.leftMargin = (int) (llRenewalFee.getLayoutParams().width * 0.88f);
        ivIndicator.setLayoutParams(params);

        Glide.with(this).load(bean.getAvatar()).into(civHead);
        tvUserName.setText(bean.getUsername());
        // The expiry line is only updated when the server string is non-empty; otherwise the text
        // from the layout remains.
        if (!TextUtils.isEmpty(bean.getVip_expire_time())) {
            tvVipTime.setText(String.format(getString(R.string.time_maturity), bean.getVip_expire_time()));
        }
    }

    @OnClick({R.id.ll_recommend_vipcard, R.id.ll_month_card, R.id.ll_season_card, R.id.ll_double_season_card,
            R.id.iv_select_balance, R.id.iv_select_weixin, R.id.iv_select_zhifubao, R.id.iv_agree_contract,
            R.id.tv_rules_intro, R.id.tv_vipmember_contract, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        // Card and pay taps only change the selection state; only tv_buy_now reaches the
        // presenter.
        switch (view.getId()) {
            case R.id.ll_recommend_vipcard:
                selectMemberType(YEAR_MEMBER, llRecommendVipcard);
                break;
            case R.id.ll_month_card:
                selectMemberType(MONTH_MEMBER, llMonthCard);
                break;
            case R.id.ll_season_card:
                selectMemberType(SEASON_MEMBER, llSeasonCard);
                break;
            case R.id.ll_double_season_card:
                selectMemberType(DOUBLE_SEASON_MEMBER, llDoubleSeasonCard);
                break;
            case R.id.iv_select_balance:
                selectPayType(BALANCE, ivSelectBalance);
                break;
            case R.id.iv_select_weixin:
                selectPayType(WX, ivSelectWeixin);
                break;
            case R.id.iv_select_zhifubao:
                selectPayType(ALI, ivSelectZhifubao);
                break;
            case R.id.iv_agree_contract:
                ivAgreeContract.setSelected(!ivAgreeContract.isSelected());
                break;
            case R.id.tv_vipmember_contract:
                // Both rule links open AgreementActivity and differ only in the string argument
                // they pass.
                AgreementActivity.start(this, "3");
                break;
            case R.id.tv_rules_intro:
                AgreementActivity.start(this, "4");
                break;
            case R.id.tv_buy_now:
                // A missing payment method, a missing plan or an unticked agreement all show the
                // same agreement message and return without calling vipPay.
                if (mSelectPayType == 0 || mSelectMemberType == 0 || !ivAgreeContract.isSelected()) {
                    onFail(R.string.please_agree_vip_agreement);
                    return;
                }
                // For example, the ALI method with the year plan calls vipPay("2", id of the
                // year_price setting). If the settings have not loaded yet, the goods id is "".
                mPresenter.vipPay(mSelectPayType + "", getGoodsId());
                break;
        }
    }

    private void selectPayType(int payType, ImageView imageView) {
        mSelectPayType = payType;
        for (ImageView iv : ivPays) {
            // Compares by identity, so only the view that was passed in ends up selected.
            iv.setSelected(iv == imageView);
        }
    }

    private void selectMemberType(int memberType, LinearLayout linearLayout) {
        mSelectMemberType = memberType;
        for (LinearLayout ll : layouts) {
            ll.setSelected(linearLayout == ll);
        }
    }

    private String getGoodsId() {
        // Looks up the setting for the current plan code; a missing entry gives an empty string
        // instead of null.
        VipSettingBean bean = vipSettings.get(mSelectMemberType);
        if (bean != null) {
            return bean.getId() + "";
        }
        return "";
    }

    @Override
    public void onVipSetting(List<VipSettingBean> list) {
        // Each known key updates both the price label and the map. Unknown keys are skipped, and a
        // key that repeats overwrites the earlier entry.
        for (VipSettingBean bean : list) {
            switch (bean.getKey()) {
                case "month_price":
                    tvVipMonthPrice.setText(bean.getValue());
                    vipSettings.put(MONTH_MEMBER, bean);
                    break;
                case "season_price":
                    tvVipSeasonPrice.setText(bean.getValue());
                    vipSettings.put(SEASON_MEMBER, bean);
                    break;
                case "double_season_price":
                    tvVipDoubleSeasonPrice.setText(bean.getValue());
                    vipSettings.put(DOUBLE_SEASON_MEMBER, bean);
                    break;
                case "year_price":
                    tvVipYearPrice.setText(bean.getValue());
                    vipSettings.put(YEAR_MEMBER, bean);
                    break;
            }
        }
    }

    @Override
    public void onPaySuccess() {
        // A successful payment just closes the screen; nothing on it is refreshed.
        finish();
    }

    @Override
    public void onPayCancel() {
        // Cancel and failure keep the screen open and show a message through onFail, so the user
        // can try again.
        onFail("支付取消");
    }

    @Override
    public void onPayFail() {
        onFail("支付失败");
    }

    /**
     * A user who is not logged in gets the login dialog instead, and the screen is not started.
     */
    public static void start(Activity activity) {
        if (UserInfoManager.isLogin()) {
            activity.startActivity(new Intent(activity, VipCenterActivity.class));
        } else {
            DialogUtil.showLoginDialog(activity, null);
        }
    }
}
