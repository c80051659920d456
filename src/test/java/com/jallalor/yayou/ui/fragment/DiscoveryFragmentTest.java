/*
 * Opens MainActivity and checks that its DiscoveryFragment fills the banners, the new songs and
 * the recommended lists from a local AppServer. It also checks that the singer-rank link and a
 * recommended row start the expected screens, and that a pull-to-refresh fills the cleared list
 * again. waitFor pumps the main looper every 20 ms until a condition holds and throws after ten
 * seconds, since replies arrive off the main thread. The test takes the fragment from
 * MainActivity's fragment manager rather than creating it.
 */
package com.jallalor.yayou.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.HomeRecommendAlbumAdapter;
import com.jallalor.yayou.server.AppServer;
import com.jallalor.yayou.ui.MiscScreens;
import com.jallalor.yayou.ui.activity.MainActivity;
import com.jallalor.yayou.ui.activity.SingerRankActivity;
import com.jallalor.yayou.ui.activity.SongListDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** Issue 11: the Discovery tab, as the app opens on it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {
    private final AppServer server = new AppServer();

    @After
    public void stopServer() {
        // The server is started inside the test, after MiscScreens.fresh, and stopped here whether
        // the test passes or fails.
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheServersHomeAndItsLinksReachTheirScreens() throws Exception {
        MiscScreens.fresh();
        server.start();
        SPUtils.getInstance().put("first", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscoveryFragment).findFirst().get().requireView();
        RecyclerView recommend = page.findViewById(R.id.rv_recommend);
        RecyclerView newSongs = page.findViewById(R.id.rv_new_song);
        // The XBanner's first child is its ViewPager, and the banner count is read from that
        // pager's adapter.
        ViewPager banners = (ViewPager) ((XBanner) page.findViewById(R.id.banner)).getChildAt(0);
        // The test waits only on the recommended list, and the banners and new songs are expected
        // to be filled by the time it has rows.
        waitFor(() -> recommend.getAdapter().getItemCount() > 0);

        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(2, newSongs.getAdapter().getItemCount()); // six songs on the shelf, three a page
        assertEquals(4, recommend.getAdapter().getItemCount()); // the four official lists

        page.findViewById(R.id.tv_singer_rank).performClick();
        assertEquals(SingerRankActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Measure and layout give the RecyclerView child views; without them getChildAt(0) would
        // have no row to click.
        recommend.measure(0, 0);
        recommend.layout(0, 0, 1080, 2000);
        recommend.getChildAt(0).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(SongListDetailActivity.class.getName(), list.getComponent().getClassName());
        HomeRecommendAlbumAdapter adapter = (HomeRecommendAlbumAdapter) recommend.getAdapter();
        // The song list's id reaches the detail screen as the "content" string extra.
        assertEquals(adapter.getItem(0).getId(), list.getStringExtra("content"));

        // a refresh loads the page again
        adapter.setList(null);
        ((SmartRefreshLayout) page.findViewById(R.id.smart_discovery)).autoRefresh();
        // Waiting for exactly four rows after the list was cleared shows that the refresh loaded
        // the page again.
        waitFor(() -> recommend.getAdapter().getItemCount() == 4);
        assertTrue(newSongs.getAdapter().getItemCount() > 0);
    }
}
