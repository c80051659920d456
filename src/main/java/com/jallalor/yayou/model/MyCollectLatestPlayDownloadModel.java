/*
 * Empty implementation of MyCollectLatestPlayDownloadContract.Model; declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.MyCollectLatestPlayDownloadContract;

public class MyCollectLatestPlayDownloadModel implements MyCollectLatestPlayDownloadContract.Model {
}
