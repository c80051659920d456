/*
 * Room type converter that stores one MusicsBean as Gson JSON text; get returns null for a null
 * column, while set hands null on to GsonUtils.
 */
package com.jallalor.yayou.room.cover

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.jallalor.yayou.bean.MusicsBean

class MusicConverters {

    @TypeConverter
    fun get(value: String?): MusicsBean? {
        return if (value != null) {
            GsonUtils.fromJson(value, MusicsBean::class.java)
        } else {
            null
        }
    }

    @TypeConverter
    fun set(musicBean: MusicsBean?): String? {
        return GsonUtils.toJson(musicBean)
    }
}
