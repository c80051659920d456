/*
 * API base address, paging that starts at page 1 with 10 items, and response codes for success,
 * collect and uncollect.
 */
package com.jallalor.yayou.constant;

public class NetConstant {

    public static final String BASE_URL = "https://api.sample-music.example/";
    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 10;

    public static final int SUCCESS_CODE = 200;
    public static final int COLLECT_SUCCESS_CODE = 2001;
    public static final int UN_COLLECT_SUCCESS_CODE = 2002;

}
