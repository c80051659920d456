/*
 * Empty implementation of FeedBackContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.FeedBackContract;

public class FeedBackModel implements FeedBackContract.Model {
}
