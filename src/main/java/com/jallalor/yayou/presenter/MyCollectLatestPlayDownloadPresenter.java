/*
 * Backs the "mine" screens for collected items, play history and downloads. Each public method
 * either fetches a list or count through the contract Model, or removes the rows the user selected
 * in an adapter and then sends the matching delete. Every network call has the same shape: the
 * Model Observable is composed with RxScheduler.obsIoMain and bound to the view with
 * bindAutoDispose. A reply with the expected code goes to a view callback, and any other code goes
 * to onFail with the server message. Fetched history and collection lists hide entries whose
 * music, video or playlist object is null, and their ids are sent back to the server for removal.
 * Download deletions make no network call and delete rows through the local AppDatabase DAOs.
 */
package com.jallalor.yayou.presenter;

import com.blankj.utilcode.util.CollectionUtils;
import com.jallalor.yayou.adapter.CollectMusicAdapter;
import com.jallalor.yayou.adapter.CollectSongListAdapter;
import com.jallalor.yayou.adapter.CollectVideoAdapter;
import com.jallalor.yayou.adapter.DownloadMusicAdapter;
import com.jallalor.yayou.adapter.DownloadVideoAdapter;
import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.bean.CollectedMusicBean;
import com.jallalor.yayou.bean.CollectedSongListBean;
import com.jallalor.yayou.bean.CollectedVideoBean;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.MyCollectLatestPlayDownloadContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;
import com.briberix.ormosia.sql.AppDatabase;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏 ，最近播放，下载的列表
 */
public class MyCollectLatestPlayDownloadPresenter extends BasePresenter<MyCollectLatestPlayDownloadContract.Model, MyCollectLatestPlayDownloadContract.View> implements MyCollectLatestPlayDownloadContract.Presenter {

    /**
     * The anonymous Model overrides nothing, so every Model method this presenter calls must have
     * a default body in the contract interface.
     */
    @Override
    protected MyCollectLatestPlayDownloadContract.Model createModel() {
        return new MyCollectLatestPlayDownloadContract.Model() {
        };
    }

    @Override
    public void musicPlayRecord(int page, int pageSize) {
        // Paged fetch: the reply is split into playable entries and dead records, the view gets
        // the playable ones, and then the dead ones are deleted on the server.
        mModel.musicPlayRecord(page, pageSize)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    // A success code whose data is null falls to the else branch, so the view gets
                    // onFail with whatever msg that reply carries.
                    if (it.getCode() == NetConstant.SUCCESS_CODE && it.getData() != null) {
                        List<CollectedMusicBean> list = new ArrayList<>();
                        List<String> delete = new ArrayList<>();
                        if (it.getData() != null) {
                            for (CollectedMusicBean bean : it.getData()) {
                                // For example, three entries where the second has no music object
                                // give a shown list of two, and delete holds only the second
                                // entry's music_id.
                                if (bean.getMusic() != null) {
                                    list.add(bean);
                                } else {
                                    delete.add(bean.getMusic_id());
                                }
                            }
                        }
                        // The flag is false only when page equals NetConstant.FIRST_PAGE and true
                        // for every later page.
                        mView.onGetMusicPlayRecord(list, NetConstant.FIRST_PAGE != page);
                        // Cleanup runs after the view is updated, and its reply comes back through
                        // deleteMusicPlayRecord(HashMap), so the view may also receive
                        // onDeleteMusicResponse or onFail for it.
                        if (!delete.isEmpty()) {//有不存在的记录，要删除
                            HashMap<String, List<String>> map = new HashMap<>();
                            // The key is "music_ids", the same key the adapter-based
                            // deleteMusicPlayRecord sends.
                            map.put("music_ids", delete);
                            deleteMusicPlayRecord(map);
                        }
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    // Transport errors are only logged; the view is not told, so any loading state
                    // it shows is not ended here.
                    LogUtil.d(it.getMessage());
                });
    }

    @Override
    public void videoPlayRecord(int page, int pageSize) {
        // Same filter-and-clean-up flow as musicPlayRecord, for video entries reported through
        // onGetVideoPlayRecord.
        mModel.videoPlayRecord(page, pageSize)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE && it.getData() != null) {
                        List<CollectedVideoBean> list = new ArrayList<>();
                        List<String> delete = new ArrayList<>();
                        if (it.getData() != null) {
                            for (CollectedVideoBean bean : it.getData()) {
                                if (bean.getVideo() != null) {
                                    list.add(bean);
                                } else {
                                    delete.add(bean.getVideo_id());
                                }
                            }
                        }
                        mView.onGetVideoPlayRecord(list, NetConstant.FIRST_PAGE != page);
                        if (!delete.isEmpty()) {//有不存在的记录，要删除
                            HashMap<String, List<String>> map = new HashMap<>();
                            // Video ids go under "video_ids[]", matching
                            // deleteVideoPlayRecord(CollectVideoAdapter).
                            map.put("video_ids[]", delete);
                            deleteVideoPlayRecord(map);
                        }
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.d(it.getMessage());
                });
    }

    @Override
    public void collectVideoList() {
        // Unpaged: the whole collected-video list comes in one reply and is passed to
        // onGetCollectVideo without a paging flag.
        mModel.collectVideoList()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE && it.getData() != null) {
                        List<CollectedVideoBean> list = new ArrayList<>();
                        List<String> delete = new ArrayList<>();
                        if (it.getData() != null) {
                            for (CollectedVideoBean bean : it.getData()) {
                                if (bean.getVideo() != null) {
                                    list.add(bean);
                                } else {
                                    delete.add(bean.getVideo_id());
                                }
                            }
                        }
                        mView.onGetCollectVideo(list);
                        if (!delete.isEmpty()) {//有不存在的记录，要删除
                            // Missing videos are removed by uncollecting them rather than by a
                            // play-record delete, and that result reaches the view through
                            // onUnCollectVideo or onFail.
                            unCollectVideos(delete);
                        }
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.d(it.getMessage());
                });
    }


    @Override
    public void collectMusicList() {
        // Same flow as collectVideoList; music entries with no music object are uncollected by
        // music_id.
        mModel.collectMusicList()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE && it.getData() != null) {
                        List<CollectedMusicBean> list = new ArrayList<>();
                        List<String> delete = new ArrayList<>();
                        if (it.getData() != null) {
                            for (CollectedMusicBean bean : it.getData()) {
                                if (bean.getMusic() != null) {
                                    list.add(bean);
                                } else {
                                    delete.add(bean.getMusic_id());
                                }
                            }
                        }
                        mView.onGetCollectMusic(list);
                        if (!delete.isEmpty()) {//有不存在的记录，要删除
                            unCollectMusics(delete);
                        }
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.d(it.getMessage());
                });
    }

    @Override
    public void collectSongList() {
        // Entries are kept when getPlaylist() is non-null; the rest are uncollected by
        // play_list_id through unCollectSongLists.
        mModel.collectSongList()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE && it.getData() != null) {
                        List<CollectedSongListBean> list = new ArrayList<>();
                        List<String> delete = new ArrayList<>();
                        if (it.getData() != null) {
                            for (CollectedSongListBean bean : it.getData()) {
                                if (bean.getPlaylist() != null) {
                                    list.add(bean);
                                } else {
                                    delete.add(bean.getPlay_list_id());
                                }
                            }
                        }
                        mView.onGetCollectSongList(list);
                        if (!delete.isEmpty()) {//有不存在的记录，要删除
                            unCollectSongLists(delete);
                        }
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.d(it.getMessage());
                });
    }

    //批量删除播放记录
    public void deleteVideoPlayRecord(CollectVideoAdapter mAdapter) {
        // The selection is copied into a list so that the id loop and removeAll both work from one
        // fixed snapshot.
        List<CollectedVideoBean> selectValues = new ArrayList<>(mAdapter.getSelectSet());
        List<String> ids = new ArrayList<>();
        HashMap<String, List<String>> map = new HashMap<>();
        for (CollectedVideoBean bean : selectValues) {
            ids.add(bean.getVideo_id());
        }
        // Rows leave the adapter before the server answers, and nothing here puts them back if the
        // request later fails.
        mAdapter.getData().removeAll(selectValues);
        mAdapter.notifyDataSetChanged();

        // With nothing selected, removeAll above removed nothing and no request is sent; the view
        // gets a "no video selected" failure message instead.
        if (CollectionUtils.isEmpty(ids)) {
            mView.onFail("没有选择任何视频");
        } else {
            map.put("video_ids[]", ids);
            deleteVideoPlayRecord(map);
        }
    }

    @Override
    public void deleteVideoPlayRecord(HashMap<String, List<String>> map) {
        // Unlike the list fetches, which only log, transport errors here go to the view's
        // onServerError.
        mModel.deleteVideoPlayRecord(map)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    // Only the code is checked; on success the server msg is passed to
                    // onDeleteVideoResponse.
                    if (it.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onDeleteVideoResponse(it.getMsg());
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, mView::onServerError);
    }

    //批量删除播放记录
    public void deleteMusicPlayRecord(CollectMusicAdapter mAdapter) {
        // Mirror of the video version: the adapter rows are removed first, the empty check comes
        // after, and the ids are sent under "music_ids".
        List<CollectedMusicBean> selectValues = new ArrayList<>(mAdapter.getSelectSet());
        List<String> ids = new ArrayList<>();
        HashMap<String, List<String>> map = new HashMap<>();
        for (CollectedMusicBean bean : selectValues) {
            ids.add(bean.getMusic_id());
        }
        mAdapter.getData().removeAll(selectValues);
        mAdapter.notifyDataSetChanged();

        if (CollectionUtils.isEmpty(ids)) {
            mView.onFail("没有选择任何音乐");
        } else {
            map.put("music_ids", ids);
            deleteMusicPlayRecord(map);
        }
    }

    /**
     * * 删除音乐播放记录
     * * 参数：music_ids 数组(多个记录删除需要传数组)
     *
     * @param map
     */
    @Override
    public void deleteMusicPlayRecord(HashMap<String, List<String>> map) {
        // This is also the target of musicPlayRecord's automatic cleanup, so its callbacks can
        // fire without the user having asked for a delete.
        mModel.deleteMusicPlayRecord(map)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onDeleteMusicResponse(it.getMsg());
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, mView::onServerError);
    }

    @Override
    public void vmPlayRecordCount() {
        // On success getData() is passed through unchecked, so a null payload reaches
        // onGetVmPlayRecordCount as null.
        mModel.vmPlayRecordCount()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onGetVmPlayRecordCount(it.getData());
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.d(it.getMessage());
                });
    }

    @Override
    public void vmpCollectCount() {
        // Same pattern as vmPlayRecordCount; a null payload is also forwarded to
        // onGetVmpCollectCount.
        mModel.vmpCollectCount()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onGetVmpCollectCount(it.getData());
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.d(it.getMessage());
                });
    }


    //视频收藏
    @Override
    public void videoCollect(String videoId) {
        // Sends one video id per call; a transport error is logged at error level only, and the
        // view is not told.
        mModel.videoCollect(videoId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    // The toggle answers 2001 (now collected) or 2002 (now uncollected), as the
                    // other video lists read it; the view flips the row's state on either.
                    if (it.getCode() == NetConstant.COLLECT_SUCCESS_CODE || it.getCode() == NetConstant.UN_COLLECT_SUCCESS_CODE) {
                        mView.onCollectSuccess(it.getMsg());
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.e(it.getMessage());
                });
    }

    /**
     * 批量取消收藏
     */
    public void unCollectMusic(CollectMusicAdapter mAdapter) {
        // An empty selection stops here before the adapter or the server is touched, whereas the
        // play-record deletes check only after removing.
        if (mAdapter.getSelectSet().size() == 0) {
            mView.onFail("请先选择");
            return;
        }
        List<CollectedMusicBean> selectValues = new ArrayList<>(mAdapter.getSelectSet());
        List<String> ids = new ArrayList<>();
        for (CollectedMusicBean bean : selectValues) {
            ids.add(bean.getMusic_id());
        }
        // The rows are removed locally before unCollectMusics runs, so a failed request still
        // leaves them hidden.
        mAdapter.getData().removeAll(selectValues);
        mAdapter.notifyDataSetChanged();
        unCollectMusics(ids);
    }

    public void unCollectVideo(CollectVideoAdapter mAdapter) {
        if (mAdapter.getSelectSet().size() == 0) {
            mView.onFail("请先选择");
            return;
        }
        List<CollectedVideoBean> selectValues = new ArrayList<>(mAdapter.getSelectSet());
        List<String> ids = new ArrayList<>();
        for (CollectedVideoBean bean : selectValues) {
            ids.add(bean.getVideo_id());
        }
        mAdapter.getData().removeAll(selectValues);
        mAdapter.notifyDataSetChanged();
        unCollectVideos(ids);
    }

    /**
     * The selection is counted with getHadSelectNumber and gathered by scanning getData() for
     * isSelect(), not from a selection set.
     */
    public void unCollectSongList(CollectSongListAdapter mAdapter) {
        if (mAdapter.getHadSelectNumber() == 0) {
            mView.onFail("请先选择");
            return;
        }
        List<CollectedSongListBean> selectValues = new ArrayList<>();
        List<String> ids = new ArrayList<>();

        // selectValues and ids are filled in the same pass, so both follow adapter order.
        for (CollectedSongListBean bean : mAdapter.getData()) {
            if (bean.isSelect()) {
                selectValues.add(bean);
                ids.add(bean.getPlay_list_id());
            }
        }
        mAdapter.getData().removeAll(selectValues);
        mAdapter.notifyDataSetChanged();
        unCollectSongLists(ids);
    }


    /**
     * music_ids[]	true	array	音乐收藏ID列表
     */
    @Override
    public void unCollectMusics(List<String> musicIds) {
        // Shared by the batch button and by collectMusicList's cleanup of dead entries.
        mModel.musicUnCollect(musicIds)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE) {
                        // A success reply with null data sends nothing to the view, and success
                        // shows a fixed message rather than the server msg.
                        if (it.getData() != null) {
                            mView.onUnCollectMusic("取消成功");
                        }
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.e(it.getMessage());
                });
    }

    /**
     * video_ids[]	true	array	视频收藏ID列表
     */
    @Override
    public void unCollectVideos(List<String> videoIds) {
        // Same rules as unCollectMusics: null data on success is silent and errors are only
        // logged; it is also called by collectVideoList's cleanup.
        mModel.videoUnCollect(videoIds)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE) {
                        if (it.getData() != null) {
                            mView.onUnCollectVideo("取消成功");
                        }
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.e(it.getMessage());
                });
    }

    /**
     * play_list_ids[]	是	array	歌单收藏ID列表（多个）
     */
    @Override
    public void unCollectSongLists(List<String> playListIds) {
        // Same rules as unCollectMusics, sending playlist ids; it is also called by
        // collectSongList's cleanup.
        mModel.songListUnCollect(playListIds)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE) {
                        if (it.getData() != null) {
                            mView.onUnCollectSongList("取消成功");
                        }
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.e(it.getMessage());
                });
    }

    /**
     * Deletes the selected downloads from the local database only; no server call is made and the
     * adapter rows are left to the view, which gets onDeleteSuccess.
     */
    public void deleteDownloadMusic(DownloadMusicAdapter mAdapter) {
        if (mAdapter.getHadSelectNumber() == 0) {
            mView.onFail("请先选择");
            return;
        }
        // Each selected item's id goes to the DAO delete inside the composed chain, and toList
        // gathers the results so the view is notified once, after every delete has run.
        Observable
                .fromIterable(mAdapter.getSelectSet())
                .map(music -> {
                    // The DAO's return values are collected but never read; an error thrown here
                    // ends the chain and goes to onServerError.
                    return AppDatabase.getDb().getDownloadMusicDao().delete(music.getId());
                })
                .toList()
                .toObservable()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(list -> {
                    // On success the view first gets onSuccess with a fixed message and then
                    // onDeleteSuccess.
                    mView.onSuccess("删除成功");
                    mView.onDeleteSuccess();
                }, mView::onServerError);
    }

    /**
     * Mirror of deleteDownloadMusic for videos, using the download-video DAO.
     */
    public void deleteDownloadVideo(DownloadVideoAdapter mAdapter) {
        if (mAdapter.getHadSelectNumber() == 0) {
            mView.onFail("请先选择");
            return;
        }
        Observable
                .fromIterable(mAdapter.getSelectSet())
                .map(video -> {
                    return AppDatabase.getDb().getDownloadVideoDao().delete(video.getId());
                })
                .toList()
                .toObservable()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(list -> {
                    mView.onSuccess("删除成功");
                    mView.onDeleteSuccess();
                }, mView::onServerError);
    }
}
