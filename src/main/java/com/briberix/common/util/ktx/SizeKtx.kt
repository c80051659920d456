package com.briberix.common.util.ktx

import com.blankj.utilcode.util.SizeUtils

/**
 * dp to px with the system display density, e.g. `4.dp`.
 */
val Int.dp: Int
    /**
     * Renamed because this getter and Int.getDp() would both be the JVM method getDp(int).
     */
    @JvmName("dpToPx") get() = SizeUtils.dp2px(this.toFloat())

/**
 * The same conversion as [dp], written as a call: `5.getDp()`.
 */
fun Int.getDp(): Int = dp

/**
 * The same conversion for callers without a receiver: `getDp(30)`.
 */
@JvmName("getDpOf")
fun getDp(value: Int): Int = value.dp
