/*
 * Declares a shared top-level key string for passing a position value.
 */
package com.jallalor.yayou.constant

const val POSITION = "position"
