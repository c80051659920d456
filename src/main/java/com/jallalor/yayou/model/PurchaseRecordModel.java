/*
 * Empty implementation of PurchaseRecordContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.PurchaseRecordContract;

public class PurchaseRecordModel implements PurchaseRecordContract.Model {
}
