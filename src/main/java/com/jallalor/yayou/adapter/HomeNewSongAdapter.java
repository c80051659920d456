/*
 * Binds each horizontally swiped page of up to three songs into one item view. The page's list
 * fills the first, second and third song slots in order. For each slot it loads the cover, singer
 * and name, shows the VIP and fee badges by attribute, and colours the text by whether the song
 * matches the one passed to playSong or, if not, by its status. Cards two and three are shown only
 * when the page has that many songs, and the last page is made wider. playSong stores the current
 * song and redraws every page when it changes.
 */
package com.jallalor.yayou.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-最新专辑-可左右滑动
 */
public class HomeNewSongAdapter extends BaseQuickAdapter<List<MusicsBean>, BaseViewHolder> {
    /**
     * Song last passed to playSong; convert matches it to a slot by id, so a different object with
     * the same id still counts as playing.
     */
    private MusicsBean mData;

    public HomeNewSongAdapter(int layoutResId) {
        super(layoutResId);
        // Child clicks are registered for the option button and the card of each of the three
        // slots, so a listener can tell which slot on the page was hit.
        addChildClickViewIds(R.id.iv_song_option, R.id.iv_song_option2, R.id.iv_song_option3, R.id.cl1, R.id.cl2, R.id.cl3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, List<MusicsBean> item) {
        // These are parallel slot lists: index i in each list belongs to the i-th song of the
        // page, so the loop below can reach a slot's views through the song's index.
        List<ImageView> iv_songs = new ArrayList<>();
        List<TextView> tv_vip_flags = new ArrayList<>();
        List<TextView> tv_singers = new ArrayList<>();
        List<TextView> tv_song_names = new ArrayList<>();
        List<Integer> iv_play_flags = new ArrayList<>();
        List<Integer> tv_fees = new ArrayList<>();
        iv_songs.add((ImageView) getView(holder, R.id.iv_song1));
        iv_songs.add((ImageView) getView(holder, R.id.iv_song2));
        iv_songs.add((ImageView) getView(holder, R.id.iv_song3));
        tv_vip_flags.add((TextView) getView(holder, R.id.tv_vip_flag));
        tv_vip_flags.add((TextView) getView(holder, R.id.tv_vip_flag2));
        tv_vip_flags.add((TextView) getView(holder, R.id.tv_vip_flag3));
        tv_singers.add((TextView) getView(holder, R.id.tv_singer));
        tv_singers.add((TextView) getView(holder, R.id.tv_singer2));
        tv_singers.add((TextView) getView(holder, R.id.tv_singer3));
        tv_song_names.add((TextView) getView(holder, R.id.tv_song_name));
        tv_song_names.add((TextView) getView(holder, R.id.tv_song_name2));
        tv_song_names.add((TextView) getView(holder, R.id.tv_song_name3));
        // Play flags and fee badges are kept as view ids rather than views because they are set
        // through the holder's id-based setters.
        iv_play_flags.add(R.id.iv_play_flag);
        iv_play_flags.add(R.id.iv_play_flag2);
        iv_play_flags.add(R.id.iv_play_flag3);
        tv_fees.add(R.id.tv_fee);
        tv_fees.add(R.id.tv_fee2);
        tv_fees.add(R.id.tv_fee3);
        // Index i reads from three-entry slot lists, so a page must hold at most three songs; an
        // empty page skips the loop and leaves every slot as it was last bound.
        for (int i = 0; i < item.size(); i++) {
            MusicsBean musicsBean = item.get(i);
            Glide.with(holder.itemView).load(musicsBean.getCover()).into(iv_songs.get(i));
            tv_singers.get(i).setText(TextUtil.getSingerName(musicsBean.getSinger_info()));
            tv_song_names.get(i).setText(musicsBean.getName());
            // Attribute 2 shows the VIP badge and the next line shows the fee badge only for
            // attribute 4; any other attribute hides both.
            tv_vip_flags.get(i).setVisibility(musicsBean.getAttribute() == 2 ? View.VISIBLE : View.GONE);
            holder.setGone(tv_fees.get(i), musicsBean.getAttribute() != 4);
            // A playing match gets the highlight colour on both lines and shows the play flag.
            // Otherwise status 0 colours both lines in the alert colour, any other status keeps
            // the singer in that colour and turns the name white, and the flag is hidden.
            if (mData != null && TextUtils.equals(mData.getId(), musicsBean.getId())) {
                holder.setTextColor(tv_singers.get(i).getId(), holder.itemView.getResources().getColor(R.color.color_f4d830)).setTextColor(tv_song_names.get(i).getId(), holder.itemView.getResources().getColor(R.color.color_f4d830)).setVisible(iv_play_flags.get(i), true);
            } else {
                if (musicsBean.getStatus() == 0) {
                    holder.setTextColor(tv_singers.get(i).getId(), holder.itemView.getResources().getColor(R.color.color_FF8282)).setTextColor(tv_song_names.get(i).getId(), holder.itemView.getResources().getColor(R.color.color_FF8282)).setVisible(iv_play_flags.get(i), false);
                } else {
                    holder.setTextColor(tv_singers.get(i).getId(), holder.itemView.getResources().getColor(R.color.color_FF8282)).setTextColor(tv_song_names.get(i).getId(), holder.itemView.getResources().getColor(R.color.color_FFFFFF)).setVisible(iv_play_flags.get(i), false);
                }
            }
        }
        // Cards 2 and 3 are hidden first, so a recycled holder that once showed three cards shows
        // only those of a shorter page.
        getView(holder, R.id.cl2).setVisibility(View.GONE);
        getView(holder, R.id.cl3).setVisibility(View.GONE);
        if (item.size() == 2) {
            getView(holder, R.id.cl2).setVisibility(View.VISIBLE);
        }
        if (item.size() == 3) {
            getView(holder, R.id.cl2).setVisibility(View.VISIBLE);
            getView(holder, R.id.cl3).setVisibility(View.VISIBLE);
        }
        LinearLayout ll = holder.getView(R.id.ll);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The last page is made wider with no right margin, and other pages narrower with a
        // 20-pixel gap; on a 1080-pixel-wide screen that is 972 pixels against 864 plus the gap.
        if (holder.getBindingAdapterPosition() == getData().size() - 1) {
            layoutParams.width = (int) (holder.itemView.getResources().getDisplayMetrics().widthPixels * 0.90);
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.width = (int) (holder.itemView.getResources().getDisplayMetrics().widthPixels * 0.80);
            layoutParams.rightMargin = 20;
        }
        ll.setLayoutParams(layoutParams);
    }

    private View getView(@NonNull BaseViewHolder holder, int resId) {
        return holder.getView(resId);
    }

    /**
     * Compares by reference, so passing the same object again does nothing, while an equal song in
     * a new object triggers a full redraw.
     */
    public void playSong(MusicsBean data) {
        if (data != mData) {
            mData = data;
            notifyDataSetChanged();
        }
    }
}
