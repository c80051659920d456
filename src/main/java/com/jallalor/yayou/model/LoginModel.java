/*
 * Empty implementation of LoginContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.LoginContract;

public class LoginModel implements LoginContract.Model {
}
