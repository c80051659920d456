/*
 * Holds the user's family list and selected family as LiveData and loads the list from the Api
 * with an Rx call composed by RxScheduler.obsIoMain(). A non-success code or a stream error goes
 * to the inherited onError.
 */
package com.jallalor.yayou.viewmodel.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallalor.yayou.bean.user.FamilyBean
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.net.RxScheduler
import com.jallalor.yayou.net.api.Api
import com.briberix.common.base.BaseModel
import com.jallalor.yayou.constant.NetConstant
import kotlinx.coroutines.launch

class UserInfoViewModel : BaseModel() {

    val api: Api = RetrofitManager.getInstance().api

    /**
     * 家庭数据源
     */
    val familyData: MutableLiveData<List<FamilyBean>> by lazy { MutableLiveData() }

    /**
     * 当前用户选择的家庭信息
     */
    val selectFamily: MutableLiveData<FamilyBean> by lazy { MutableLiveData() }


    /**
     * 刷新家庭信息数据
     */
    fun refreshFamilySource() {
        // Skips the request once any list is stored, so later calls never reload; an empty list
        // also counts as loaded.
        if (familyData.value == null)
            viewModelScope.launch {
                api.getFamily()
                    .compose(RxScheduler.obsIoMain())
                    .subscribe({
                        if (it.code == NetConstant.SUCCESS_CODE)
                            familyData.postValue(it.data)
                        else
                            onError(it.msg)
                    }, {
                        onError(it)
                    })
            }
    }
}
