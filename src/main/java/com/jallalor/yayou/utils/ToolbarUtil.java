/*
 * Static helpers that attach click handlers to a Toolbar's navigation icon and menu, set the text
 * of its tv_title view, and load the current user's avatar into an ImageView. Each click callback
 * is an RxJava Consumer, whose accept may throw a checked exception, so every listener wraps it,
 * prints the error and carries on. No state is kept between calls.
 */
package com.jallalor.yayou.utils;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.jallalor.yayou.R;
import com.jallalor.yayou.manager.ActivityController;
import com.jallalor.yayou.manager.UserInfoManager;
import com.jallalor.yayou.ui.activity.MainActivity;

import io.reactivex.functions.Consumer;

public class ToolbarUtil {

    /**
     * 设置导航点击
     *
     * @param toolbar
     * @param click
     */
    public static void setOnNavClick(Toolbar toolbar, Consumer<View> click) {
        // If the callback throws, the exception is only printed and the click is otherwise
        // swallowed.
        toolbar.setNavigationOnClickListener(v -> {
            try {
                click.accept(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 设置标题和导航点击
     *
     * @param toolbar
     * @param title
     * @param click
     */
    public static void setTitleAndNavClick(Toolbar toolbar, int title, Consumer<View> click) {
        // The toolbar layout must contain a TextView with id tv_title; otherwise findViewById
        // returns null and setText throws a NullPointerException.
        TextView tvTitle = toolbar.findViewById(R.id.tv_title);
        // In this overload, title is a string resource id, so a number that is not a resource
        // fails at lookup.
        tvTitle.setText(title);
        toolbar.setNavigationOnClickListener(v -> {
            try {
                click.accept(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 设置标题和导航点击
     *
     * @param toolbar
     * @param title
     * @param click
     */
    public static void setTitleAndNavClick(Toolbar toolbar, String title, Consumer<View> click) {
        TextView tvTitle = toolbar.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        toolbar.setNavigationOnClickListener(v -> {
            try {
                click.accept(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 设置菜单点击
     *
     * @param toolbar
     * @param click
     * @param res
     */
    public static void setRight(Toolbar toolbar, Consumer<MenuItem> click, int res) {
        // inflateMenu adds the items from menu resource res to the toolbar's current menu, so
        // calling setRight twice adds them twice.
        toolbar.inflateMenu(res);
        toolbar.setOnMenuItemClickListener(v -> {
            try {
                click.accept(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reports the item as not handled, even when the callback ran.
            return false;
        });
    }

    /**
     * 设置主界面头像
     *
     * @param imageView
     */
    public static void setCivToMain(ImageView imageView) {

        //设置头像
        if (UserInfoManager.getInfo() != null) {
            // An avatar is loaded only when user info exists, and an empty avatar URL falls back
            // to the drawable test; Glide is tied to the top activity, not to the view's own
            // context.
            Glide.with(ActivityUtils.getTopActivity()).load(TextUtils.isEmpty(UserInfoManager.getInfo().getAvatar()) ? R.drawable.test : UserInfoManager.getInfo().getAvatar())
                    .into(imageView);
        }
        // The click listener is attached even when no user info exists.
        imageView.setOnClickListener(v -> {
            // Navigation happens only when ActivityController holds a main activity; startActivity
            // brings MainActivity up, then that stored instance's bottom navigation selects tab
            // index 3.
            if (ActivityController.getMain() != null) {
                //点击头像跳回到首页
                ActivityUtils.startActivity(MainActivity.class);
                ActivityController.getMain().mMainBottomNavigation.selectTab(3);
            }
        });
    }
}
