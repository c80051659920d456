package com.jallalor.yayou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.jallalor.yayou.server.AppServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Starts the app" under Robolectric: starts the server stand-in (which sets yayou.server), resolves the manifest's MAIN/LAUNCHER activity, starts it,
 * prints the visible texts of the view tree and writes a PNG screenshot (native graphics).
 * Not named *Test, so surefire does not pick it up; run it with RunApp (mvn exec:exec@run-app).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

  @Test
  public void launch() throws Exception {
    // Started before any activity, so yayou.server is set when the app's network code first reads
    // it.
    new AppServer().start();
    Context ctx = RuntimeEnvironment.getApplication();
    Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
    if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls =
        (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
    // setup() runs create, start, postCreate, resume and visible, so the window's view tree is
    // attached before idling.
    Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
    ShadowLooper.idleMainLooper();
    // a launcher that hands on and finishes (StartUpActivity -> MainActivity): follow it
    Intent next;
    // Each hop builds the started activity afresh; the loop stops at the first one that stays open
    // or starts nothing.
    while (activity.isFinishing() && (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> nextCls =
          (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
      activity = Robolectric.buildActivity(nextCls, next).setup().get();
      cls = nextCls;
      ShadowLooper.idleMainLooper();
    }
    // server replies and images arrive on other threads: let them land on the main looper
    long until = System.currentTimeMillis() + Long.getLong("settle.ms", 3000L);
    while (System.currentTimeMillis() < until) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }

    View decor = activity.getWindow().getDecorView();
    System.out.println("Launched " + cls.getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + " px)");
    dump(decor, "");

    // createBitmap throws on a zero width or height, so the decor view must be laid out by this
    // point.
    Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bmp));
    File out = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
    // Creates the screenshot's folder (target/ by default) when it is absent.
    out.getParentFile().mkdirs();
    try (FileOutputStream fos = new FileOutputStream(out)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
    }
    System.out.println("Screenshot: " + out);
  }

  private static void dump(View v, String indent) {
    // isShown is false below any invisible parent, so a hidden view's whole subtree is skipped.
    if (!v.isShown()) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      System.out.println(indent + v.getClass().getSimpleName() + ": \"" + ((TextView) v).getText() + "\"");
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }
  }
}
