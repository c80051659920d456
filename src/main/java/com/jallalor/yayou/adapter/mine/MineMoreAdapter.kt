/*
 * Shows a list of section headings and content cards. Each kind gets its own layout, chosen by the
 * item type that Title or Content reports. The constructor registers both layouts and a diff
 * callback, and convert then picks the matching binding and fills it. The diff callback and the
 * entities' equals and hashCode compare only the visible fields, so Content.bean never makes two
 * items differ.
 */
package com.jallalor.yayou.adapter.mine

import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallalor.yayou.R
import com.jallalor.yayou.databinding.ItemMineMoreContentBinding
import com.jallalor.yayou.databinding.ItemMineMoreTitleBinding
import com.briberix.common.util.GlideUtils
import com.briberix.common.util.ktx.getDp

class MineMoreAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    // Declared before init so the delegate exists when setDiffCallback runs
    private val diffCallback by lazy {
        object : DiffUtil.ItemCallback<MultiItemEntity>() {

            override fun areItemsTheSame(oldItem: MultiItemEntity, newItem: MultiItemEntity): Boolean =
                oldItem.hashCode() == newItem.hashCode()

            override fun areContentsTheSame(oldItem: MultiItemEntity, newItem: MultiItemEntity): Boolean =
                oldItem == newItem
        }
    }

    init {
        // Type 0 maps to the title layout and type 1 to the content layout, and the when in
        // convert branches on these same constants.
        addItemType(Title.ITEM_TYPE_TITLE, R.layout.item_mine_more_title)
        addItemType(Content.ITEM_TYPE_CONTENT, R.layout.item_mine_more_content)
        setDiffCallback(diffCallback)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // This runs for every row before the type branch, so it does not depend on which binding
        // below succeeds.
        bindViewClickListener(holder, item.itemType)
        when (item.itemType) {
            Title.ITEM_TYPE_TITLE -> {
                // The is-check matters when an item's itemType says title but its class is not
                // Title; such a row is left unfilled rather than failing.
                val binding = DataBindingUtil.bind<ItemMineMoreTitleBinding>(holder.itemView)
                if (binding != null && item is Title) {
                    convertTitle(binding, item)
                }
            }

            Content.ITEM_TYPE_CONTENT -> {

                val binding = DataBindingUtil.bind<ItemMineMoreContentBinding>(holder.itemView)
                if (binding != null && item is Content) {
                    convertContent(binding, item)
                }
            }
        }
    }

    private fun convertTitle(binding: ItemMineMoreTitleBinding, item: Title) {
        binding.tvTitle.text = item.title
    }

    private fun convertContent(binding: ItemMineMoreContentBinding, item: Content) {
        binding.tvTitle.text = item.title
        // A null or empty playAmount hides the count. Both branches set visibility because holders
        // are reused, and a reused row may still show an old count.
        if (TextUtils.isEmpty(item.playAmount)) {
            binding.tvPlayNumbers.visibility = View.GONE
        } else {
            binding.tvPlayNumbers.visibility = View.VISIBLE
            binding.tvPlayNumbers.text = item.playAmount
        }
        // Corners are rounded by 5 dp, converted to pixels through getDp.
        GlideUtils.getInstance().loadRadiusImg(5.getDp(), item.cover, binding.ivCover)
    }

    class Content(val title: String, val cover: String, val playAmount: String? = null, val bean: Any) :
        MultiItemEntity {

        companion object {
            const val ITEM_TYPE_CONTENT = 1
        }

        /**
         * This uses the same fields as equals, and a null playAmount adds 0.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + cover.hashCode()
            result = 31 * result + (playAmount?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A Content is never equal to an object of any other class, including Title.
            if (javaClass != other?.javaClass) return false
            other as Content
            if (title != other.title) return false
            if (cover != other.cover) return false
            if (playAmount != other.playAmount) return false

            return true
        }

        override val itemType: Int
            get() = ITEM_TYPE_CONTENT
    }

    class Title(val title: String, val type: Int) : MultiItemEntity {
        companion object {
            const val ITEM_TYPE_TITLE = 0
        }

        /**
         * For example, Title("A", 2) hashes to 31 * 65 + 2 = 2017, since "A".hashCode() is 65.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + type
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Title
            if (title != other.title) return false
            if (type != other.type) return false
            return true
        }

        override val itemType: Int
            get() = ITEM_TYPE_TITLE
    }
}
