/*
 * Exercises the VIP centre, the song pay screen, the buy records and the wallet against AppServer
 * with a logged-in user. Before each test, the user is logged in through the real Api; after it,
 * the user is logged out and the server stopped. Screens are either built directly with
 * Robolectric or rebuilt from the intent the previous screen started, through controllerFrom.
 * Network replies land on other threads, so waitFor polls each condition while idling the main
 * looper. Failed payments are checked by reading purchases back through the Api, which must stay
 * empty.
 */
package com.jallalor.yayou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.jallalor.yayou.R;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.manager.UserInfoManager;
import com.jallalor.yayou.net.api.Api;
import com.jallalor.yayou.server.AppServer;
import com.jallalor.yayou.utils.music.MusicUtil;
import com.jallalor.yayou.utils.pay.wechat.WeChatPay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import com.jallalor.yayou.ui.MiscScreens;

import java.util.function.BooleanSupplier;

/**
 * VIP centre, pay screen, buy records and wallet against the server stand-in; the payment SDKs are
 * the real ones, with no payment app installed.
 */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {
    /**
     * JUnit creates one test object per test method, so each test gets its own AppServer instance.
     */
    private final AppServer server = new AppServer();
    private Api api;

    @Before
    public void logIn() {
        // Initialises utilcode's Utils with the Robolectric application before the server, the Api
        // and UserInfoManager are touched.
        Utils.init(RuntimeEnvironment.getApplication());
        server.start();
        // The Api is taken only after the server runs. Login and userInfo block with
        // blockingFirst, so the user is fully set before any screen opens.
        api = RetrofitManager.getInstance().getApi();
        UserInfoManager.onLogin(api.login("13800138000", "123456").blockingFirst().getData());
        UserInfoManager.setInfo(api.userInfo().blockingFirst().getData());
    }

    @After
    public void stop() {
        // Clears the user stored in logIn before the server goes away.
        UserInfoManager.onLogout();
        server.stop();
    }

    @Test
    public void vipCentreRefusesToBuyUntilTheAgreementIsTicked() {
        Activity vip = openVipCentre();
        // Prices come from the server; the yearly price showing means the screen has loaded before
        // buy is tapped.
        waitFor(() -> text(vip, R.id.tv_vip_year_price).equals("148.00"));

        vip.findViewById(R.id.tv_buy_now).performClick();
        idle();

        assertTrue(MiscScreens.toasted("请先阅读并同意会员服务协议"));
        // An empty member purchase list shows the refused tap left no order behind.
        assertTrue(api.purchaseMember().blockingFirst().getData().isEmpty());
    }

    @Test
    public void vipOrderStaysUnpaidByAlipayAndByWeChat() {
        Activity vip = openVipCentre();
        waitFor(() -> text(vip, R.id.tv_vip_month_price).equals("15.00"));
        // ButterKnife takes the next tap once the main looper has run
        vip.findViewById(R.id.ll_month_card).performClick();
        // Each idle lets the click's queued work run before the next tap.
        idle();
        vip.findViewById(R.id.iv_agree_contract).performClick();
        idle();

        // Alipay is preselected; with no Alipay app the SDK answers unpaid (failed or cancelled)
        vip.findViewById(R.id.tv_buy_now).performClick();
        // Either toast is accepted, because without the Alipay app the SDK may report failure or
        // cancellation.
        waitFor(() -> unpaidToast("支付失败", "支付取消"));

        // Starting from no observers means any observer seen by the later wait can only come from
        // this tap.
        assertFalse("no other screen still listens for WeChat", WeChatPay.INSTANCE.getPayResult().hasObservers());
        vip.findViewById(R.id.iv_select_weixin).performClick();
        idle();
        vip.findViewById(R.id.tv_buy_now).performClick();
        // the presenter listens for WeChat's answer once the request went out; none comes
        waitFor(() -> WeChatPay.INSTANCE.getPayResult().hasObservers());

        // With no WeChat answer, the screen stays open, no member purchase is recorded and is_vip
        // stays 0.
        assertFalse(vip.isFinishing());
        assertTrue(api.purchaseMember().blockingFirst().getData().isEmpty());
        assertEquals(0, api.userInfo().blockingFirst().getData().getIs_vip());
    }

    @Test
    public void songFromItsBuyDialogStaysUnpaid() {
        // A plain FragmentActivity is enough to host the dialog that inspectMusicValidity shows;
        // the callback does nothing.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 山海 (id 4) is a paid song: checking it before playing offers to buy it
        MusicUtil.INSTANCE.inspectMusicValidity(host, "4", () -> kotlin.Unit.INSTANCE);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The controller is kept so the test can run PayActivity through to destroy at the end.
        ActivityController<PayActivity> controller = controllerFrom(host, PayActivity.class);
        PayActivity pay = controller.get();
        assertEquals("山海", text(pay, R.id.tv_music_title));

        pay.findViewById(R.id.tv_pay).performClick();
        // The cancelled text differs from the VIP screen's, so each test passes its own pair.
        waitFor(() -> unpaidToast("支付失败", "支付已取消"));

        assertFalse(pay.isFinishing());
        assertTrue(api.purchaseMusic().blockingFirst().getData().isEmpty());
        // its view model stops listening for WeChat's answer
        controller.pause().stop().destroy();
    }

    @Test
    public void paidVipOrderIsInBuyRecordsAndOpensItsDetail() {
        // Creates an order through the Api and marks it paid on the server, giving buy records one
        // completed entry to show.
        JsonObject order = api.order("4", "4").blockingFirst().getData();
        server.markPaid(order.get("order_id").getAsString());

        Activity records = Robolectric.buildActivity(BuyRecordActivity.class).setup().get();
        ViewPager pager = records.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        // Moves to page index 2; the row is then looked for in whichever shown list carries
        // tv_traction_status rows.
        pager.setCurrentItem(2);
        waitFor(() -> memberRow(records) != null);
        memberRow(records).performClick();

        Activity detail = startedFrom(records, BuyRecordDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_member_type).equals("年度会员"));
        // The expected status keeps its trailing space, since the text must match exactly.
        assertEquals("交易完成 ", text(detail, R.id.tv_status));
        assertEquals("实付款：148.00元", text(detail, R.id.tv_actual_pay));
    }

    @Test
    public void walletOpensItsThreeScreens() {
        // Each tap is followed by startedFrom, which idles and takes the next started intent, so
        // the three screens are checked one by one in tap order.
        Activity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertEquals("钱包", text(wallet, R.id.tv_title));

        wallet.findViewById(R.id.tv_incomeandexpenditure).performClick();
        assertEquals("收支明细", text(startedFrom(wallet, IncomeAndExpenditureActivity.class), R.id.tv_title));
        wallet.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("提现", text(startedFrom(wallet, WithdrawActivity.class), R.id.tv_title));
        wallet.findViewById(R.id.tv_withdraw_record).performClick();
        assertEquals("提现记录", text(startedFrom(wallet, WithDrawRecordActivity.class), R.id.tv_title));
    }

    /** Opens the VIP centre through its start(), as the app's buttons do. */
    private static Activity openVipCentre() {
        // The host gives start() an Activity to launch from; startedFrom then builds the VIP
        // centre from the intent it sent.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VipCenterActivity.start(host);
        return startedFrom(host, VipCenterActivity.class);
    }

    private static <T extends Activity> T startedFrom(Activity from, Class<T> cls) {
        return controllerFrom(from, cls).get();
    }

    /**
     * Idles first so pending starts are recorded, then asserts that the next started intent
     * targets cls. It then builds that activity from the same intent, so its extras reach it. If
     * nothing was started, the intent is null and the call fails.
     */
    private static <T extends Activity> ActivityController<T> controllerFrom(Activity from, Class<T> cls) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static boolean unpaidToast(String failed, String cancelled) {
        // Short-circuits: the cancelled text is looked for only when the failed one was not
        // toasted.
        return MiscScreens.toasted(failed) || MiscScreens.toasted(cancelled);
    }

    /**
     * Returns the first row of the first shown, non-empty list, in view-tree order, whose first
     * row has tv_traction_status; null lets waitFor keep polling.
     */
    private static View memberRow(Activity records) {
        for (RecyclerView rv : views(records.getWindow().getDecorView(), RecyclerView.class)) {
            if (rv.isShown() && rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tv_traction_status) != null) {
                return rv.getChildAt(0);
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order walk: root first, then each child's subtree in index order,
     * collecting every view that is an instance of type.
     */
    private static <V> java.util.List<V> views(View root, Class<V> type) {
        java.util.List<V> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) found.addAll(views(g.getChildAt(i), type));
        }
        return found;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper, which Robolectric leaves paused until told.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Network replies come on other threads: idle the main looper until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Polls every 20 ms for up to 10 s; a reply arriving after 300 ms is seen on about the
        // 15th pass. The condition is tested before the deadline, so one that already holds
        // returns without idling.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
