/*
 * Covers MainActivity and its launcher. The tests check the handover from the start screen to the
 * discovery page, the first-run consent dialog, the teen mode dialog, the login prompt on the Mine
 * tab, and the floating button. Before each test, MiscScreens.fresh resets the static singletons
 * and a local AppServer starts. Afterwards teen mode is closed and the server stopped. Tests that
 * must get past the consent dialog store first=false in SPUtils before MainActivity starts.
 */
package com.jallalor.yayou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.jallalor.yayou.R;
import com.jallalor.yayou.server.AppServer;
import com.jallalor.yayou.ui.MiscScreens;
import com.jallalor.yayou.ui.activity.startup.StartUpActivity;
import com.jallalor.yayou.ui.activity.user.LoginActivity;
import com.jallalor.yayou.ui.fragment.DiscoveryFragment;
import com.jallalor.yayou.utils.TeensUtils;
import com.jallalor.yayou.utils.music.MusicUtil;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 13: the start, the first-run consent, teen mode, the Mine tab's login gate, the float button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final AppServer server = new AppServer();

    @Before
    public void startServer() {
        MiscScreens.fresh();
        server.start();
    }

    @After
    public void stopServer() {
        // TeensUtils keeps teen mode in a Kotlin object that outlives the test, so it is switched
        // off here or the next test would start in it.
        TeensUtils.INSTANCE.closeTeen();
        server.stop();
    }

    /**
     * Runs the tasks posted to the main looper, so dialogs and fragments posted during setup exist
     * before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private static String title(Dialog dialog) {
        TextView title = dialog.findViewById(R.id.tv_title);
        // Returns null for a dialog with no tv_title view, so callers can compare titles without a
        // null check on the view.
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void launcherOpensMainOnDiscovery() {
        StartUpActivity start = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        idle();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        // Page 2 of the bottom navigation's pager is the discovery tab, as the next assert
        // confirms by finding DiscoveryFragment resumed.
        assertEquals(2, main.mMainBottomNavigation.getmViewPager().getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DiscoveryFragment && f.isResumed()));
    }

    @Test
    public void consentShowsOnFirstStartAndNotAfterAgreeing() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        // fresh() cleared SPUtils, so "first" is unset and the consent dialog is the latest one
        // shown.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.service_agreement_and_privacy_policy), title(consent));
        click(consent, R.id.tv_confirm);

        // Agreeing stores first=false, which is read with a default of true, and starts
        // LoginActivity through the application.
        assertFalse(SPUtils.getInstance().getBoolean("first", true));
        Intent login = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The first activity is torn down and the dialog record reset, so any dialog found next
        // comes from the second start.
        first.pause().stop().destroy();
        ShadowDialog.reset();
        startMain();
        Dialog latest = ShadowDialog.getLatestDialog();
        // The test passes if no dialog is shown, or if the latest one has another title, since the
        // teen dialog may show instead.
        assertTrue(latest == null || !RuntimeEnvironment.getApplication().getString(R.string.service_agreement_and_privacy_policy).equals(title(latest)));
    }

    @Test
    public void cancellingConsentClosesTheApp() {
        MainActivity main = startMain();
        // Without first=false the latest dialog is the consent one, and cancelling it finishes
        // MainActivity.
        click(ShadowDialog.getLatestDialog(), R.id.tv_cancel);
        assertTrue(main.isFinishing());
    }

    @Test
    public void teenModeTurnsOnFromItsDialog() {
        SPUtils.getInstance().put("first", false);
        MainActivity main = startMain();
        // Entering teen mode also dismisses this DialogFragment, so looking up its tag afterwards
        // returns null.
        DialogFragment teen = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("teen");
        assertNotNull(teen);
        assertFalse(TeensUtils.INSTANCE.isTeenMode());
        teen.requireDialog().findViewById(R.id.tv_enter_teens).performClick();
        idle();
        assertTrue(TeensUtils.INSTANCE.isTeenMode());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("teen"));
    }

    @Test
    public void mineTabAsksALoggedOutUserToLogIn() {
        SPUtils.getInstance().put("first", false);
        MainActivity main = startMain();
        // Child 2 of the bottom navigation holds the tab buttons, and button 3 among them is the
        // Mine tab.
        ViewGroup tabs = (ViewGroup) main.mMainBottomNavigation.getChildAt(2);
        tabs.getChildAt(3).performClick();
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.un_logged), title(ShadowDialog.getLatestDialog()));
        // The pager stays on discovery, so a logged-out user never reaches the Mine page.
        assertEquals(2, main.mMainBottomNavigation.getmViewPager().getCurrentItem());
    }

    @Test
    public void floatButtonShowsOverMainAndOpensThePlayer() {
        SPUtils.getInstance().put("first", false);
        MainActivity main = startMain();
        View button = FloatWindow.get().getView();
        assertTrue(button.isAttachedToWindow());
        // The button must sit inside MainActivity's own window, so its root view is that window's
        // decor view.
        assertEquals(main.getWindow().getDecorView(), button.getRootView());
        // with a song playing (a song row opens the player with it), the button opens the player again
        MusicPlayActivity.go(main, "1");
        MiscScreens.INSTANCE.waitUntil("the player", () -> shadowOf(main).getNextStartedActivity() != null);
        // Observing with main as owner keeps the current-song LiveData active while the test waits
        // for its value.
        MusicUtil.INSTANCE.getCurrentMusic().observe(main, song -> { });
        MiscScreens.INSTANCE.waitUntil("the song", () -> MusicUtil.INSTANCE.getCurrentMusic().getValue() != null);
        // getNextStartedActivity already consumed the player intent above, so a non-null result
        // now can only come from this tap.
        button.performClick();
        MiscScreens.INSTANCE.waitUntil("the player again", () -> shadowOf(main).getNextStartedActivity() != null);
    }
}
