/*
 * Builds a draggable floating button that shows a cover image and opens the music player when
 * tapped. init inflates the layout into root, loads an image, registers root with FloatWindow
 * together with the two listeners, and attaches the click handler. While the button is dragged,
 * the view-state listener swaps its background. When the button settles, it applies a background
 * for the screen side it ended on. The static setImage and id work without an instance: setImage
 * acts on whatever window FloatWindow.get returns.
 */
package com.jallalor.yayou.ui.view;

import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.ui.activity.MusicPlayActivity;
import com.jallalor.yayou.ui.activity.PersonalInfoActivity;
import com.jallalor.yayou.ui.activity.SettingActivity;
import com.jallalor.yayou.ui.activity.music.MusicDetail2Activity;
import com.jallalor.yayou.ui.activity.user.BindingPhoneAndRegister1Activity;
import com.jallalor.yayou.ui.activity.user.LoginActivity;
import com.jallalor.yayou.ui.activity.user.PwdLoginActivity;
import com.jallalor.yayou.ui.activity.user.Register2AndRestPwdActivity;
import com.jallalor.yayou.utils.music.MusicUtil;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

public class FloatLayout {
    private static final String TAG = "FloatLayout";
    private View root;
    /**
     * Image address loaded by init. Only its declaration assigns it, so later images arrive
     * through setImage instead.
     */
    private static String mCivUrl = "";
    /**
     * Fallback song id for the click handler, used only when MusicUtil holds no current music. It
     * is public and static, so any caller can set it before a tap.
     */
    public static String id;

    /**
     * Loads url with Glide into the civ_float image of the default floating window. When get
     * returns null, nothing is loaded, so the image only changes once a window exists.
     */
    public static void setImage(String url) {
        IFloatWindow iFloatWindow = FloatWindow.get();
        if (iFloatWindow != null) {
            Glide.with(Utils.getApp()).load(url).into((ImageView) iFloatWindow.getView().findViewById(R.id.civ_float));
        }
    }


    /**
     * Only logs the result; neither outcome changes the window or any state here.
     */
    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {
            Log.d(TAG, "onSuccess");
        }

        @Override
        public void onFail() {
            Log.d(TAG, "onFail");
        }
    };

    private ViewStateListener mViewStateListener = new ViewStateListener() {
        // Both backgrounds start as the move drawable. attachBackRes is overwritten on the first
        // position update, so the settle background only becomes a left or right one after the
        // button has moved.
        private int attachBackRes = R.drawable.bg_float_btn_move;
        private int moveRes = R.drawable.bg_float_btn_move;
        private boolean isMove;

        @Override
        public void onPositionUpdate(int x, int y) {
            //移动过程根据保存的左右侧位置更换贴边效果，使其连续不突兀
            if (x < ScreenUtils.getAppScreenWidth() / 2) {
                attachBackRes = R.drawable.bg_float_btn_left;
            } else {
                attachBackRes = R.drawable.bg_float_btn_right;
            }
            // isMove makes the move background apply once per drag instead of on every position
            // update; onMoveAnimEnd clears it.
            if (!isMove) {
                isMove = true;
                //在移动时更换移动样式
                View v = root.findViewById(R.id.float_button);
                if (v != null) {
                    v.setBackgroundResource(moveRes);
                }
            }
        }

        @Override
        public void onShow() {
            Log.d(TAG, "onShow");
        }

        @Override
        public void onHide() {
            Log.d(TAG, "onHide");
        }

        @Override
        public void onDismiss() {
            Log.d(TAG, "onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            Log.d(TAG, "onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            Log.d(TAG, "onMoveAnimEnd");
            //在贴边动画结束时更换贴边样式
            View v = root.findViewById(R.id.float_button);
            if (v != null) {
                v.setBackgroundResource(attachBackRes);
                isMove = false;
            }
        }

        @Override
        public void onBackToDesktop() {
            Log.d(TAG, "onBackToDesktop");
        }
    };


    /**
     * Must run before any view-state callback fires, because those callbacks read root, which is
     * only assigned here.
     */
    public void init() {
        root = View.inflate(Utils.getApp(), R.layout.layout_float, null);

        ShapeableImageView civFloat = root.findViewById(R.id.civ_float);
        // Rounds every corner of the cover image by 20.5 dp, converted to pixels for the current
        // display.
        civFloat.setShapeAppearanceModel(civFloat.getShapeAppearanceModel().toBuilder().setAllCornerSizes(SizeUtils.dp2px(20.5f)).build());

        Glide.with(Utils.getApp()).load(mCivUrl).into(civFloat);
        // Registers root as the default floating window, which is the one the no-argument
        // FloatWindow.get in setImage returns. The 500 passed with the bounce interpolator is the
        // duration of the move animation.
        FloatWindow
                .with(Utils.getApp())
                .setView(root)
                .setY(1, 0.7f)
                .setMoveType(3)
                .setMoveStyle(500, new BounceInterpolator())
                .setFilter(false, MusicPlayActivity.class, PersonalInfoActivity.class, MusicDetail2Activity.class,
                        LoginActivity.class, PwdLoginActivity.class, Register2AndRestPwdActivity.class, SettingActivity.class,
                        BindingPhoneAndRegister1Activity.class)
                .setViewStateListener(mViewStateListener)
                .setPermissionListener(mPermissionListener)
                .setDesktopShow(false)
                .build();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefers the id of the music MusicUtil currently holds and falls back to the
                // static id only when that value is null. The player is started from the top
                // activity because root was inflated with the application context.
                MusicsBean value = MusicUtil.INSTANCE.getCurrentMusic().getValue();
                if (value != null) {
                    MusicPlayActivity.go(ActivityUtils.getTopActivity(), value.getId());
                } else {
                    MusicPlayActivity.go(ActivityUtils.getTopActivity(), id);
                }
            }
        });

    }
}
