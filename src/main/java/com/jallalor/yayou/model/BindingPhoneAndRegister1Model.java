/*
 * Empty implementation of BindingPhoneAndRegister1Contract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.BindingPhoneAndRegister1Contract;

public class BindingPhoneAndRegister1Model implements BindingPhoneAndRegister1Contract.Model {
}
