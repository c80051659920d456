/*
 * Bottom sheet that lists families from the activity-scoped UserInfoViewModel and reports the
 * tapped one back through it. initView asks the view model to refresh its families and attaches a
 * lazily created FamilyAdapter; onResume feeds each familyData value into the adapter, and a tap
 * posts the item to selectFamily and closes the sheet.
 */
package com.jallalor.yayou.ui.dialog

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jallalor.yayou.adapter.user.FamilyAdapter
import com.jallalor.yayou.bean.user.FamilyBean
import com.jallalor.yayou.databinding.PopListSelectBinding
import com.jallalor.yayou.viewmodel.user.UserInfoViewModel
import com.briberix.common.base.BaseBottomSheetFragment

class FamilySelectDialog : BaseBottomSheetFragment<PopListSelectBinding>(),
    OnItemClickListener {

    /**
     * Shared with the host activity, so its observers of selectFamily receive the choice without a
     * callback.
     */
    private val viewModel: UserInfoViewModel by activityViewModels()

    override fun initView(binding: PopListSelectBinding?) {
        super.initView(binding)
        viewModel.refreshFamilySource()
        binding?.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }
            rv.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@FamilySelectDialog.adapter
            }
            this@FamilySelectDialog.adapter.setOnItemClickListener(this@FamilySelectDialog)
        }
    }

    private val adapter by lazy { FamilyAdapter() }

    override fun onResume() {
        super.onResume()
        viewModel.familyData.observe(this, Observer<List<FamilyBean>> {
            adapter.setList(it)
        })

    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads from the FamilyAdapter field, not the untyped parameter, to get a FamilyBean.
        val item = this.adapter.getItem(position)
        viewModel.selectFamily.postValue(item)
        dismiss()
    }
}
