/*
 * Fills the user's own profile page: a header with name, signature, VIP state and counts, and
 * below it a three-column grid of four sections for recent plays, collections, own song lists and
 * downloads. Data comes by two paths: the presenter's userInfo() calls back onUserInfo, which
 * fills the header and posts counts to the shared AppViewModel, whose observers write the count
 * labels; MineViewModel.refreshData() feeds four LiveData sources, and each is rebuilt into a
 * title-plus-items list for its own adapter. One ConcatAdapter joins the four adapters, and one
 * click listener routes both section titles and items to their screens. initView must run first,
 * since it obtains appViewModel, attaches the presenter and registers every observer;
 * pull-to-refresh and each onResume then re-request both sources.
 */
package com.jallalor.yayou.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.BindView
import butterknife.OnClick
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jallalor.yayou.R
import com.jallalor.yayou.adapter.mine.MineMoreAdapter
import com.jallalor.yayou.base.BaseFragment
import com.jallalor.yayou.bean.CollectedSongListBean
import com.jallalor.yayou.bean.MyPlayListBean
import com.jallalor.yayou.bean.UserInfoBean
import com.jallalor.yayou.bean.mine.MineCollectBean
import com.jallalor.yayou.bean.mine.MineRecordBean
import com.jallalor.yayou.contract.HomeContract
import com.jallalor.yayou.databinding.FragmentMineBinding
import com.jallalor.yayou.presenter.HomePresenter
import com.jallalor.yayou.room.table.media.DownloadMusic
import com.jallalor.yayou.room.table.media.DownloadVideo
import com.jallalor.yayou.ui.activity.BuyRecordActivity
import com.jallalor.yayou.ui.activity.MessageActivity
import com.jallalor.yayou.ui.activity.MusicPlayActivity
import com.jallalor.yayou.ui.activity.MyCollectLatestPlayDownloadActivity
import com.jallalor.yayou.ui.activity.MySongListActivity
import com.jallalor.yayou.ui.activity.PersonalInfoActivity
import com.jallalor.yayou.ui.activity.SettingActivity
import com.jallalor.yayou.ui.activity.SongListDetailActivity
import com.jallalor.yayou.ui.activity.VipCenterActivity
import com.jallalor.yayou.ui.activity.WalletActivity
import com.jallalor.yayou.utils.TextUtil
import com.jallalor.yayou.viewmodel.app.AppViewModel
import com.jallalor.yayou.viewmodel.user.MineViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.briberix.common.net.NetworkState
import com.briberix.common.net.Status

class MineFragment : BaseFragment<HomePresenter>(), HomeContract.View {

    /**
     * ButterKnife fills these lateinit views from the fragment layout, so reading any of them
     * before binding throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.tv_user_name)
    lateinit var tvUserName: TextView

    @BindView(R.id.tv_personal_signature)
    lateinit var tvPersonalSignature: TextView

    @BindView(R.id.iv_message)
    lateinit var ivMessage: ImageView

    @BindView(R.id.tv_vip_level)
    lateinit var tvVipLevel: TextView

    @BindView(R.id.tv_time_maturity)
    lateinit var tvTimeMaturity: TextView

    @BindView(R.id.tv_open_vip)
    lateinit var tvOpenVip: TextView

    /**
     * The field name differs from its id; initUserInfo uses it for the VIP prompt text that
     * switches between recharge and renew.
     */
    @BindView(R.id.tv_tag1)
    lateinit var tvVipTag: TextView

    @BindView(R.id.tv_download_count)
    lateinit var tvDownloadCount: TextView

    @BindView(R.id.tv_collect_count)
    lateinit var tvCollectCount: TextView

    @BindView(R.id.tv_song_list_count)
    lateinit var tvSongListCount: TextView

    @BindView(R.id.tv_latest_listen_count)
    lateinit var tvLatestListenCount: TextView

    /**
     * Assigned in initView from getAppViewModelProvider(); the count LiveData it holds is written
     * by initUserInfo and read by the observers in initListener, so it must be set before
     * initListener runs.
     */
    private lateinit var appViewModel: AppViewModel

    /**
     * Bound lazily to mRootView on first use, which happens in initView, so mRootView must already
     * exist by then; binding and the ButterKnife fields reach views of the same root.
     */
    private val binding: FragmentMineBinding by lazy { FragmentMineBinding.bind(mRootView) }

    /** 最近播放、我的收藏、我的歌单、我的下载 */
    private val concatAdapter: ConcatAdapter by lazy {
        // With isolated view types turned off, the ConcatAdapter passes each child adapter's own
        // view type through unchanged, which is what lets sectionSpanSizeLookup compare against
        // the raw value 0; with isolation on, types would be remapped and the check would stop
        // matching.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
        // Argument order fixes the on-screen order of the sections: recent plays, then
        // collections, then song lists, then downloads.
        ConcatAdapter(config, recordAdapter, collectAdapter, songListAdapter, downloadAdapter)
    }

    /**
     * All four adapters share the single onItemClick listener; because everything is lazy,
     * building concatAdapter in initView also creates the adapters and the listener.
     */
    private val recordAdapter: MineMoreAdapter by lazy {
        MineMoreAdapter().apply {
            setOnItemClickListener(onItemClick)
        }
    }

    private val collectAdapter: MineMoreAdapter by lazy {
        MineMoreAdapter().apply {
            setOnItemClickListener(onItemClick)
        }
    }

    private val songListAdapter: MineMoreAdapter by lazy {
        MineMoreAdapter().apply {
            setOnItemClickListener(onItemClick)
        }
    }

    private val downloadAdapter: MineMoreAdapter by lazy {
        MineMoreAdapter().apply {
            setOnItemClickListener(onItemClick)
        }
    }

    /**
     * Scoped to this fragment, so the section LiveData and its last values survive configuration
     * changes while the fragment lives.
     */
    private val viewModel by viewModels<MineViewModel>()

    private val sectionSpanSizeLookup by lazy {
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Looks up the type through concatAdapter, so the position is global across all
                // four sections. Example: an item of type 0 returns 3 and fills a whole row of the
                // three-column grid; any other type returns 1, so three such items share a row.
                val type = concatAdapter.getItemViewType(position)
                return if (type == 0) 3 else 1
            }
        }
    }

    private val onItemClick: OnItemClickListener by lazy {
        object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The item is either a section Title, whose type code picks the full-list screen,
                // or a Content that wraps the source bean used to choose a destination.
                val item = adapter.getItem(position)
                if (item is MineMoreAdapter.Title) {
                    // The type codes match the titles built in the observers: 0 recent, 1 collect,
                    // 2 song list, 3 download.
                    when (item.type) {
                        // 最近播放
                        0 -> MyCollectLatestPlayDownloadActivity.go(activity, MyCollectLatestPlayDownloadActivity.LATEST_PLAY)
                        // 我的收藏
                        1 -> MyCollectLatestPlayDownloadActivity.go(activity, MyCollectLatestPlayDownloadActivity.COLLECT)
                        // 我的歌单
                        2 -> toNextActivity(MySongListActivity::class.java)
                        // 我的下载
                        3 -> MyCollectLatestPlayDownloadActivity.go(activity, MyCollectLatestPlayDownloadActivity.DOWNLOAD)
                    }
                } else if (item is MineMoreAdapter.Content) {
                    // The branch is chosen by the runtime class of the wrapped bean, so one
                    // listener serves records, collections, own song lists and downloads alike.
                    when (val bean = item.bean) {
                        is MineRecordBean.MusicRecord -> {
                            MusicPlayActivity.go(
                                view.context,
                                bean.music_id.toString()
                            )
                        }
                        is MineRecordBean.VideoRecord -> {
                            // A video record does not open a player; it opens the latest-play list
                            // with the extra argument 1, as the video collect and video download
                            // branches also do for their own lists.
                            MyCollectLatestPlayDownloadActivity.go(activity, MyCollectLatestPlayDownloadActivity.LATEST_PLAY, 1)
                        }
                        is MineCollectBean.MusicCollect -> {
                            MusicPlayActivity.go(
                                view.context,
                                bean.music_id.toString()
                            )
                        }
                        is CollectedSongListBean -> {
                            // Collected song lists pass false here, while the user's own lists
                            // below pass true.
                            SongListDetailActivity.go(context, bean.play_list_id, false)
                        }
                        is MineCollectBean.VideoCollect -> {
                            MyCollectLatestPlayDownloadActivity.go(activity, MyCollectLatestPlayDownloadActivity.COLLECT, 1)
                        }
                        is MyPlayListBean -> {
                            SongListDetailActivity.go(view.context, bean.id, true)
                        }
                        is DownloadMusic -> {
                            // Downloaded music is played by the id of its stored musicBean, not by
                            // a record's music_id.
                            MusicPlayActivity.go(
                                view.context,
                                bean.musicBean.id.toString()
                            )
                        }
                        is DownloadVideo -> {
                            MyCollectLatestPlayDownloadActivity.go(activity, MyCollectLatestPlayDownloadActivity.DOWNLOAD, 1)
                        }
                        else -> {
                            // Bean types not matched above are only logged under the tag "pisa";
                            // the tap then has no visible effect.
                            LogUtils.dTag("pisa", item.bean)
                        }
                    }
                }
            }
        }
    }

    override fun getResLayout(): Int = R.layout.fragment_mine

    override fun initView() {
        super.initView()
        appViewModel = getAppViewModelProvider()[AppViewModel::class.java]
        mPresenter.attachView(this)
        binding.rvMore.adapter = concatAdapter
        // Three columns, matching the span of 3 that sectionSpanSizeLookup returns for full-width
        // items.
        binding.rvMore.layoutManager =
            GridLayoutManager(requireContext(), 3).apply { spanSizeLookup = sectionSpanSizeLookup }

        // Runs after the adapters are attached, so any LiveData value already present is rendered
        // into ready adapters as soon as the observers register.
        initListener()
    }

    fun initListener() {
        binding.smartMine.setOnRefreshListener(object : OnRefreshListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Re-requests both the section data and the user info, the same pair of calls
                // onResume makes.
                viewModel.refreshData()
                mPresenter?.userInfo()
                // Closes the refresh header after a 1000 ms delay, which does not depend on when
                // either request returns.
                refreshLayout.finishRefresh(1000)
            }
        })
        // These four observers only mirror counts into labels; initUserInfo posts the recent-play,
        // collect and song-list counts, and downloadNum is set outside this file.
        appViewModel.collectNum.observe(this, Observer<Int>() {
            tvCollectCount.text = it.toString()
        })

        appViewModel.songListNum.observe(this, Observer<Int>() {
            tvSongListCount.text = it.toString()
        })

        appViewModel.downloadNum.observe(this, Observer<Int>() {
            tvDownloadCount.text = it.toString()
        })

        appViewModel.recentlyPlayedNum.observe(this, Observer<Int>() {
            tvLatestListenCount.text = it.toString()
        })

        // Rebuilds the recent-plays section on every change; a null bean still produces a section
        // holding only its title.
        viewModel.recentData.observe(this, object : Observer<MineRecordBean?> {
            override fun onChanged(bean: MineRecordBean?) {
                val list = arrayListOf<MultiItemEntity>()
                val title = MineMoreAdapter.Title(
                    StringUtils.getString(R.string.latest_play),
                    0
                )
                if (bean is MineRecordBean) {
                    // Each music record whose music is non-null becomes one item, and records with
                    // null music are skipped; the inner bean name shadows the outer one inside
                    // this block.
                    bean.music_record?.forEach { record ->
                        record.music?.let { bean ->
                            list.add(
                                MineMoreAdapter.Content(
                                    bean.name,
                                    bean.cover,
                                    bean = record
                                )
                            )
                        }
                    }
                    // video_record is a single object, so this section adds at most one video item
                    // after the music items.
                    bean.video_record?.let { record ->
                        record.video?.let { video ->
                            list.add(
                                MineMoreAdapter.Content(
                                    video.name,
                                    video.cover,
                                    bean = record
                                )
                            )
                        }
                    }
                }
                // The title is inserted at index 0 after the items are added. Example: two music
                // records plus one video gives Title, Content, Content, Content.
                list.add(0, title)
                // setDiffNewData diffs the new list against the one shown, so unchanged rows are
                // not rebound.
                recordAdapter.setDiffNewData(list)
            }
        })
        viewModel.collectData.observe(
            this,
            object : Observer<MineCollectBean?> {
                override fun onChanged(bean: MineCollectBean?) {
                    val list = arrayListOf<MultiItemEntity>()
                    val title = MineMoreAdapter.Title(
                        StringUtils.getString(R.string.my_collect),
                        1
                    )
                    if (bean is MineCollectBean) {
                        // Each collect kind is a single object here, so this section holds at most
                        // one music, one playlist and one video item, in that order.
                        bean.music_collect?.let { collect ->
                            collect.music?.let { bean ->
                                list.add(
                                    MineMoreAdapter.Content(
                                        bean.name,
                                        bean.cover,
                                        playAmount = null,
                                        bean = collect
                                    )
                                )
                            }
                        }
                        // Playlist and video items show a play amount formatted by
                        // TextUtil.playAmount, while the music item above passes null for it.
                        bean.playlist_collect?.let { collect ->
                            collect.playlist?.let { bean ->
                                list.add(
                                    MineMoreAdapter.Content(
                                        bean.name,
                                        bean.cover,
                                        TextUtil.playAmount(bean.play_count),
                                        bean = collect
                                    )
                                )
                            }
                        }
                        bean.video_collect?.let { collect ->
                            collect.video?.let { bean ->
                                list.add(
                                    MineMoreAdapter.Content(
                                        bean.name,
                                        bean.cover,
                                        TextUtil.playAmount(bean.view_num),
                                        bean = collect
                                    )
                                )
                            }
                        }
                    }
                    list.add(0, title)
                    collectAdapter.setDiffNewData(list)
                }
            })

        viewModel.mySongListData.observe(
            this,
            object : Observer<List<MyPlayListBean>?> {
                override fun onChanged(bean: List<MyPlayListBean>?) {
                    val list = arrayListOf<MultiItemEntity>()
                    val title = MineMoreAdapter.Title(
                        StringUtils.getString(R.string.my_song_list) + '(' + (viewModel.mySongCount.value
                            ?: 0) + ')',
                        2
                    )
                    bean?.let { all ->
                        all.forEach { bean ->
                            bean?.let {
                                list.add(
                                    MineMoreAdapter.Content(
                                        bean.name,
                                        bean.cover,
                                        bean = bean
                                    )
                                )
                            }
                        }
                    }
                    list.add(0, title)
                    songListAdapter.setDiffNewData(list)
                }
            })

        viewModel.downloadData.observe(
            this,
            object : Observer<MineViewModel.MineDownloadBean?> {
                override fun onChanged(bean: MineViewModel.MineDownloadBean?) {
                    val list = arrayListOf<MultiItemEntity>()
                    val title = MineMoreAdapter.Title(
                        StringUtils.getString(R.string.my_download),
                        3
                    )
                    if (bean is MineViewModel.MineDownloadBean) {
                        // musicDownload is iterated without a null check, so every downloaded
                        // music becomes one item; videoDownload is nullable and adds at most one
                        // video item.
                        bean.musicDownload.forEach { data ->
                            data.musicBean.let {
                                list.add(
                                    MineMoreAdapter.Content(
                                        it.name,
                                        it.cover,
                                        bean = data
                                    )
                                )
                            }
                        }
                        bean.videoDownload?.let { data ->
                            data.videoBean.let {
                                list.add(
                                    MineMoreAdapter.Content(
                                        it.name,
                                        it.cover,
                                        bean = data
                                    )
                                )
                            }
                        }
                    }
                    list.add(0, title)
                    downloadAdapter.setDiffNewData(list)
                }
            })
        viewModel.networkState.observe(
            this,
            object : Observer<NetworkState> {
                override fun onChanged(state: NetworkState) {
                    // Only failures reach the user, as a toast carrying the state's message; every
                    // other status is ignored here.
                    if (state.status == Status.FAILED) {
                        showToast(state.msg)
                    }
                }

            })
    }

    /**
     * The presenter calls this after a userInfo() request succeeds; the attachView call in
     * initView is what lets it reach this fragment.
     */
    override fun onUserInfo(infoBean: UserInfoBean) {
        initUserInfo(infoBean)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so counts and sections changed on screens opened from here show
        // on return.
        mPresenter?.userInfo()
        viewModel.refreshData()
    }

    private fun initUserInfo(bean: UserInfoBean) {
        // INVISIBLE keeps the label's space in the layout, so the header does not shift when there
        // is no expiry time.
        if (TextUtils.isEmpty(bean.vip_expire_time)) {
            tvTimeMaturity.visibility = View.INVISIBLE
        } else {
            tvTimeMaturity.text =
                String.format(getString(R.string.time_maturity), bean.vip_expire_time)
        }
        // Only is_vip equal to 0 counts as not a member; any other value takes the renew branch.
        if (bean.is_vip == 0) {
            tvOpenVip.setText(R.string.recharge_vip)
            tvVipTag.setText(R.string.recharge_vip_tip)
            // Non-members get the level icon tinted a fixed light gray.
            TextViewCompat.setCompoundDrawableTintList(
                tvVipLevel,
                ColorStateList.valueOf(
                    Color.parseColor("#EBEBEB")
                )
            )
        } else {
            tvOpenVip.setText(R.string.renew_vip)
            tvVipTag.setText(R.string.renew_vip_tip)
            // Passing null removes the tint, so members see the drawable in its own colors.
            TextViewCompat.setCompoundDrawableTintList(tvVipLevel, null)
        }
        tvUserName.text = bean.username
        tvPersonalSignature.text = bean.signature
        tvPersonalSignature.isSelected = !TextUtils.isEmpty(bean.signature)
        // postValue hands the counts to the count observers in initListener, which write the
        // labels; the values are delivered on the main thread after this method returns.
        appViewModel.recentlyPlayedNum.postValue(bean.play_count)
        appViewModel.collectNum.postValue(bean.collect_count)
        appViewModel.songListNum.postValue(bean.playlist_count)

        // Recomputed on each response, so a later response with zero notifications clears the
        // selected state again.
        ivMessage.isSelected =
            bean.notification_count > 0
        // The creator flag is shown only when is_creators equals 1; GONE removes its space
        // entirely.
        binding.tvVideoAuthorFlag.visibility = if (bean.is_creators == 1) View.VISIBLE else View.GONE
        // The load is tied to the host activity's lifecycle.
        Glide.with(requireActivity()).load(bean.avatar).into(binding.civHead)
    }

    /**
     * ButterKnife routes clicks on every listed id to onViewClicked; the ids match the branches
     * below, and the section rows lead to the same screens as the grid titles.
     */
    @OnClick(
        R.id.civ_head,// 个人信息
        R.id.tv_wallet,// 钱包
        R.id.cl_third,// 成为会员
        R.id.tv_open_vip,// 立即开通
        R.id.ll_my_gold_coin,// 我的金币
        R.id.ll_my_latest_play,// 最近播放
        R.id.ll_my_collect,// 我的收藏
        R.id.ll_my_song_list,// 我的歌单
        R.id.ll_my_download,// 我的下载
        R.id.iv_message,  // 消息中心
        R.id.tv_buy_record, // 购买记录
        R.id.tv_setting,    // 设置
    )
    fun onViewClicked(view: View) {
        // Dispatches on the clicked view's id to open the screen for that header entry or count
        // row.
        when (view.id) {
            // 个人信息
            R.id.civ_head -> {
                toNextActivity(PersonalInfoActivity::class.java)
            }
            // 最近播放
            R.id.ll_my_latest_play -> {
                MyCollectLatestPlayDownloadActivity.go(activity, MyCollectLatestPlayDownloadActivity.LATEST_PLAY)
            }
            // 我的收藏
            R.id.ll_my_collect -> {
                MyCollectLatestPlayDownloadActivity.go(activity, MyCollectLatestPlayDownloadActivity.COLLECT)
            }
            // 打开会员中心
            R.id.cl_third, R.id.tv_open_vip -> {
                VipCenterActivity.start(requireActivity())
            }
            // 我的歌单
            R.id.ll_my_song_list -> {
                toNextActivity(MySongListActivity::class.java)
            }
            // 我的下载
            R.id.ll_my_download -> {
                MyCollectLatestPlayDownloadActivity.go(activity, MyCollectLatestPlayDownloadActivity.DOWNLOAD)
            }
            // 消息中心
            R.id.iv_message -> {
                toNextActivity(MessageActivity::class.java)
            }
            // 购买记录
            R.id.tv_buy_record -> {
                toNextActivity(BuyRecordActivity::class.java)
            }
            // 设置
            R.id.tv_setting -> {
                toNextActivity(SettingActivity::class.java)
            }
            R.id.tv_wallet -> {
                toNextActivity(WalletActivity::class.java)
            }
        }
    }

}
