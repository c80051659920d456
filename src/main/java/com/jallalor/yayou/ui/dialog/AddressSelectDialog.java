/*
 * Bottom dialog that walks a three-level region tree loaded through JsonUtil. initAddress parses
 * the file with Gson into Region lists, builds the dialog and lists the provinces. Each tap goes
 * to onPick, which stores the province, then the city, and lists the picked region's children.
 * showLevel rebuilds the list and shows the path so far as the title. The third tap closes the
 * dialog and reports all three names and ids.
 */
package com.jallalor.yayou.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallalor.yayou.R;
import com.jallalor.yayou.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择弹窗：数据来自 assets/address.json（省 → 市 → 区），依次点选省、市、区，
 * 选到区后把三级的名称和 id 交给 CallBack。
 */
public class AddressSelectDialog {

    public interface CallBack {
        void onSelect(String provinceName, String provinceId, String cityName, String cityId, String district, String districtId);
    }

    /** 一级地区，下级在 children 中 */
    public static class Region {
        /**
         * Gson fills id, name and children from JSON keys of the same names.
         */
        String id;
        String name;
        List<Region> children;
    }

    private static final String ADDRESS_FILE = "address.json";

    private final Context mContext;
    private AppCompatDialog mDialog;
    private ListView mListView;
    private TextView mTvTitle;
    private CallBack mCallBack;
    private List<Region> mProvinces;
    /**
     * Null until a province is picked; onPick checks it and mCity to decide which level a tap
     * belongs to.
     */
    private Region mProvince;
    private Region mCity;
    /** 当前列出的一级 */
    private List<Region> mLevel;

    public AddressSelectDialog(Context context) {
        mContext = context;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /** 读入地区数据并弹出，从省开始选 */
    public void initAddress() {
        String json = new JsonUtil().getJson(mContext, ADDRESS_FILE);
        mProvinces = new Gson().fromJson(json, new TypeToken<List<Region>>() {
        }.getType());
        // If parsing yields null, an empty list is used so the dialog still opens, with no rows.
        if (mProvinces == null) mProvinces = new ArrayList<>();
        mDialog = new AppCompatDialog(mContext);
        mDialog.setContentView(R.layout.dialog_address_select);
        mListView = mDialog.findViewById(R.id.lv_address);
        mTvTitle = mDialog.findViewById(R.id.tv_title);
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> mDialog.dismiss());
        mListView.setOnItemClickListener((parent, view, position, id) -> onPick(position));
        // Runs while mProvince and mCity are still null, so the title shows the please-select
        // text.
        showLevel(mProvinces);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    private void showLevel(List<Region> regions) {
        // A region whose children are null shows no rows.
        mLevel = regions == null ? new ArrayList<>() : regions;
        List<String> names = new ArrayList<>();
        for (Region r : mLevel) names.add(r.name);
        mListView.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_address, names));
        StringBuilder path = new StringBuilder();
        if (mProvince != null) path.append(mProvince.name);
        if (mCity != null) path.append(mCity.name);
        // Names are joined without a separator; for example, province A and city B show as "AB".
        mTvTitle.setText(path.length() == 0 ? mContext.getString(R.string.please_select_address) : path);
    }

    private void onPick(int position) {
        // position matches the index in mLevel because the adapter's names were built from mLevel
        // in order.
        Region picked = mLevel.get(position);
        if (mProvince == null) {
            mProvince = picked;
            showLevel(picked.children);
        } else if (mCity == null) {
            mCity = picked;
            showLevel(picked.children);
        } else {
            // The third pick is not stored; it goes straight to the callback after the dialog
            // closes, and it is dropped if no callback is set.
            mDialog.dismiss();
            if (mCallBack != null) {
                mCallBack.onSelect(mProvince.name, mProvince.id, mCity.name, mCity.id, picked.name, picked.id);
            }
        }
    }
}
