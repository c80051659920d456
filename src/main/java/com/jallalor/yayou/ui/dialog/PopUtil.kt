/*
 * Shows one popup window over the current activity and swaps its content for three flows: a gender
 * wheel picker, a bottom menu of actions for one song, and a centered dialog for adding that song
 * to one of the user's playlists. The companion map keeps one popup per Lifecycle, and the entry
 * is removed when that lifecycle reaches ON_DESTROY. Each flow dims the activity window to alpha
 * 0.6 when shown, and its dismiss listener restores 1.0. The song menu needs initDetailMenu first,
 * because it attaches the presenter, inflates the content and stores the anchor, and then
 * initClickLayout, which fills the content. Presenter results come back through the
 * MusicContract.View callbacks at the end of the class.
 */
package com.jallalor.yayou.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.contrarywind.view.WheelView
import com.jallalor.yayou.R
import com.jallalor.yayou.adapter.MySongListAdapter
import com.jallalor.yayou.adapter.assist.AddAdapter
import com.jallalor.yayou.base.BasePopWindow
import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.bean.MyPlayListBean
import com.jallalor.yayou.contract.MusicContract
import com.jallalor.yayou.decoration.SpacesItemDecoration
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.presenter.MusicPresenter
import com.jallalor.yayou.ui.activity.AlbumDetailActivity
import com.jallalor.yayou.ui.activity.SingerDetailActivity
import com.jallalor.yayou.utils.DialogUtil
import com.jallalor.yayou.utils.FileDownLoadUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.briberix.ormosia.sql.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.singleOrNull

/**
 * 1.初始化性别选择
 * 2.显示音乐菜单详情
 */
class PopUtil : BasePopWindow<MusicPresenter>, MusicContract.View, LifecycleObserver {
    /**
     * Receives gender choices; while null, selections are dropped by the safe calls.
     */
    private var mCallBack: CallBack? = null
    /**
     * Cast to Activity for dimming in initGender and initDetailMenu, so those two need an Activity
     * context.
     */
    private var mContext: Context? = null
    /**
     * Refresh layout of the playlist dialog, set in initAddSongList and used by
     * onGetMySongListData to mark the end of paging.
     */
    private var smartPublic: SmartRefreshLayout? = null
    /**
     * Current playlist page: reset to 1 on open and refresh, incremented before each load-more
     * request.
     */
    private var mPage = 1
    private var mAdapter: MySongListAdapter? = null
    /**
     * Id of the song last resolved in initClickLayout; onMusicCollect uses it to find the cached
     * record.
     */
    internal var musicId: String? = null
    /**
     * Anchor saved by initDetailMenu; initAddSongList shows the playlist dialog over this view.
     */
    private var mParent: View? = null

    companion object {
        /**
         * Keyed by Lifecycle so each screen reuses one popup; entries leave through onDestroy.
         */
        private val instances = HashMap<Lifecycle, PopUtil>()

        /**
         * Checks the map without the lock first, then re-checks under the class lock before
         * creating. A second call with the same lifecycle returns the existing popup, and the new
         * context is ignored.
         */
        @JvmStatic
        fun getInstance(context: Context, lifecycle: Lifecycle): PopUtil {
            var instance = instances[lifecycle]
            if (instance != null) {
                return instance
            } else {
                synchronized(PopUtil::class.java) {
                    instance = instances[lifecycle]
                    if (instance == null) {
                        instance = PopUtil(context, lifecycle)
                        instances[lifecycle] = instance!!
                    }
                }
            }
            return instance!!
        }

    }

    fun setCallBack(mCallBack: CallBack?) {
        this.mCallBack = mCallBack
    }


    /**
     * Registering as an observer is what later triggers onDestroy and the map cleanup.
     */
    constructor(context: Context, lifecycle: Lifecycle) : super(context, lifecycle) {
        this.mContext = context
        lifecycle.addObserver(this)
    }

    /**
     * This popup has no lifecycle, so it is never put in or removed from the instance map.
     */
    constructor(context: Context) : super(context) {
        this.mContext = context
    }

    /**
     * 选择性别-pop
     * @param parent 在父布局中显示
     */
    fun initGender(parent: View?) {
        darkenBackground(0.6f, mContext as Activity)
        contentView = View.inflate(mContext, R.layout.dialog_select_gender, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val colorDrawable = ColorDrawable(Color.BLACK)
        this.setBackgroundDrawable(colorDrawable)
        this.isOutsideTouchable = true
        this.isFocusable = true
        // Must run after contentView is set, since it looks up the wheel and buttons inside it.
        initWheelView()
        /**
         * 显示pop的位置
         */
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        setOnDismissListener {
            dismiss()
            darkenBackground(1.0f, mContext as Activity)
        }
    }

    private fun initWheelView() {
        val wheelview = contentView.findViewById<WheelView>(R.id.wheelview)
        //设置循环滚动（true为可循环，false为不可循环）
        wheelview.setCyclic(false)
        //设置选中文字的颜色
        wheelview.setTextColorCenter(Color.WHITE)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = contentView.findViewById<TextView>(R.id.tv_sure)
        tvCancel.setOnClickListener { dismiss() }
        // Index 0 is man and index 1 is woman, matching the wheel positions, so currentItem
        // indexes this list directly.
        val options = ArrayList<String>();
        options.add(mContext!!.getString(R.string.man))
        options.add(mContext!!.getString(R.string.woman))
        tvSure.setOnClickListener {
            // Confirm reports the current item; the scroll listener below also reports each
            // selection, so the callback can receive several values per session.
            mCallBack?.getGender(options[wheelview.currentItem])
            dismiss()
        }
        wheelview.setAdapter(ArrayWheelAdapter(options))
        //设置选中item滚动监听
        wheelview.setOnItemSelectedListener { index ->
            mCallBack?.getGender(options[index])
        }

    }

    //设置屏幕背景透明效果
    private fun darkenBackground(alpha: Float, activity: Activity) {
        // Changing alpha on the activity window's attributes and assigning them back applies the
        // dim; restoring with 1.0 leaves FLAG_DIM_BEHIND set.
        val lp: WindowManager.LayoutParams = activity.getWindow().getAttributes()
        lp.alpha = alpha
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.getWindow().attributes = lp
    }


    /**
     * 初始化音乐菜单详情
     * @param parent 父布局，pop在其中显示
     * @return 当前popUil对象
     */
    fun initDetailMenu(parent: View?): PopUtil {
        // Attaching here lets collect results reach onMusicCollect; the returned this lets the
        // caller chain initClickLayout.
        mPresenter?.attachView(this)
        mParent = parent
        darkenBackground(0.6f, mContext as Activity)
        contentView = View.inflate(mContext, R.layout.layout_songlist_menu, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val colorDrawable = ColorDrawable(Color.BLACK)
        this.setBackgroundDrawable(colorDrawable)
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        setOnDismissListener {
            dismiss()
            darkenBackground(1.0f, mContext as Activity)
        }
        return this
    }

    /**
     * 音乐状态
     * 初始化点击事件
     * @param bean 音乐信息
     */
    fun initClickLayout(bean: MusicsBean) {
        val tv_album = contentView.findViewById<View>(R.id.tv_album)
        if (tv_album != null) {
            // The album entry is hidden when the menu is opened from the album detail screen
            // itself.
            if (contentView.context is AlbumDetailActivity) {
                tv_album.setVisibility(View.GONE)
            }
        }
        lifecycleScope.launch {
            val musicInfoDao = AppDatabase.db.musicInfoDao
            // 网络请求失败时改用本地数据库中的记录，都没有则用传入的bean
            val detailBean = withContext(Dispatchers.IO) {
                RetrofitManager.getInstance().apiKt.musicDetail(bean.id)
                    .map { it.data }
                    .catch {
                        emit(musicInfoDao.findMediaById(bean.id))
                    }.singleOrNull() ?: bean
            }
            LogUtils.dTag("pisa", GsonUtils.toJson(detailBean))
            // A count of 0 means no cached row, so it is inserted; otherwise the row is updated.
            // Both writes run as child coroutines on IO, and the UI wiring below does not wait for
            // them.
            val exist = withContext(Dispatchers.IO) {
                musicInfoDao.queryExist(detailBean.id)
            }
            if (exist == 0) {
                launch(Dispatchers.IO) {
                    musicInfoDao.addMusic(detailBean)
                }
            } else {
                launch(Dispatchers.IO) {
                    musicInfoDao.updateMusic(detailBean)
                }
            }
            // Stored so a later collect result can be applied to this song's cached record.
            musicId = detailBean.id
            contentView.findViewById<View>(R.id.tv_share).setOnClickListener {
            }
            val tv_collect = contentView.findViewById<TextView>(R.id.tv_collect)
            if (tv_collect != null) {
                // Icon reflects the resolved collect state at the moment the menu is built.
                tv_collect.setCompoundDrawablesWithIntrinsicBounds(if (detailBean.is_collect) R.drawable.ic_collection else R.drawable.collection_white, 0, 0, 0)
                tv_collect.setOnClickListener {
                    // When logged in, requests a collect toggle whose result arrives in
                    // onMusicCollect; otherwise a login dialog opens with an empty callback.
                    if (UserInfoManager.isLogin()) {
                        mPresenter?.musicCollect(detailBean.id)
                    } else {
                        DialogUtil.showLoginDialog(ActivityUtils.getTopActivity()) {

                        }
                    }
                }
            }
            contentView.findViewById<View>(R.id.tv_download).setOnClickListener {
                // The download key is "music" plus the id; for example, id 42 gives "music42".
                FileDownLoadUtil.getInstance().addDownLoad(detailBean.file, ("music" + detailBean.id), detailBean)
            }
            contentView.findViewById<View>(R.id.tv_add_to_songlist).setOnClickListener {
                // Dismissed first because initAddSongList reuses this same popup with new content
                // and size.
                dismiss()
                if (UserInfoManager.isLogin()) {
                    initAddSongList(detailBean.id)
                } else {
                    DialogUtil.showLoginDialog(ActivityUtils.getTopActivity()) {

                    }
                }
            }
            contentView.findViewById<View>(R.id.tv_album).setOnClickListener {
                // Only the first album entry is opened; an empty or null list shows a toast
                // instead.
                if (detailBean.album_info != null && detailBean.album_info.size > 0) {
                    (detailBean.album_info[0].let {
                        AlbumDetailActivity.go(ActivityUtils.getTopActivity(),
                            it.id)
                    })

                } else {
                    ToastUtils.showShort("歌曲未收录到专辑")
                }
            }
            contentView.findViewById<View>(R.id.tv_singer).setOnClickListener {
                // Only the first singer entry is opened; an empty or null list does nothing.
                if (detailBean.singer_info != null && detailBean.singer_info.size > 0) {
                    (detailBean.singer_info[0].let {
                        SingerDetailActivity.go(ActivityUtils.getTopActivity(),
                            it.id)
                    })
                }
            }
        }
    }

    /**
     * 初始化歌单
     * @param musicId 音乐id
     */
    internal fun initAddSongList(musicId: String) {
        mPresenter?.attachView(this)
        // Requests page 1 of 10 playlists before the list views are built, and restarts paging.
        // The results arrive later in onGetMySongListData.
        mPage = 1
        mPresenter?.myPlaylist(1, 10)
        darkenBackground(0.6f, ActivityUtils.getTopActivity())
        // The content is inflated on the top activity with a fixed 345 by 300 dp size and centered
        // over mParent.
        contentView = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_add_songlist, null)
        width = ConvertUtils.dp2px(345f)
        height = ConvertUtils.dp2px(300f)
        val colorDrawable = ColorDrawable(Color.BLACK)
        this.setBackgroundDrawable(colorDrawable)
        this.isOutsideTouchable = true
        this.isFocusable = true
        /**
         * 显示pop的位置
         */
        this.showAtLocation(mParent, Gravity.CENTER, 0, 0)
        setOnDismissListener {
            dismiss()
            darkenBackground(1.0f, ActivityUtils.getTopActivity())
        }
        val rvPublic = contentView.findViewById<RecyclerView>(R.id.rv_public)
        smartPublic = contentView.findViewById(R.id.smart_public)
        smartPublic?.setOnRefreshListener {
            // Refresh restarts at page 1; finishRefresh is called right away rather than when the
            // response arrives.
            mPage = 1
            mPresenter?.myPlaylist(1, 10)
            smartPublic?.finishRefresh();
        }
        smartPublic?.setOnLoadMoreListener {
            // Pre-increments, so from page 1 this requests page 2; an empty reply makes
            // onGetMySongListData mark no more data.
            mPresenter?.run { myPlaylist(++mPage, 10) }
            smartPublic?.finishLoadMore();
        }
        mAdapter = MySongListAdapter(R.layout.item_add_to_song_list)
        // A single empty-string item makes the adapter render one create-playlist row; tapping it
        // opens CreateSongListDialog, whose input creates a new playlist holding this song.
        val addAdapter = AddAdapter(R.layout.item_add_song_list, arrayListOf())
        addAdapter.addData("")
        addAdapter.setOnItemClickListener { adapter, view, position ->
            val createSongListDialog = CreateSongListDialog(contentView.context)
            createSongListDialog.setInputCallBack { input ->
                mPresenter?.addToNewSongList(input, musicId)
            }
            createSongListDialog.show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager, CreateSongListDialog::class.java.simpleName)
        }
        // The create row comes first, followed by the user's playlists.
        val concatAdapter = ConcatAdapter(addAdapter, mAdapter!!)
        rvPublic.setLayoutManager(LinearLayoutManager(ActivityUtils.getTopActivity()))
        rvPublic.setAdapter(concatAdapter)
        rvPublic.addItemDecoration(SpacesItemDecoration(0, ConvertUtils.dp2px(15f)))
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            mPresenter?.run {
                // Adds the song to the tapped playlist; the result arrives in onAddSongList.
                addToSongList(mAdapter?.getItem(position)?.id, musicId)
            }
        }
    }

    /**
     * Reads the cached record for musicId on IO. Only when its flag differs from the server's
     * isCollect does it build an update that toggles the flag and moves the count by one (stored
     * false with 10 becomes true with 11). The icon change and dismiss are posted to Main, then
     * the row is written. The toast is shown without waiting for any of this.
     */
    override fun onMusicCollect(msg: String, isCollect: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.db.musicInfoDao.let { dao ->
                musicId?.let { dao.findMediaById(it) }?.let { bean ->
                    val collectBean = if (bean.is_collect != isCollect) {
                        MusicsBean.MusicsCollect().apply {
                            id = bean.id
                            isIs_collect = !bean.is_collect
                            collect_num = if (bean.is_collect) bean.collect_num - 1 else bean.collect_num + 1
                        }
                    } else null
                    collectBean?.let {
                        contentView.findViewById<TextView>(R.id.tv_collect)?.let { tv_collect ->
                            launch(Dispatchers.Main) {
                                tv_collect.setCompoundDrawablesWithIntrinsicBounds(if (collectBean.isIs_collect) R.drawable.ic_collection else R.drawable.collection_white, 0, 0, 0)
                                dismiss()

                            }
                        }
                        dao.updateCollect(collectBean)
                    }
                }

            }

        }
        showToast(msg)
    }

    /**
     * Load-more appends and refresh replaces; an empty page only signals the end, so on refresh
     * the previous list stays visible.
     */
    override fun onGetMySongListData(beans: List<MyPlayListBean>, isLoadMore: Boolean) {
        if (isLoadMore) {
            if (beans.size > 0) {
                mAdapter?.addData(beans)
            } else smartPublic?.finishLoadMoreWithNoMoreData()
        } else {
            if (beans.size > 0) {
                mAdapter?.setList(beans)
            } else smartPublic?.finishRefreshWithNoMoreData()

        }
    }

    override fun onAddSongList(msg: String) {
        // The server message is ignored and a fixed success text is shown.
        showToast("操作成功")
        dismiss()
    }

    /**
     * Receives one of the two strings from the gender options list.
     */
    interface CallBack {
        fun getGender(gender: String)
    }

    /**
     * Removes this popup from the instance map so the next getInstance for that lifecycle creates
     * a new popup.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        remove(lifecycle)
    }

    /**
     * A null lifecycle is a no-op; otherwise the map entry for that lifecycle is removed.
     */
    fun remove(lifecycle: Lifecycle?) {
        lifecycle?.let {
            instances.remove(it)
        }
    }
}
