/*
 * Empty implementation of VideoContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.VideoContract;

public class VideoModel implements VideoContract.Model {
}
