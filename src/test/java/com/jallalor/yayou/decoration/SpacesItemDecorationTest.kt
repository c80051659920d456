package com.jallalor.yayou.decoration

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpacesItemDecorationTest {

    /** A three-column grid as the song-list search results use it: 30 px beside, 45 px below. */
    @Test
    fun gridColumnsShareTheSideGapsEvenlyAndOnlyTheFirstRowGetsATopGap() {
        val context = RuntimeEnvironment.getApplication()
        val rv = RecyclerView(context)
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(100, 100)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 6
        }
        val decoration = SpacesItemDecoration(30, 45)
        rv.addItemDecoration(decoration)
        rv.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 900, 1000)

        assertEquals(6, rv.childCount)
        val offsets = (0 until 6).map { i ->
            Rect().also { decoration.getItemOffsets(it, rv.getChildAt(i), rv, RecyclerView.State()) }
        }
        // Outer edges get the full gap, every column the same total, so the columns are equal.
        assertEquals(listOf(30, 20, 10), offsets.take(3).map { it.left })
        assertEquals(listOf(10, 20, 30), offsets.take(3).map { it.right })
        assertEquals(listOf(45, 45, 45, 0, 0, 0), offsets.map { it.top })
        assertEquals(List(6) { 45 }, offsets.map { it.bottom })
    }
}
