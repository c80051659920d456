/*
 * Empty implementation of MusicContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.MusicContract;

public class MusicModel implements MusicContract.Model {
}
