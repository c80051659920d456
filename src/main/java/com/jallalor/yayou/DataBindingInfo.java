/*
 * Declares an empty public class with no fields or methods.
 */
package com.jallalor.yayou;

public class DataBindingInfo {
}
