/*
 * Checks that teen mode starts off in a fresh Robolectric app, and that openTeen and closeTeen
 * switch what isTeenMode reports on and back off.
 */
package com.jallalor.yayou.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeensUtilsTest {
    @Test
    fun teenModeTurnsOnAndOff() {
        assertFalse(TeensUtils.isTeenMode())
        TeensUtils.openTeen()
        assertTrue(TeensUtils.isTeenMode())
        TeensUtils.closeTeen()
        assertFalse(TeensUtils.isTeenMode())
    }
}
