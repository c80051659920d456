/*
 * Empty implementation of SingerContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.SingerContract;

public class SingerModel implements SingerContract.Model {
}
