/*
 * A NestedScrollView that scrolls itself before a nested child whenever the child scrolls down (dy
 * > 0). It reports the distance it actually moved as consumed, so the child only receives what is
 * left. Both onNestedPreScroll overloads run the same steps after calling super.
 */
package com.jallalor.yayou.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class AdaptScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0)
    : NestedScrollView(context, attrs,defStyleAttr) {

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        if (dy > 0){
            val beforeScrollY = scrollY
            val beforeScrollX = scrollX
            // scrollBy stops at the end of the scroll range, so the measured difference can be
            // smaller than dy. For example, 20px from the bottom with dy 50 consumes only 20. The
            // result overwrites whatever super wrote into consumed.
            this.scrollBy(dx, dy)
            consumed[1] = this.scrollY  - beforeScrollY//消耗y方向的滚动
            consumed[0] = this.scrollX  - beforeScrollX //填写x方向的滚动，x与y方向不影响
        }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        super.onNestedPreScroll(target, dx, dy, consumed)
        if (dy > 0){
            val beforeScrollY = scrollY
            val beforeScrollX = scrollX
            this.scrollBy(dx, dy)
            consumed[1] = this.scrollY  - beforeScrollY//消耗y方向的滚动
            consumed[0] = this.scrollX  - beforeScrollX //填写x方向的滚动，x与y方向不影响
        }
    }


}
