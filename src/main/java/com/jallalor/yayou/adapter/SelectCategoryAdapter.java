/*
 * Binds a grid of category names and lets the user pick up to three of them. The picks are tracked
 * in two parallel lists, one of ids and one of beans. Each bean carries its own selected flag,
 * which convert reads to pick the highlighted or plain style. setSelect toggles one position and
 * keeps the flag, the counter and both lists in step, while selectItems marks an earlier
 * selection. Every change rebinds the whole list with notifyDataSetChanged.
 */
package com.jallalor.yayou.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryAdapter extends BaseQuickAdapter<CatInfoBean, BaseViewHolder> {

    /**
     * Cap on how many categories setSelect lets the user hold at once.
     */
    static final int MAX = 3;
    private List<String> mSelectItems = new ArrayList<>();
    private List<CatInfoBean> mSelectBean = new ArrayList<>();
    /**
     * Count of current picks; only setSelect and setHasSelect change it, and selectItems leaves it
     * as it is.
     */
    private int mHasSelect;


    public SelectCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    public List<CatInfoBean> getSelectBean() {
        return mSelectBean;
    }

    public void setSelectBean(List<CatInfoBean> selectBean) {
        mSelectBean = selectBean;
    }

    public List<String> getSelectItems() {
        return mSelectItems;
    }

    public void setSelectItems(List<String> selectItems) {
        mSelectItems = selectItems;
    }

    public void setHasSelect(int hasSelect) {
        mHasSelect = hasSelect;
    }

    public int getHasSelect() {
        return mHasSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, CatInfoBean item) {
        helper.setText(R.id.tv_category_name, item.getName());
        // Selected rows use the category background with yellow text; other rows use the
        // unselected background with white text.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.tv_category_name, R.drawable.bg_songlist_category)
                    .setTextColor(R.id.tv_category_name, Color.parseColor("#F4D830"));
        } else {
            helper.setBackgroundResource(R.id.tv_category_name, R.drawable.bg_unselect)
                    .setTextColor(R.id.tv_category_name, Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Tapping an unselected item adds it only while fewer than MAX are held, and tapping a
     * selected item removes it whatever the count. Example: with mHasSelect at 3, a tap on an
     * unselected row falls to the else branch, finds the flag false and changes nothing.
     */
    public void setSelect(int position) {
        if (mHasSelect < MAX && !getItem(position).isSelect()) {
            getItem(position).setSelect(true);
            mHasSelect += 1;
            mSelectItems.add(getItem(position).getId());
            mSelectBean.add(getItem(position));
        } else {
            if (getItem(position).isSelect()) {
                getItem(position).setSelect(false);
                mHasSelect -= 1;
                mSelectItems.remove(getItem(position).getId());
                mSelectBean.remove(getItem(position));
            }
        }
        LogUtil.d("folio mHasSelect"+mHasSelect);
        notifyDataSetChanged();
    }

    /**
     * Adds every given bean to both lists without checking for duplicates, and sets the flag on
     * the row that equals it in getData.
     */
    public void selectItems(List<CatInfoBean> selectBeans){
        for (CatInfoBean item : selectBeans) {
            mSelectItems.add(item.getId());
            mSelectBean.add(item);
            // indexOf returns -1 for a bean not in the data, for which getItemOrNull gives null.
            CatInfoBean catInfoBean = getItemOrNull(getData().indexOf(item));
            if (catInfoBean != null) {
                catInfoBean.setSelect(true);
            }
        }
        notifyDataSetChanged();
    }
}
