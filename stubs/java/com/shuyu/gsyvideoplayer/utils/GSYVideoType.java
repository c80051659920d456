// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this project.
package com.shuyu.gsyvideoplayer.utils;

/** How every player fits the picture into its view. */
public class GSYVideoType {
    /** The video's own aspect ratio, whole picture shown. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_TYPE_4_3 = 2;
    /** The video's aspect ratio, filling the view (the overflow is cut off). */
    public static final int SCREEN_TYPE_FULL = 3;
    /** Stretched to the view. */
    public static final int SCREEN_MATCH_FULL = 4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
