// Stand-in for the AndroidAutoSize library (me.jessyan.autosize), written for this project: a
// plain stand-in; the resources keep the system's density.
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {
    /**
     * Empty in this stub, so the resources keep the system density; AndroidAutoSize rescales them
     * to the design size.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
