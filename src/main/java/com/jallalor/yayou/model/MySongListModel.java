/*
 * Empty implementation of MySongListContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.MySongListContract;

public class MySongListModel implements MySongListContract.Model {
}
