package com.jallalor.yayou.params;

import com.jallalor.yayou.bean.CatInfoBean;
import java.util.List;

/**
 * The chosen categories of a song list being edited, kept whole for their names.
 */
public class EditSongListParams2 {

    /**
     * Null until set. The getter returns this list itself, so edits through it change this object.
     */
    private List<CatInfoBean> classifies;

    public List<CatInfoBean> getClassifies() {
        return classifies;
    }

    public void setClassifies(List<CatInfoBean> classifies) {
        this.classifies = classifies;
    }
}
