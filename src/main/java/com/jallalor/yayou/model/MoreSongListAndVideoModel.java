/*
 * Empty implementation of MoreSongListAndVideoContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.MoreSongListAndVideoContract;

public class MoreSongListAndVideoModel implements MoreSongListAndVideoContract.Model {
}
