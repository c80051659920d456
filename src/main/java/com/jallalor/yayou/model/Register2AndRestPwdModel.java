/*
 * Empty implementation of Register2AndRestPwdContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.Register2AndRestPwdContract;

public class Register2AndRestPwdModel implements Register2AndRestPwdContract.Model {
}
