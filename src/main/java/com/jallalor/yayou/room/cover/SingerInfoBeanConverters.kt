/*
 * Room type converter that stores a list of SingerInfoBean as Gson JSON text; it reads the list
 * back through a TypeToken so the elements keep their type.
 */
package com.jallalor.yayou.room.cover

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.jallalor.yayou.bean.SingerInfoBean

class SingerInfoBeanConverters {

    @TypeConverter
    fun get(value: String?): List<SingerInfoBean>? {
        val type = object : TypeToken<List<SingerInfoBean>>() {}.type
        return if (value != null) {
            GsonUtils.fromJson(value, type)
        } else {
            null
        }
    }

    @TypeConverter
    fun set(singerInfo: List<SingerInfoBean>?): String? {
        // Unlike get, this does not short-circuit null but passes it to GsonUtils.
        return GsonUtils.toJson(singerInfo)
    }
}
