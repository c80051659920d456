/*
 * Subclasses the AndroidX FileProvider as is, adding no behaviour of its own.
 */
package com.jallalor.yayou.provider

import androidx.core.content.FileProvider

class MIUIFileProvider : FileProvider()
