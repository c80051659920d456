/*
 * Helpers for HTML wrapping, audio duration, time formatting, repeat mode and language. The repeat
 * mode is kept in the default SharedPreferences under key repeat_mode as a value from
 * Constant.repeats. getNextRepeatIndex reads it, and recoveryRepeatMode and switchMode write it,
 * then push it to the StarrySky player and the MusicUtil LiveData so the three stay in step. The
 * language choice lives in a separate preferences file named after this class: isChinese reads it
 * and changeLocale writes it.
 */
package com.jallalor.yayou.utils;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.jallalor.yayou.constant.Constant;
import com.jallalor.yayou.utils.music.MusicUtil;
import com.lzx.starrysky.StarrySky;

import java.io.IOException;
import java.util.Locale;

public class Utils {

    /**
     * 包装html
     *
     * @param data
     * @return
     */
    public static String getHtmlData(String data) {
        // The viewport meta fixes the page to device width and turns off zoom, and the img rule
        // caps images at the container width; data is inserted as is, unescaped.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String foot = "</body></html>";
        return head + data + foot;
    }

    /**
     * 获取音乐长度
     *
     * @param path
     * @return
     */
    public static long getMusicDuration(String path) {
        // prepare() runs synchronously on the calling thread, so this can block. Release in
        // finally frees the player on both the success and the IOException path; the result is in
        // milliseconds, or 0 on IOException.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            return mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            mediaPlayer.release();
        }
    }

    /**
     * 返回下一个模式的索引
     *
     * @param advance 当前回调的是增加还是恢复
     * @return
     */
    public static int getNextRepeatIndex(boolean advance) {
        SPUtils spUtils = SPUtils.getInstance();
        // If the stored mode is missing (default 100) or not in Constant.repeats, indexOf gives
        // -1; with advance true that becomes index 0.
        int current = spUtils.getInt("repeat_mode", 100);
        int next = Constant.repeats.indexOf(current);
        if (advance) {
            // The modulo wraps around: with three modes and stored index 2, (2 + 1) % 3 = 0, back
            // to the first mode.
            next = (next + 1) % Constant.repeats.size();
        }
        return next;
    }

    // 恢复播放模式
    public static void recoveryRepeatMode() {
        // Passing false keeps the stored mode's own index, so the value written back equals the
        // stored one and is simply re-applied to the player and the LiveData.
        int current = Constant.repeats.get(getNextRepeatIndex(false));
        //sp存储
        SPUtils spUtils = SPUtils.getInstance();
        spUtils.put("repeat_mode", current);
        //播放器
        StarrySky starrySky = StarrySky.Companion.with();
        starrySky.setRepeatMode(current, true);
        //livedata
        MusicUtil.INSTANCE.getRepeatMode().postValue(current);
    }

    /**
     * 切换模式时修改图标和播放模式
     *
     * @param modeIcon
     * @param icons
     */
    public static void switchMode(ImageView modeIcon, int icons[]) {
        // The mode is saved before the icon lookup below, so getNextRepeatIndex(false) there reads
        // the new mode.
        int next = Constant.repeats.get(getNextRepeatIndex(true));
        //保持模式
        SPUtils spUtils = SPUtils.getInstance();
        spUtils.put("repeat_mode", next);
        //播放器
        StarrySky starrySky = StarrySky.Companion.with();
        starrySky.setRepeatMode(next, true);
        //livedata
        MusicUtil.INSTANCE.getRepeatMode().postValue(next);

        //修改模式 切换图标
        if (modeIcon != null && icons != null) {
            // icons must be ordered like Constant.repeats and have at least as many entries.
            Glide.with(ActivityUtils.getTopActivity()).load(icons[getNextRepeatIndex(false)]).into(modeIcon);
        }
    }

    /**
     * 转换音乐时间
     *
     * @param time
     * @return
     */
    public static String timeDisplay(long time) {
        // Example: 125500 ms becomes 125 s, shown as "02:05". Minutes are not capped at 59, so
        // 3700000 ms gives "61:40".
        time /= 1000;
        long minute = time / 60;
        long second = time % 60;
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 是中文
     *
     * @return
     */
    public static boolean isChinese() {
        // Defaults to "cn" when nothing is stored, so a first run counts as Chinese; "li" gives
        // false.
        return "cn" .equals(SPUtils
                .getInstance(Utils.class.getSimpleName())
                .getString("locale", "cn"));
    }

    /**
     * 切换语言
     */
    public static void changeLocale(String local) {
        //设置语言
        if ("cn".equals(local)) {
            // "cn" follows the system language instead of forcing one, and "li" forces zh-HK; any
            // other value applies no language but is still saved.
            LanguageUtils.applySystemLanguage(true);
        } else if ("li".equals(local)) {
            LanguageUtils.applyLanguage(new Locale("zh", "HK"), true);
        }

        //保存语言
        SPUtils
                .getInstance(Utils.class.getSimpleName())
                .put("locale", local);
    }
}
