/*
 * Empty implementation of SearchResultContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.SearchResultContract;

public class SearchResultModel implements SearchResultContract.Model {
}
