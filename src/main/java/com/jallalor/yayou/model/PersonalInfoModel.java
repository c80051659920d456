/*
 * Empty implementation of PersonalInfoContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.PersonalInfoContract;

public class PersonalInfoModel implements PersonalInfoContract.Model {
}
