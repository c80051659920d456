package com.jallalor.yayou.room.cover

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.jallalor.yayou.bean.VideoBean

class VideoConverters {

    @TypeConverter
    fun get(value: String?): VideoBean? {
        return if (value != null) {
            val json = GsonUtils.fromJson(value, VideoBean::class.java)
            // Every VideoBean read from the database starts with isHasSetData false, whatever
            // value was stored; a stored JSON null reads back as null.
            json?.isHasSetData = false
            json
        } else {
            null
        }
    }

    /**
     * Stores the whole VideoBean as one JSON string column.
     */
    @TypeConverter
    fun set(videoBean: VideoBean?): String? {
        return GsonUtils.toJson(videoBean)
    }
}
