/*
 * Immutable value pairing an agreement's text content with its name.
 */
package com.jallalor.yayou.bean.common

data class AgreementBean(val content: String, val name: String)
