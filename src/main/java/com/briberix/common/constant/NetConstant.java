/*
 * Network constants: the base URL, the first page number, and the response codes for success and
 * an expired token.
 */
package com.briberix.common.constant;

public class NetConstant {
    public static final String BASE_URL = "https://test.example/";//测试和开发
    /* ========返回 code 码=========================================================================*/
    public static final long PAGINATION = 1;//分页起始页
    public static final int SUCCESS_CODE = 200;//返回成功code码
    public static final int TOKEN_FAIL = 700;//token失效

}
