/*
 * Empty implementation of SearchContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.SearchContract;

public class SearchModel implements SearchContract.Model {
}
