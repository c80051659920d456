/*
 * Empty implementation of HomeContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.HomeContract;

public class HomeModel implements HomeContract.Model {
}
