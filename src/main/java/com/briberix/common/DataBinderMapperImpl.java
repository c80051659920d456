/*
 * Resolves this module's three data-binding layouts to their binding classes. A layout resource id
 * is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag is then checked against the expected tag string before the matching Impl is built.
 * getLayoutId does the reverse lookup from tag to resource id, and collectDependencies gives the
 * framework one more mapper to consult.
 */
package com.briberix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberix.common.databinding.CommonFragmentBaseRefreshLoadMoreBindingImpl;
import com.briberix.common.databinding.CommonLayoutRefreshLoadMoreBindingImpl;
import com.briberix.common.databinding.PopInputTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMONFRAGMENTBASEREFRESHLOADMORE = 1;

  private static final int LAYOUT_COMMONLAYOUTREFRESHLOADMORE = 2;

  private static final int LAYOUT_POPINPUTTEXT = 3;

  /**
   * Keys are R.layout ids and values are the local constants 1 to 3; SparseIntArray.get returns 0
   * for an absent key, so 0 means the layout is not from this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_base_refresh_load_more, LAYOUT_COMMONFRAGMENTBASEREFRESHLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_refresh_load_more, LAYOUT_COMMONLAYOUTREFRESHLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_input_text, LAYOUT_POPINPUTTEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is not one of the three here, and the method falls through
    // to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONFRAGMENTBASEREFRESHLOADMORE: {
          // Only this exact tag string is accepted; any other tag throws IllegalArgumentException
          // below.
          if ("layout/common_fragment_base_refresh_load_more_0".equals(tag)) {
            return new CommonFragmentBaseRefreshLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_base_refresh_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTREFRESHLOADMORE: {
          if ("layout/common_layout_refresh_load_more_0".equals(tag)) {
            return new CommonLayoutRefreshLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_refresh_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_POPINPUTTEXT: {
          if ("layout/pop_input_text_0".equals(tag)) {
            return new PopInputTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_input_text is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for every layout this overload returns null once the first view's
      // tag is found present.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, and only id 0 has one here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base adapters mapper is the one dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is filled the first time the class is used, not when the outer mapper
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each accepted root tag to its R.layout id; these are the same three tags that
   * getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/common_fragment_base_refresh_load_more_0", com.briberix.common.R.layout.common_fragment_base_refresh_load_more);
      sKeys.put("layout/common_layout_refresh_load_more_0", com.briberix.common.R.layout.common_layout_refresh_load_more);
      sKeys.put("layout/pop_input_text_0", com.briberix.common.R.layout.pop_input_text);
    }
  }
}
