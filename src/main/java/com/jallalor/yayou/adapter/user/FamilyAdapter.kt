/*
 * Binds each FamilyBean to an item_family row through data binding, so every row shows the bean's
 * name in its title text.
 */
package com.jallalor.yayou.adapter.user

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallalor.yayou.R
import com.jallalor.yayou.bean.user.FamilyBean
import com.jallalor.yayou.databinding.ItemFamilyBinding

/**
 * 家庭Adapter
 */
class FamilyAdapter : BaseQuickAdapter<FamilyBean, BaseViewHolder>(R.layout.item_family) {
    override fun convert(holder: BaseViewHolder, item: FamilyBean) {
        DataBindingUtil.bind<ItemFamilyBinding>(holder.itemView)?.run {
            this.tvTitle.text = item.name
        }
    }
}
