// The app's own RetrofitManager gets real answers from the server stand-in for a login (its token sent
// with the requests after it), a list with paging, a collect toggle and an order.
package com.jallalor.yayou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.bean.UserInformation;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.manager.UserInfoManager;
import com.jallalor.yayou.net.Bean;
import com.jallalor.yayou.net.api.Api;
import com.jallalor.yayou.server.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Robolectric supplies the Android classes that RetrofitManager and UserInfoManager need, so the
 * app's real client runs in a plain JVM test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServerJoinTest {
    /**
     * Each test instance gets its own server. stop() runs after every test, so the port is
     * released even when an assertion fails midway.
     */
    private final AppServer server = new AppServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void retrofitManagerGetsRealAnswers() {
        server.start();
        Api api = RetrofitManager.getInstance().getApi();

        Bean<UserInformation> login = api.login("13800138000", "123456").blockingFirst();
        assertEquals(200, login.getCode());
        assertFalse(login.getData().getAccess_token().isEmpty());
        UserInfoManager.onLogin(login.getData());

        // With 6 songs in all, the second page of 4 holds the remaining 2, while total still
        // counts all 6.
        Bean<List<MusicsBean>> page = api.music(2, 4, "", null).blockingFirst();
        assertEquals(2, page.getData().size());
        assertEquals(6, page.getPages().getTotal());

        // The two calls on song 1 toggle its collect state, so the server answers with a different
        // code each time and the order of these lines matters.
        assertEquals(2001, api.musicCollect("1").blockingFirst().getCode());
        assertEquals(2002, api.musicCollect("1").blockingFirst().getCode());

        Bean<JsonObject> order = api.order("2", "4").blockingFirst();
        assertEquals(200, order.getCode());
        // Song 4 cannot be played before payment. markPaid settles the order on the server side,
        // after which the purchase list holds exactly that one song.
        assertFalse(api.musicDetail("4").blockingFirst().getData().isCan_play());
        server.markPaid(order.getData().get("order_id").getAsString());
        assertEquals(1, api.purchaseMusic().blockingFirst().getData().size());
    }
}
