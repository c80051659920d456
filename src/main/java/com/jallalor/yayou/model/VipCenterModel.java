/*
 * Empty implementation of VipCenterContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.VipCenterContract;

public class VipCenterModel implements VipCenterContract.Model {
}
