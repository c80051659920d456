/*
 * Shows an HTML agreement page, read from the app's assets, inside a WebView under a toolbar title
 * chosen by the caller. go passes a string resource id as the "title" extra, and initView reads it
 * and sets the toolbar. initView then loads the Constant.PrivacyProtocol asset, whatever the
 * title, and hands its text to the WebView.
 */
package com.jallalor.yayou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.constant.Constant;
import com.jallalor.yayou.utils.ToolbarUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ContractActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.webView)
  WebView webView;
  private int mTitleRes;

  @Override
  protected int getResLayout() {
    return R.layout.activity_contract;
  }

  public static void go(Context context, int titleRes) {
    Intent intent = new Intent(context, ContractActivity.class);
    intent.putExtra("title", titleRes);
    context.startActivity(intent);
  }

  private void getData() {
    // With no "title" extra, the toolbar falls back to the user_contract string.
    mTitleRes = getIntent().getIntExtra("title", R.string.user_contract);
  }

  @Override
  protected void initView() {
    super.initView();
    getData();
    ToolbarUtil.setTitleAndNavClick(toolbar, mTitleRes, view -> onBackPressed());
    String stringFromAssets = getStringFromAssets(ContractActivity.this, Constant.PrivacyProtocol);
    // Loaded as UTF-8 HTML with no base URL, so Chinese text, '#' and '%' show as written.
    webView.loadDataWithBaseURL(null, stringFromAssets, "text/html", "UTF-8", null);
  }

  /**
   * Returns the asset's bytes decoded as UTF-8, or "" if opening or reading throws. The stream is
   * closed in every case where it was opened.
   */
  public static String getStringFromAssets(Context context, String filePath) {
    InputStream stream = null;
    String str = "";
    try {
      stream = context.getAssets().open(filePath);
      // available() sizes the buffer, and a single read fills it.
      int length = stream.available();

      byte[] buffer = new byte[length];
      stream.read(buffer);
      str = new String(buffer, StandardCharsets.UTF_8);

    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (stream != null) {
          stream.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return str;
  }
}
