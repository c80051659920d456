/*
 * Supplies matching title and fragment lists for three screens: collections, latest plays and
 * downloads. Each fragment is a PublicOnlyRecyclerOneFragment told which kind of list to show by a
 * Constant value. Every call builds new lists with new fragment instances.
 */
package com.jallalor.yayou.utils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.jallalor.yayou.R;
import com.jallalor.yayou.constant.Constant;
import com.jallalor.yayou.ui.fragment.PublicOnlyRecyclerOneFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectLatestPlayDownloadUtil {
    /**
     * Title i names fragment i from getCollectFragments: music, video and song list pair with
     * SONG, VIDEO and SONG_LIST. Adding or moving an entry therefore needs the same change in both
     * methods.
     */
    public static List<String> getCollectTitles() {
        List<String> collectList = new ArrayList<>();
        collectList.add(StringUtils.getString(R.string.music));
        collectList.add(StringUtils.getString(R.string.video));
        collectList.add(StringUtils.getString(R.string.song_list));
        return collectList;
    }

    public static ArrayList<Fragment> getCollectFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(PublicOnlyRecyclerOneFragment.newInstance(Constant.MyCollect.SONG));
        list.add(PublicOnlyRecyclerOneFragment.newInstance(Constant.MyCollect.VIDEO));
        list.add(PublicOnlyRecyclerOneFragment.newInstance(Constant.MyCollect.SONG_LIST));
        return list;
    }

    /**
     * Only two entries, matching the two fragments of getLatestPlayFragments in the same order.
     */
    public static ArrayList<String> getLatestPlayTitles() {
        ArrayList<String> latestPlayList = new ArrayList<>();
        latestPlayList.add(StringUtils.getString(R.string.music));
        latestPlayList.add(StringUtils.getString(R.string.video));
        return latestPlayList;
    }

    public static ArrayList<Fragment> getLatestPlayFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(PublicOnlyRecyclerOneFragment.newInstance(Constant.LatestPlay.SONG));
        list.add(PublicOnlyRecyclerOneFragment.newInstance(Constant.LatestPlay.VIDEO));
        return list;
    }

    /**
     * The third title, downloading, pairs with the DOWNLOADING fragment at index 2 of
     * getMyDownloadFragments, so the two lists must keep the same order.
     */
    public static List<String> getMyDownloadTitles() {
        List<String> downloadList = new ArrayList<>();
        downloadList.add(StringUtils.getString(R.string.music));
        downloadList.add(StringUtils.getString(R.string.video));
        downloadList.add(StringUtils.getString(R.string.downloading));
        return downloadList;
    }

    public static ArrayList<Fragment> getMyDownloadFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(PublicOnlyRecyclerOneFragment.newInstance(Constant.MyDownload.SONG));
        list.add(PublicOnlyRecyclerOneFragment.newInstance(Constant.MyDownload.VIDEO));
        list.add(PublicOnlyRecyclerOneFragment.newInstance(Constant.MyDownload.DOWNLOADING));
        return list;
    }
}
