/*
 * Integer ids for binding variables, which InnerBrLookup in DataBinderMapperImpl maps back to
 * names.
 */
package com.jallalor.yayou;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
