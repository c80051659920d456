/*
 * Empty implementation of MessageContract.Model; it declares no members.
 */
package com.jallalor.yayou.model;

import com.jallalor.yayou.contract.MessageContract;

public class MessageModel implements MessageContract.Model {
}
