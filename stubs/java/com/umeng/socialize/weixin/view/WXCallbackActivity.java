// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project: the base of
// the app's WeChat callback screen.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Empty here; Umeng's version handles WeChat's callback intent.
 */
public class WXCallbackActivity extends Activity {
}
