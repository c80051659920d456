/*
 * Extends the GSY standard player with source (quality) switching, display-ratio cycling,
 * 90-degree rotation, mirroring, label/attribute/duration/play-count overlays and a permission
 * check before playback. The setUp overloads fill mUrlList, and mSourcePosition picks the entry
 * that plays. clickStartIcon asks videoDetail whether the video may play before handing over to
 * the base start logic. Any of the scale, rotate, mirror and quality buttons only acts after
 * mHadPlay is true. When the player goes fullscreen or returns, the list, selection, modes and
 * overlay texts are copied to the other player instance. The overlays are hidden or shown again in
 * the changeUi* and hideAllWidget overrides.
 */
package com.jallalor.yayou.ui.view.video

import android.content.Context
import android.graphics.Matrix
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.bean.SwitchVideoModel
import com.jallalor.yayou.constant.NetConstant
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.ui.activity.PayActivity
import com.jallalor.yayou.ui.dialog.SwitchVideoTypeDialog
import com.jallalor.yayou.utils.DialogUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.sw.common.net.ApiException
import com.briberix.common.util.ktx.getDp
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SwitchTypeVideo : StandardGSYVideoPlayer {
    private var mChangeRotate: TextView? = null
    private var mChangeTransform: TextView? = null
    private var mMoreScale: TextView? = null
    internal var mSwitchSize: TextView? = null
    internal var mAttribute: TextView? = null
    internal var mDuration: TextView? = null
    internal var mPlayCount: TextView? = null
    private var mLabelGroup: ViewGroup? = null
    private var mSplitLine: View? = null
    /**
     * The array is built on first access and keeps whatever the view fields hold at that moment,
     * so it must first be read after initView has assigned them; null entries are passed on to
     * setViewShowState like the rest.
     */
    private val mZipView: Array<View?> by lazy {
        arrayOf(
            mLabelGroup, mAttribute, mDuration, mPlayCount,mSplitLine
        )
    }

    /**
     * When true, every changeUi* override and hideAllWidget toggles only mSingerZipView instead of
     * mZipView; set through setIsSinger.
     */
    private var isSingerDetail = false
    private val mSingerZipView: Array<View?> by lazy { arrayOf(mPlayCount) }

    private var videoId: String? = null
    /**
     * Holds the videoDetail request started by clickStartIcon; a new request starts only when this
     * is null or no longer active, so taps made while a request runs are ignored.
     */
    var clickStartJob: Job? = null
    /**
     * Becomes true only after videoDetail reports the video as playable, and is never reset here;
     * startWindowFullscreen copies it so the fullscreen player skips the check.
     */
    var canPlay = false

    /**
     * Kept raw so startWindowFullscreen and resolveNormalVideoShow can rebuild the same label and
     * attribute views on the other player.
     */
    private var labels: Array<out String>? = null
    private var attribute: String? = null

    /**
     * mSourcePosition indexes mUrlList for the playing source, and mTypeText is the name shown on
     * mSwitchSize; both change together when a new source is picked in showSwitchDialog.
     */
    internal val mUrlList: MutableList<SwitchVideoModel> = ArrayList()
    internal var mSourcePosition = 0
    internal var mTypeText = "标准"
    private var amount: String? = null

    /**
     * Mirror mode read by resolveTransform: 0 none, 1 left-right, 2 top-bottom.
     */
    private var mTransformSize = 0

    /**
     * Display-ratio mode read by resolveTypeUI, cycling through 0 to 4.
     */
    private var mType = 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


    override fun init(context: Context) {
        // initView runs after super.init so the views it looks up belong to the layout from
        // getLayoutId.
        super.init(context)
        initView()
    }

    public override fun getLayoutId(): Int {
        return R.layout.sample_video
    }

    private fun initView() {
        mMoreScale = findViewById(R.id.moreScale)
        mSwitchSize = findViewById(R.id.switchSize)

        mChangeRotate = findViewById(R.id.change_rotate)
        mChangeTransform = findViewById(R.id.change_transform)
        mLabelGroup = findViewById(R.id.fl_label)
        mAttribute = findViewById(R.id.tv_video_attribute)
        mDuration = findViewById(R.id.tv_video_duration)
        mPlayCount = findViewById(R.id.tv_play_count)
        mSplitLine = findViewById(R.id.v_diver)

        //播放比例
        mMoreScale?.setOnClickListener(OnClickListener {
            // The scale, rotate, mirror and quality actions all return early until mHadPlay is
            // true.
            if (!mHadPlay) {
                return@OnClickListener
            }
            // Each tap moves one step around 0→1→2→3→4→0; resolveTypeUI then applies the new mode
            // and updates the button text.
            if (mType == 0) {
                mType = 1
            } else if (mType == 1) {
                mType = 2
            } else if (mType == 2) {
                mType = 3
            } else if (mType == 3) {
                mType = 4
            } else if (mType == 4) {
                mType = 0
            }
            resolveTypeUI()
        })
        //切换清晰度
        mSwitchSize?.setOnClickListener {
            showSwitchDialog()
        }

        mChangeRotate?.setOnClickListener(OnClickListener {
            if (!mHadPlay) {
                return@OnClickListener
            }
            // Rotation grows by 90 until it is 270 past the video's own mRotate, then goes back to
            // mRotate; with mRotate 0 the steps are 0, 90, 180, 270, then 0.
            if (mTextureView.rotation - mRotate == 270f) {
                mTextureView.rotation = mRotate.toFloat()
            } else {
                mTextureView.rotation = (mTextureView.rotation + 90f)
            }
            // requestLayout lets the texture view be measured again for the new orientation.
            mTextureView.requestLayout()

        })


        mChangeTransform?.setOnClickListener(OnClickListener {
            if (!mHadPlay) {
                return@OnClickListener
            }
            // Cycles 0→1→2→0; resolveTransform applies the matrix and updates the label.
            if (mTransformSize == 0) {
                mTransformSize = 1
            } else if (mTransformSize == 1) {
                mTransformSize = 2
            } else if (mTransformSize == 2) {
                mTransformSize = 0
            }
            resolveTransform()
        })

        //点击全屏按钮进入全屏
        fullscreenButton.setOnClickListener { startWindowFullscreen(this.context, false, true) }

        // setAutoFullWithSize here only stores the flag, because isAutoFullWithSize below decides
        // from the video's orientation instead.
        setLockLand(true)
        setAutoFullWithSize(true)
        setRotateWithSystem(false)


    }

    /**
     * Writes the button text directly and leaves mTypeText alone, so the next resolveTypeUI call
     * replaces this text with mTypeText.
     */
    fun setDefaultVideoType(type:String?){
        mSwitchSize?.text=type
    }
    fun setSwitchSizeVisible(visible:Boolean){
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        mSwitchSize?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun startButtonLogic() {
        // After the base start logic, a logged-in user sends a play record for the first entry's
        // video_id. The request runs in GlobalScope, so it is not tied to this view's lifetime. A
        // 401 ApiException logs the user out, other errors and non-success codes are only logged,
        // and a logged-out user sends nothing.
        super.startButtonLogic()
        if(UserInfoManager.isLogin()){
            if(mUrlList.isNotEmpty()){
                val id = mUrlList[0].video_id
                GlobalScope.launch {
                    RetrofitManager.getInstance().getApiKt().videoPlayRecord(id)
                        .catch {
                            if (it is ApiException && it.code == 401) {
                                UserInfoManager.onLogout()
                            }
                            LogUtils.eTag("pisa",it)
                        }
                        .collect {
                            if (it.code != NetConstant.SUCCESS_CODE) LogUtils.dTag("pisa", it.msg)
                        }
                }
            }else{
                ToastUtils.showShort("暂无数据源")
            }
        }
    }

    override fun onSurfaceSizeChanged(surface: Surface, width: Int, height: Int) {
        // The mirror matrix pivots on the texture view's width or height, so it is rebuilt
        // whenever the surface size changes.
        super.onSurfaceSizeChanged(surface, width, height)
        resolveTransform()
    }


    override fun onSurfaceAvailable(surface: Surface) {
        // A new surface first gets mRotate back, then the mirror mode again.
        super.onSurfaceAvailable(surface)
        resolveRotateUI()
        resolveTransform()
    }


    /**
     * 处理镜像旋转
     */
    protected fun resolveTransform() {
        // Each mode builds a fresh Matrix and scales about the view's centre line. Mode 0 scales
        // by 1 and removes any mirroring, 1 flips x and 2 flips y. Any other value leaves the
        // transform and the label unchanged.
        when (mTransformSize) {
            0 -> {
                var matrix = Matrix()
                matrix.setScale(1f, 1f, mTextureView.width.toFloat() / 2, 0f)
                mTextureView.setTransform(matrix)
                mChangeTransform?.text = "旋转镜像"
                mTextureView.invalidate()
            }
            1 -> {
                //镜像水平翻转
                var matrix = Matrix()
                // With width 1080 the pivot is x = 540, so a point at x maps to 1080 − x: 0
                // becomes 1080 and 540 stays where it is.
                matrix.setScale(-1f, 1f, mTextureView.width.toFloat() / 2, 0f)
                mTextureView.setTransform(matrix)
                mChangeTransform?.text = "左右镜像"
                mTextureView.invalidate()
            }
            2 -> {
                //镜像垂直翻转
                var matrix = Matrix()
                // The vertical flip pivots on y = height / 2, so with height 608 a point at y maps
                // to 608 − y.
                matrix.setScale(1f, -1f, 0f, mTextureView.height.toFloat() / 2)
                mTextureView.setTransform(matrix)
                mChangeTransform?.text = "上下镜像"
                mTextureView.invalidate()
            }
            else -> {
            }
        }
    }

    //这个必须记会使用复杂变换（全屏、小屏、列表全屏、列表小屏）的状态
    fun setUp(url: List<SwitchVideoModel>, cacheWithPlay: Boolean, title: String?,videoId: String?): Boolean {
        // Replaces the list but keeps mSourcePosition from earlier. If that index is past the end
        // of the new list, source is null and a null url goes to the base setUp.
        this.videoId = videoId
        mUrlList.clear()
        mUrlList.addAll(url)
        val source = url.getOrNull(mSourcePosition)
        // Local entries play the file path itself, with no cache.
        return if (source?.isLocal == true){
            // Calls the base five-argument setUp with caching off, no cache file and no title.
            setUp(source.url, false, null, null, "")
        }else{
            setUp(source?.url,cacheWithPlay,title)
        }
    }

    //这个必须记会使用复杂变换（全屏、小屏、列表全屏、列表小屏）的状态
    fun setUp(url: List<SwitchVideoModel>, cacheWithPlay: Boolean, cachePath: File?, title: String?,videoId: String?): Boolean {
        // Same as above, but with an explicit cache path; this overload does not look at isLocal.
        this.videoId = videoId
        mUrlList.clear()
        mUrlList.addAll(url)
        val source = mUrlList.getOrNull(mSourcePosition)
        return setUp(source?.url, cacheWithPlay, cachePath, title)
    }

    /**
     * The fullscreen player is a new instance. Source list, selection, scale, mirror, labels and
     * texts are copied into it, and canPlay is copied so it does not re-check play permission.
     * resolveTypeUI runs last so it reads the copied mType and mTypeText.
     */
    override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        val switchTypePlayer = super.startWindowFullscreen(context, actionBar, statusBar)
        if (switchTypePlayer is SwitchTypeVideo) {
            switchTypePlayer.setAutoFullWithSize(isAutoFullWithSize())
            switchTypePlayer.setLockLand(isLockLand)
            switchTypePlayer.canPlay = canPlay
            switchTypePlayer.mSourcePosition = mSourcePosition
            switchTypePlayer.mType = mType
            switchTypePlayer.mTransformSize = mTransformSize
            switchTypePlayer.mUrlList.clear()
            switchTypePlayer.mUrlList.addAll(mUrlList)
            switchTypePlayer.mTypeText = mTypeText
            switchTypePlayer.setAttribute(attribute)
            // An empty array still clears the target's label group, so a player without labels
            // copies across as empty.
            switchTypePlayer.setLabel(*labels?: emptyArray())
            switchTypePlayer.mDuration?.text = mDuration?.text
            switchTypePlayer.mPlayCount?.text = mPlayCount?.text

            switchTypePlayer.resolveTypeUI()
        }
        return switchTypePlayer
    }

    override fun resolveNormalVideoShow(oldF: View, vp: ViewGroup, gsyVideoPlayer: GSYVideoPlayer) {
        // The state is copied into the returned player before super runs, so it already holds the
        // same list, modes and overlay texts when it is shown again.
        if (gsyVideoPlayer is SwitchTypeVideo) {
            gsyVideoPlayer.setLockLand(isLockLand)
            gsyVideoPlayer.mSourcePosition = mSourcePosition
            gsyVideoPlayer.mType = mType
            gsyVideoPlayer.mTransformSize = mTransformSize
            gsyVideoPlayer.mUrlList.clear()
            gsyVideoPlayer.mUrlList.addAll(mUrlList)
            gsyVideoPlayer.mTypeText = mTypeText
            gsyVideoPlayer.setAttribute(attribute)
            gsyVideoPlayer.setLabel(*labels?: emptyArray())
            gsyVideoPlayer.mDuration?.text = mDuration?.text
            gsyVideoPlayer.mPlayCount?.text = mPlayCount?.text

            gsyVideoPlayer.resolveTypeUI()
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)


    }

    /**
     * Sets the rotation back to the video's own mRotate, which undoes any taps on the rotate
     * button; does nothing before mHadPlay.
     */
    private fun resolveRotateUI() {
        if (!mHadPlay) {
            return
        }
        mTextureView.rotation = mRotate.toFloat()
        mTextureView.requestLayout()
    }

    /**
     * Maps mType to a button label and a GSYVideoType show type. setShowType is called on the
     * class rather than on this player, so the chosen ratio is not stored per instance. A value
     * outside 0–4 leaves both unchanged but still relayouts.
     */
    private fun resolveTypeUI() {
        if (!mHadPlay) {
            return
        }
        when (mType) {
            1 -> {
                mMoreScale?.text = "16:9"
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9)
            }
            2 -> {
                mMoreScale?.text = "4:3"
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3)
            }
            3 -> {
                mMoreScale?.text = "全屏"
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
            }
            4 -> {
                mMoreScale?.text = "拉伸全屏"
                GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL)
            }
            0 -> {
                mMoreScale?.text = "默认比例"
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
            }
        }
        // changeTextureViewShowType applies the new show type, and the relayout makes the texture
        // view measure with it.
        changeTextureViewShowType()
        if (mTextureView != null)
            mTextureView.requestLayout()

        // Also puts mTypeText back on the quality button, which lets the fullscreen and restored
        // players show the copied name.
        mSwitchSize?.text = mTypeText

    }


    /**
     * Opens the quality list built from mUrlList; the callback gets the chosen index and always
     * closes the dialog.
     */
    private fun showSwitchDialog() {
        if (!mHadPlay) {
            return
        }
        val switchVideoTypeDialog = SwitchVideoTypeDialog(context)
        switchVideoTypeDialog.initList(mUrlList){
            val name = mUrlList[it].name
            //如果还是同一个清晰度，不做任何处理
            if (mSourcePosition != it) {
                // A switch happens only while the video is playing or paused. In any other state a
                // different choice just closes the dialog, and mSourcePosition and mTypeText stay
                // the same.
                if ((mCurrentState == CURRENT_STATE_PLAYING
                        || mCurrentState == CURRENT_STATE_PAUSE)) {
                    val url = mUrlList[it].url
                    this.onVideoPause()
                    // The position is read after pausing and before the release, so the new source
                    // can seek back to the same point.
                    val position = mCurrentPosition
                    getGSYVideoManager().releaseMediaPlayer()
                    cancelProgressTimer()
                    hideAllWidget()
                    // The new source is set up 500 ms after the release, through the base
                    // three-argument setUp with the current cache flag and title; mUrlList itself
                    // is not changed.
                    val handler = Handler()
                    handler.postDelayed({
                        setUp(url, mCache, mTitle)
                        setSeekOnStart(position)
                        startPlayLogic()
                        cancelProgressTimer()
                        hideAllWidget()
                    }, 500)
                    // The name and index change right away, before the delayed restart runs.
                    mTypeText = name
                    mSwitchSize?.text = name
                    mSourcePosition = it
                }
            } else {
                // Choosing the index that already plays only shows a toast with its name.
                Toast.makeText(context, "已经是 $name", Toast.LENGTH_LONG).show()
            }
            switchVideoTypeDialog.dismiss()
        }
        switchVideoTypeDialog.show()
    }

    fun setUp(url: String?, cacheWithPlay: Boolean, title: String?,videoId: String?): Boolean {
        // Wraps a single URL into a one-entry list named by title, so mUrlList is not empty for
        // startButtonLogic's play record, then plays it with no cache file.
        this.videoId = videoId
        mUrlList.clear()
        mUrlList.add(SwitchVideoModel(title,url,videoId))
        return setUp(url, cacheWithPlay, null as File?, title)
    }

    /**
     * Stores the labels for copying, removes the old label views, then inflates one item view per
     * label; with no labels the group is just cleared.
     */
    fun setLabel(vararg labels:String){
        this.labels = labels
        mLabelGroup?.removeAllViews()
        val inflater = LayoutInflater.from(context)
        labels.forEach {
            val labelView = inflater.inflate(R.layout.item_video_label, mLabelGroup, false)
            // A label layout whose root is not a TextView is still added, but without text.
            if(labelView is TextView){
                labelView.text = it
            }
            mLabelGroup?.addView(labelView)
        }

    }

    /**
     * Codes "1" to "4" each set a text and background and show the view; null or any other code
     * hides it with GONE.
     */
    fun setAttribute(attribute:String?){
        this.attribute = attribute
        when(attribute){
            "1"->{
                mAttribute?.text = "会员优惠"
                mAttribute?.setBackgroundResource(R.drawable.bg_video_attribute)
                mAttribute?.visibility = VISIBLE
            }
            "2"->{
                mAttribute?.text = "VIP专享"
                mAttribute?.setBackgroundResource(R.drawable.bg_vip_video)
                mAttribute?.visibility = VISIBLE
            }
            "3"->{
                mAttribute?.text = "免费"
                mAttribute?.setBackgroundResource(R.drawable.bg_video_attribute)
                mAttribute?.visibility = VISIBLE
            }
            "4"->{
                mAttribute?.text = "付费"
                mAttribute?.setBackgroundResource(R.drawable.bg_video_price)
                mAttribute?.visibility = VISIBLE
            }
            else->{
                mAttribute?.visibility = GONE
            }
        }
    }



    fun setPlayAmount(amount: String){
        // The amount is stored, but the fullscreen and restore copies take the text from
        // mPlayCount instead.
        this.amount = amount
        mPlayCount?.text = amount
    }

    override fun changeUiToPlayingClear() {
        // Hides the overlay views, or only the play count when isSingerDetail is set, while the
        // controls are cleared during playback.
        super.changeUiToPlayingClear()
        LogUtils.dTag("pisa","changeUiToPlayingClear")
        if (isSingerDetail){
            mSingerZipView.forEach {
                setViewShowState(it, View.GONE)
            }
        }else{
            mZipView.forEach {
                setViewShowState(it, View.GONE)
            }
        }
    }



    override fun changeUiToPlayingShow() {
        // The overlays are hidden here as well, so showing the controls during playback does not
        // bring them back.
        super.changeUiToPlayingShow()
        LogUtils.dTag("pisa","changeUiToPlayingShow")
        if (isSingerDetail){
            mSingerZipView.forEach {
                setViewShowState(it, View.GONE)
            }
        }else{
            mZipView.forEach {
                setViewShowState(it, View.GONE)
            }
        }
    }

    override fun changeUiToCompleteShow() {
        // When playback completes, the player falls back to changeUiToNormal, which shows the
        // overlays again.
        super.changeUiToCompleteShow()
        LogUtils.dTag("pisa","changeUiToCompleteShow")
        changeUiToNormal()
    }

    override fun changeUiToPreparingShow() {
        // While preparing, the overlays stay hidden.
        super.changeUiToPreparingShow()
        if (isSingerDetail){
            mSingerZipView.forEach {
                setViewShowState(it, View.GONE)
            }
        }else{
            mZipView.forEach {
                setViewShowState(it, View.GONE)
            }
        }
    }

    override fun changeUiToNormal() {
        // In the normal, idle state the overlays are shown; this is the only override here that
        // makes them visible.
        super.changeUiToNormal()
        if (isSingerDetail){
            mSingerZipView.forEach {
                setViewShowState(it, View.VISIBLE)
            }
        }else{
            mZipView.forEach {
                setViewShowState(it, View.VISIBLE)
            }
        }
    }

    override fun hideAllWidget() {
        // Hides the overlays together with the base widgets; showSwitchDialog calls this during a
        // source switch.
        super.hideAllWidget()
        if (isSingerDetail){
            mSingerZipView.forEach {
                setViewShowState(it, View.GONE)
            }
        }else{
            mZipView.forEach {
                setViewShowState(it, View.GONE)
            }
        }
    }

    fun setVideoId(videoId: String) {
        this.videoId = videoId
    }

    fun setIsSinger(isSingerDetail: Boolean) {
        this.isSingerDetail = isSingerDetail
    }

    override fun updateStartImage() {
        // Uses the app's own icons: the pause icon while playing and the play icon in every other
        // state. A start button that is not an ImageView keeps the base icons.
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_suspended)
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_play)
            } else {
                imageView.setImageResource(R.drawable.ic_play)
            }
        } else {
            super.updateStartImage()
        }
    }

    /**
     * 点击开始按钮
     */
    override fun clickStartIcon() {
        // canPlay gates playback. Until videoDetail reports isCan_play, a click only fetches
        // details. Once it is true, later clicks go straight to the base start.
        if (canPlay) {
            super.clickStartIcon()
        }else{
            // A new request starts only when there is no job yet or the last one has finished.
            if (clickStartJob==null||clickStartJob?.isActive == false) {
                // The job runs on the main thread and only the network flow moves to IO, so the
                // toasts, dialogs and player calls below run on the main thread; with a null
                // videoId the job does nothing.
                clickStartJob = GlobalScope.launch(Dispatchers.Main) {
                    videoId?.let { vid ->
                        RetrofitManager.getInstance().getApiKt().videoDetail(vid)
                            .flowOn(Dispatchers.IO)
                            .catch {
                                ToastUtils.showShort("服务器异常")
                            }.collect {
                                if (it.code == NetConstant.SUCCESS_CODE) {
                                    val data = it.data
                                    // Status 0 shows a toast and stops without changing canPlay,
                                    // so the next tap asks again.
                                    if (data.status == 0) {
                                        ToastUtils.showShort("视频已下架")
                                        return@collect
                                    } else {
                                        if (data.isCan_play) {
                                            // canPlay is set before setUp and the start call, so
                                            // later taps go straight to the base start.
                                            canPlay = true
                                            val mediaId = data.id
                                            val pathList = data.path_list

                                            // Each path_list entry becomes a selectable source
                                            // tagged with the media id; with no entries the single
                                            // file_path is played and the quality button is
                                            // hidden, since there is nothing to switch to.
                                            if (!pathList.isNullOrEmpty()) {
                                                val videoModels = ArrayList<SwitchVideoModel>()
                                                for (path in pathList) {
                                                    videoModels.add(SwitchVideoModel(path.label, path.url, mediaId))
                                                }

                                                // This four-argument list overload uses the existing
                                                // mSourcePosition to choose which entry plays first.
                                                setUp(videoModels, false, "", data.id)
                                            } else {
                                                setUp(data.file_path, false, "")
                                                setSwitchSizeVisible(false)
                                            }
                                            // videoId is replaced by the media id the server
                                            // returned before playback starts.
                                            this@SwitchTypeVideo.videoId = mediaId
                                            super.clickStartIcon()
                                        } else {
                                            // When the video may not play, a logged-out user gets
                                            // the login dialog. Otherwise the attribute chooses a
                                            // purchase dialog for "1", "2" or "4", and any other
                                            // attribute shows nothing.
                                            if (!UserInfoManager.isLogin()) {
                                                val topActivity = ActivityUtils.getTopActivity()
                                                DialogUtil.showLoginDialog(topActivity, null)
                                            } else if (data.attribute == "1") {
                                                val topActivity = ActivityUtils.getTopActivity()
                                                val price = data.price
                                                DialogUtil.showBuyMaterial(topActivity, price, confirm = {
                                                    PayActivity.start(
                                                            ActivityUtils.getTopActivity(), data.name,
                                                            data.cover, data.price,
                                                            data.pay_price, "1", data.id, (UserInfoManager.getInfo()?.is_vip ?: 0) != 0
                                                    )
                                                }, true)
                                            } else if (data.attribute == "2") {
                                                val topActivity = ActivityUtils.getTopActivity()
                                                DialogUtil.showBuyVipTip(
                                                        topActivity, confirm = {
                                                    PayActivity.start(
                                                            ActivityUtils.getTopActivity(), data.name,
                                                            data.cover, data.price,
                                                            data.pay_price, "1", data.id, false
                                                    )
                                                }, true
                                                )
                                            }  else if (data.attribute == "4") {
                                                val topActivity = ActivityUtils.getTopActivity()
                                                val price = data.price
                                                DialogUtil.showBuyVideo(topActivity, price,confirm = {
                                                    PayActivity.start(
                                                            ActivityUtils.getTopActivity(), data.name,
                                                            data.cover, data.price,
                                                            data.pay_price, "1", data.id, false
                                                    )
                                                }, true)
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort(it.msg)
                                    return@collect
                                }
                            }
                    }
                }
            }
        }

    }

    override fun isAutoFullWithSize(): Boolean {
        // The stored mAutoFullWithSize is only logged; the result is true exactly when the video
        // is not vertical.
        LogUtils.dTag("pisa",mAutoFullWithSize)
        return !isVerticalVideo()
    }
    override fun setAutoFullWithSize(autoFullWithSize: Boolean) {
        mAutoFullWithSize = autoFullWithSize
    }

    protected override fun isVerticalVideo(): Boolean {
        val currentVideoHeight = currentVideoHeight
        val currentVideoWidth = currentVideoWidth
        LogUtils.dTag("pisa","""
            currentVideoHeight：${currentVideoHeight}
            currentVideoWidth:${currentVideoWidth}
            url:${mUrlList.getOrNull(0)?.url}
        """.trimIndent())
        // Zero or unknown dimensions count as not vertical. At 90 or 270 degrees the frame is
        // turned, so width and height swap roles: 1920×1080 with mRotate 90 counts as vertical,
        // and with mRotate 0 it does not.
        return if (currentVideoHeight > 0 && currentVideoWidth > 0) {
            if (mRotate == 90 || mRotate == 270) {
                currentVideoWidth > currentVideoHeight
            }else{
                currentVideoHeight > currentVideoWidth
            }
        } else false
    }
    override fun isLockLandByAutoFullSize(): Boolean {
        // Because isAutoFullWithSize is !isVerticalVideo, the first branch always returns true. A
        // landscape video therefore locks landscape, and a vertical or not-yet-measured video
        // falls back to mLockLand.
        return if (isAutoFullWithSize()) {
            !isVerticalVideo()
        } else {
            mLockLand
        }
    }

    override fun showWifiDialog() {
        // With no network, playback starts at once and no prompt is shown.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic()
            return
        }
        val sp = SPUtils.getInstance(javaClass.simpleName)
        val banTime = sp.getLong("net_tip_ban")
        var banSelect: Boolean? = null
        // A stored time of -1 or 0 disables the daily rule. Otherwise it applies only when today's
        // DAY_OF_YEAR matches the stored time's, and then the last choice is reused, defaulting to
        // true.
        if (banTime>0L){
            val calendar = Calendar.getInstance()
            val ban = Calendar.getInstance()
            ban.timeInMillis = banTime
            if (calendar.get(Calendar.DAY_OF_YEAR) == ban.get(Calendar.DAY_OF_YEAR)){
                banSelect = sp.getBoolean("net_tip_last_select", true)
            }
        }

        if (banSelect == true){
            startPlayLogic()
            return
        }
        // A saved "cancel" for today returns without playing and without showing the dialog; null
        // means the dialog is shown.
        if (banSelect == false) return

        LogUtils.dTag("pisa","isAvailable$banSelect")
        val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_network_tip,null)
        val wifiDialog = AppCompatDialog(activityContext)
        wifiDialog.setContentView(dialogView)
        val dialogLayoutParams = dialogView.layoutParams
        // The dialog is as wide as the app screen minus 30 dp.
        dialogLayoutParams.width = ScreenUtils.getAppScreenWidth() - getDp(30);
        dialogView.layoutParams = dialogLayoutParams
        wifiDialog.create()
        // Allow closes the dialog, starts playback and saves true as the last choice.
        dialogView.findViewById<TextView>(R.id.tv_allow)?.setOnClickListener {
            wifiDialog.dismiss()
            startPlayLogic()
            SPUtils.getInstance(javaClass.simpleName).put("net_tip_last_select",true)
        }
        // Cancel closes the dialog without playing and saves false as the last choice.
        dialogView.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            wifiDialog.dismiss()
            SPUtils.getInstance(javaClass.simpleName).put("net_tip_last_select",false)
        }
        // Checking this box stores the current time, unchecking clears it. For the rest of that
        // day, the next call reuses net_tip_last_select instead of showing the dialog.
        dialogView.findViewById<CheckBox>(R.id.cb_today_never)?.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtils.getInstance(javaClass.simpleName).put("net_tip_ban",if (isChecked) Calendar.getInstance().timeInMillis else -1L)
        }
        wifiDialog.show()
    }


}
