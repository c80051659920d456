/*
 * Renders an HTML string into a TextView and fills in its images once they load. setRichText
 * builds an ImageFactory whose onRefresh re-parses the whole HTML with that factory as the image
 * getter, then runs it once. Each uncached image first shows a placeholder while a coroutine on
 * the owner's lifecycle scope fetches it with Glide, and every successful fetch caches the
 * drawable and calls onRefresh again.
 */
package com.jallalor.yayou.utils

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.LruCache
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.jallalor.yayou.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.HashSet

/**
 *    desc   : 富文本的使用比较麻烦，还有穿插图片
 */
object RichTextUtil {
    fun setRichText(lifecycleOwner: LifecycleOwner, textView: TextView, content: String) {
        ImageFactory(lifecycleOwner).apply {
            onRefresh = {
                textView.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY, this, null)
            }
            onRefresh?.invoke()
        }
    }

    class ImageFactory(val lifecycleOwner: LifecycleOwner) : Html.ImageGetter {
        var onRefresh: (() -> Unit)? = null

        override fun getDrawable(source: String): Drawable? {
            var drawable = cache[source]
            // The cache and jobSet live in the companion, so every factory shares them; a URL
            // already being fetched for any TextView is not requested a second time.
            if (drawable == null && !jobSet.contains(source)) {
                //1，添加一个drawable的异步延迟操作。利用lifeCycle操作
                //2，在网络加载操作完成后，将drawable放入缓存中
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    LogUtils.dTag("pisa", "loadUrl:$source")
                    // submit().get() blocks until Glide finishes, so it runs on IO; a failed load
                    // gives null: nothing is cached or refreshed, and a later render asks again.
                    val job = async(Dispatchers.IO) { runCatching { Glide.with(Utils.getApp()).load(source).submit().get() }.getOrNull() }
                    val loaded = job.await()
                    if (loaded != null) cache.put(source, loaded)
                    jobSet.remove(source)
                    LogUtils.dTag("pisa", "loadFinish:$job")
                    if (loaded != null) onRefresh?.invoke()
                }
                // The launch is dispatched to Main rather than run inline, so the URL is in jobSet
                // before the coroutine can remove it.
                jobSet.add(source)
            }
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight);
            // An uncached image gets the empty_drawable resource; its real drawable is picked up
            // on the parse after its download finishes.
            if (drawable == null) drawable = ContextCompat.getDrawable(Utils.getApp(), R.drawable.empty_drawable)!!
            return drawable
        }


        companion object {
            //保存已经下载过的Drawable
            // Sized in bytes of the decoded bitmaps, up to an eighth of the heap.
            private val cache = object : LruCache<String, Drawable>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
                // Bitmap drawables count their bitmap's bytes, so a 100x100 ARGB_8888 image costs
                // 40,000; any other drawable counts as 1.
                override fun sizeOf(key: String, value: Drawable) = (value as? BitmapDrawable)?.bitmap?.byteCount ?: 1
            }

            //onRefresh会调用多次，保存一下已经开始加载的图片地址
            private val jobSet = HashSet<String>()
        }
    }
}
