/*
 * Shows one singer's profile. go passes an author id in the "content" extra. initView attaches
 * this screen to the presenter and requests the detail for that id. The presenter calls
 * onGetSingerDetail, which fills the header and builds three tab pages for music, video and album.
 * Each page gets its list as a Gson JSON string plus a type constant, and each tab title is paired
 * with its item count.
 */
package com.jallalor.yayou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.SingerDetailBean;
import com.jallalor.yayou.contract.SingerContract;
import com.jallalor.yayou.presenter.SingerPresenter;
import com.jallalor.yayou.ui.fragment.SingerFragment;
import com.jallalor.yayou.ui.view.SlidingTabLayoutMe;
import com.jallalor.yayou.utils.TextUtil;

import java.util.ArrayList;

public class SingerDetailActivity extends BaseActivity<SingerPresenter> implements SingerContract.View {

    @BindView(R.id.iv_bg_top)
    ImageView ivBgTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_songlist_author)
    TextView tvSonglistAuthor;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_singer_intro)
    TextView tvSingerIntro;
    @BindView(R.id.slide_tab)
    SlidingTabLayoutMe mSlideLayout;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.tv_born_in)
    TextView tvBornIn;
    @BindView(R.id.iv_video_author_flag)
    ImageView ivVideoAuthorFlag;

    /**
     * The id travels under the "content" key, which initView reads back.
     */
    public static void go(Context context, String author_id) {
        context.startActivity(new Intent(context, SingerDetailActivity.class).putExtra("content", author_id));
    }

    @Override
    protected int getResLayout() {

        return R.layout.activity_singer_detail;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.singer);
        // The view is attached before the request so the presenter has somewhere to deliver
        // onGetSingerDetail.
        mPresenter.attachView(this);
        mPresenter.singerDetail(getIntent().getStringExtra("content"));
    }


    @Override
    public void onGetSingerDetail(SingerDetailBean detailBean) {
        // A gender of 1 shows the male icon; any other value shows the other icon.
        ivGender.setImageResource(detailBean.getGender() == 1 ? R.drawable.gender_man : R.drawable.gender_weman);
        tvSonglistAuthor.setText(detailBean.getUsername());
        tvSingerIntro.setText(detailBean.getSignature());
        tvBornIn.setText(TextUtil.getBirthday(detailBean.getBirthday()));
        // is_creators of 0 hides the flag; any other value shows it.
        if (detailBean.getIs_creators() == 0) {
            ivVideoAuthorFlag.setVisibility(View.GONE);
        } else {
            ivVideoAuthorFlag.setVisibility(View.VISIBLE);
        }

        // The avatar URL is loaded as the large top background image.
        Glide.with(this)
                .load(detailBean.getAvatar())
                .into(ivBgTop);
        String[] titles = new String[]{getString(R.string.music), getString(R.string.video), getString(R.string.album)};
        // Counts line up with titles by index: 0 music, 1 video, 2 album, so four music items put
        // "4" beside the music title.
        String[] countList = new String[]
                {String.valueOf(detailBean.getMusic_info().size()), String.valueOf(detailBean.getVideo_info().size()),
                        String.valueOf(detailBean.getAlbum_info().size())};
        ArrayList<Fragment> singerFragments = new ArrayList<>();
        // The list is turned into a JSON string so the fragment can receive it as a plain string
        // argument.
        singerFragments.add(SingerFragment.newInstance(new Gson().toJson(detailBean.getMusic_info()), SingerFragment.MUSIC));
        singerFragments.add(SingerFragment.newInstance(new Gson().toJson(detailBean.getVideo_info()), SingerFragment.VIDEO));
        singerFragments.add(SingerFragment.newInstance(new Gson().toJson(detailBean.getAlbum_info()), SingerFragment.ALBUM));
        mSlideLayout.setViewPager(mVp, titles, countList, this, singerFragments);
    }
}
