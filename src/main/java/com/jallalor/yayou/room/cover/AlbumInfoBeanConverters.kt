/*
 * Room type converter that stores a list of AlbumInfoBean in one text column as Gson JSON and
 * rebuilds the list on read.
 */
package com.jallalor.yayou.room.cover

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.jallalor.yayou.bean.AlbumInfoBean

class AlbumInfoBeanConverters {

    @TypeConverter
    fun get(value: String?): List<AlbumInfoBean>? {
        // The anonymous TypeToken keeps the element type, so Gson builds AlbumInfoBean items.
        val type = object : TypeToken<List<AlbumInfoBean>>() {}.type
        return if (value != null) {
            GsonUtils.fromJson(value, type)
        } else {
            null
        }
    }

    @TypeConverter
    fun set(albumInfo: List<AlbumInfoBean>?): String? {
        return GsonUtils.toJson(albumInfo)
    }
}
