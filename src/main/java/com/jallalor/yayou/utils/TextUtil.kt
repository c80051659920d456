/*
 * Formats counts, prices, names, birthdays and serial numbers into display strings, and builds a
 * nickname validation message and search-keyword highlighting for the UI. Each method is a
 * stateless static helper. Most read their text from app resources, either through a passed
 * Context or through the blankj global application, so callers need not hold a Context. The count
 * helpers share one rule: numeric text at or above a threshold is rewritten with a resource
 * format, and any other text passes through unchanged.
 */
package com.jallalor.yayou.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.jallalor.yayou.R
import com.jallalor.yayou.bean.SingerInfoBean
import com.jallalor.yayou.constant.Constant
import java.util.Locale

object TextUtil {

    /** 播放量 */
    @JvmStatic
    fun playAmount(context: Context, playAmount: String?): String {
        // Null shows as "0". Non-numeric text, or a number outside the Int range, is returned
        // unchanged because toIntOrNull yields null. From 10000 up, the value is divided into
        // units of ten thousand as a float, so "152300" passes 15.23 to the resource format.
        var play = playAmount ?: "0"
        val amount = playAmount?.toIntOrNull()
        if (amount != null && amount >= 10000) {
            play = String.format(
                context.getString(R.string.songlist_play_numbers),
                amount / 10000f
            )
        }
        return play
    }

    /** 播放量 */
    @JvmStatic
    fun playAmount(playAmount: String?): String {
        // Follows the same rule as the Context overload, but reads the format through the global
        // application strings.
        var play = playAmount ?: "0"
        val amount = playAmount?.toIntOrNull()
        if (amount != null && amount >= 10000) {
            play = String.format(
                StringUtils.getString(R.string.songlist_play_numbers),
                amount / 10000f
            )
        }
        return play
    }

    /** 已售量 */
    @JvmStatic
    fun sales(sales:Int,attribute:String?):String {
        // attribute defaults to 3 when missing or not a number
        return sales(sales, attribute?.toIntOrNull() ?: 3)
    }

    /** 已售量 */
    @JvmStatic
    fun sales(sales:Int,attribute:Int):String {
        // Attribute 3 hides the count entirely. Otherwise, counts from 10000 up are scaled like
        // play counts (25000 passes 2.5 to the format) and smaller counts are printed as they are;
        // the fixed purchase suffix is then appended.
        return if (attribute != 3) {
            (if (sales >= 10000) String.format(
                StringUtils.getString(R.string.sales_format),
                sales / 10000f
            ) else "$sales") + "人已购买"
        } else {
            ""
        }
    }

    /** 收藏量 */
    @JvmStatic
    fun collectAmount(collectAmount: String?): String {
        var play = collectAmount ?: "0"
        val amount = collectAmount?.toIntOrNull()
        if (amount != null && amount >= 10000) {
            play = String.format(
                Utils.getApp().getString(R.string.songlist_play_numbers),
                amount / 10000f
            )
        }
        return play
    }

    /** 收藏量 */
    @JvmStatic
    fun collectAmountUtil999(collectAmount: String?): String {
        var play = collectAmount ?: "0"
        val amount = collectAmount?.toIntOrNull()
        // The display is capped at "999+", and 999 itself already shows as "999+".
        if (amount != null && amount >= 999) {
            play = "999+"
        }
        return play
    }


    /** 搜索量 */
    @JvmStatic
    fun searchAmount(searchAmount: String?): String {
        var play = searchAmount ?: "0"
        val amount = searchAmount?.toIntOrNull()
        if (amount != null && amount >= 10000) {
            play = String.format(
                Utils.getApp().getString(R.string.songlist_play_numbers),
                amount / 10000f
            )
        }
        return play
    }

    @JvmStatic
    fun checkNickname(nickname:String) :String {
        // An empty name gives the input prompt. A length from 2 up to Constant.USERNAME_MAX_LENGTH
        // returns an empty string, and any other length returns the length error text.
        return if (TextUtils.isEmpty(nickname)) {
            Utils.getApp().getString(R.string.please_input_username)
        } else if (nickname.length in 2..Constant.USERNAME_MAX_LENGTH) {
            ""
        } else {
            Utils.getApp().getString(R.string.tip_username_length_error)
        }
    }

    /**
     * 设置搜索结果高亮
     *
     * @param originWord      文字内容
     * @param keyword 关键字
     */
    @JvmStatic
    fun setHighlightSearchTxt(originWord: String, keyword: String): CharSequence {
        if (TextUtils.isEmpty(keyword)) {
            return originWord
        }
        val style = SpannableStringBuilder(originWord)
        // Matching is case-insensitive on lowercase copies, and only the first occurrence is
        // coloured. With no match, the plain String is returned instead of the span builder.
        val textL = originWord.lowercase()
        val keyL = keyword.lowercase()
        return if (!textL.contains(keyL)) {
            originWord
        } else {
            val color = Color.parseColor("#67A6D2")
            val span = ForegroundColorSpan(color)
            val i = textL.indexOf(keyL)
            style.setSpan(span, i, i + keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            style
        }
    }

    @JvmStatic
    fun getPriceFormat(price:String):String{
        // The price string is inserted as given into the yuan format, and Locale.CHINA fixes any
        // locale-dependent formatting.
        return String.format(Locale.CHINA,StringUtils.getString(R.string.yuan),price)
    }


    @JvmStatic
    fun getSingerName(singer: List<SingerInfoBean>?):String{
        // Joins every singer's username with "/". A null list, or a join that produces empty text,
        // falls back to the fixed unknown-singer text.
        val userName = singer?.joinToString("/"){ it.username }

        return if(userName == null || TextUtils.isEmpty(userName)) "未知歌手" else userName
    }


    @JvmStatic
    fun getBirthday(birthday: String?):String{
        // Expects a year-month-day string joined by "-"; anything with fewer than three parts
        // shows the unknown-birthday text.
        return if(birthday != null && birthday.split("-").size > 2) String.format(StringUtils.getString(R.string.born_in),birthday.split("-")[0],birthday.split("-")[1],birthday.split("-")[2]) else StringUtils.getString(R.string.born_unknow)
    }

    @JvmStatic
    fun getSerialNumber(position:Int,maxSize:Int):String{
        // The width is the digit count of maxSize + 1, so numbers right-align with spaces:
        // position 4 with maxSize 120 gives width 3 and "  5".
        val format = "%${(maxSize + 1).toString().length}s"
        return String.format(Locale.CHINA,format,position +1)
    }
}
