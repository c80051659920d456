/*
 * Empty implementation of RankContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.RankContract;

public class RankModel implements RankContract.Model {
}
