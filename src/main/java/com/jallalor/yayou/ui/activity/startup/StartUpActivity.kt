/*
 * Sends the user straight on to MainActivity, resets the FileDownLoadUtil singleton and finishes
 * itself, so this screen never stays on the back stack; its loading hooks do nothing.
 */
package com.jallalor.yayou.ui.activity.startup

import android.content.Intent
import android.os.Bundle
import com.jallalor.yayou.R
import com.jallalor.yayou.base.BaseActivity
import com.jallalor.yayou.base.BasePresenter
import com.jallalor.yayou.ui.activity.MainActivity
import com.jallalor.yayou.utils.FileDownLoadUtil
import com.jallalor.yayou.viewmodel.app.AppViewModel

/**
 * 启动模块
 */
class StartUpActivity : BaseActivity<BasePresenter<*, *>>() {

    private val appViewModel by lazy {
        appViewModelProvider.get(AppViewModel::class.java)
    }



    override fun onShowLoading() {

    }

    override fun onHideLoading() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this,MainActivity::class.java))
        FileDownLoadUtil.getInstance().reset()
        // Finishing here means pressing back in MainActivity does not return to this activity.
        finish()
    }

    override fun getResLayout(): Int = R.layout.activity_start_up

}
