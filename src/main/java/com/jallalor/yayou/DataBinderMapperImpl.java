/*
 * Maps inflated layout roots of this package to their binding classes for the data binding
 * library. A layout resource id is first turned into a small local code from 1 to 19 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that the root view's tag is that layout's
 * expected "layout/<name>_0" string before it builds the matching binding. getLayoutId goes the
 * other way, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * turns BR ids into variable names. collectDependencies returns the mappers of three other
 * modules.
 */
package com.jallalor.yayou;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallalor.yayou.databinding.ActivityLockMusicBindingImpl;
import com.jallalor.yayou.databinding.ActivityLoginBindingImpl;
import com.jallalor.yayou.databinding.ActivityMusicDetailBindingImpl;
import com.jallalor.yayou.databinding.ActivityPayBindingImpl;
import com.jallalor.yayou.databinding.ActivityResetPwdBindingImpl;
import com.jallalor.yayou.databinding.ActivityRichTextBindingImpl;
import com.jallalor.yayou.databinding.ActivityWebviewBindingImpl;
import com.jallalor.yayou.databinding.DialogMusicListBindingImpl;
import com.jallalor.yayou.databinding.FragmentMineBindingImpl;
import com.jallalor.yayou.databinding.FragmentMusicBindingImpl;
import com.jallalor.yayou.databinding.FragmentMusicDetailBindingImpl;
import com.jallalor.yayou.databinding.FragmentMusicLyricBindingImpl;
import com.jallalor.yayou.databinding.ItemFamilyBindingImpl;
import com.jallalor.yayou.databinding.ItemMineMoreContentBindingImpl;
import com.jallalor.yayou.databinding.ItemMineMoreTitleBindingImpl;
import com.jallalor.yayou.databinding.ItemMusic3BindingImpl;
import com.jallalor.yayou.databinding.LayoutUploadViewBindingImpl;
import com.jallalor.yayou.databinding.PopListSelectBindingImpl;
import com.jallalor.yayou.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that a resource id is not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYLOCKMUSIC = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMUSICDETAIL = 3;

  private static final int LAYOUT_ACTIVITYPAY = 4;

  private static final int LAYOUT_ACTIVITYRESETPWD = 5;

  private static final int LAYOUT_ACTIVITYRICHTEXT = 6;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 7;

  private static final int LAYOUT_DIALOGMUSICLIST = 8;

  private static final int LAYOUT_FRAGMENTMINE = 9;

  private static final int LAYOUT_FRAGMENTMUSIC = 10;

  private static final int LAYOUT_FRAGMENTMUSICDETAIL = 11;

  private static final int LAYOUT_FRAGMENTMUSICLYRIC = 12;

  private static final int LAYOUT_ITEMFAMILY = 13;

  private static final int LAYOUT_ITEMMINEMORECONTENT = 14;

  private static final int LAYOUT_ITEMMINEMORETITLE = 15;

  private static final int LAYOUT_ITEMMUSIC3 = 16;

  private static final int LAYOUT_LAYOUTUPLOADVIEW = 17;

  private static final int LAYOUT_POPLISTSELECT = 18;

  private static final int LAYOUT_TOOLBAR = 19;

  /**
   * Keys are R.layout ids and values are the local codes above. The capacity of 19 matches the
   * number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each layout appears once. Adding a layout needs a constant, an entry here, a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup. Without the entry here, getDataBinder
    // returns null for it, and without the tag entry, getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.activity_lock_music, LAYOUT_ACTIVITYLOCKMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.activity_music_detail, LAYOUT_ACTIVITYMUSICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.activity_rich_text, LAYOUT_ACTIVITYRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.dialog_music_list, LAYOUT_DIALOGMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.fragment_music_detail, LAYOUT_FRAGMENTMUSICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.fragment_music_lyric, LAYOUT_FRAGMENTMUSICLYRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.item_family, LAYOUT_ITEMFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.item_mine_more_content, LAYOUT_ITEMMINEMORECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.item_mine_more_title, LAYOUT_ITEMMINEMORETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.item_music_3, LAYOUT_ITEMMUSIC3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.layout_upload_view, LAYOUT_LAYOUTUPLOADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.pop_list_select, LAYOUT_POPLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallalor.yayou.R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Returns a new binding for a single-root layout of this module, or null when layoutId is not in
   * the lookup. For a known layout, a null root tag throws RuntimeException, and any tag other
   * than the expected one throws IllegalArgumentException naming the layout. Example:
   * activity_login maps to code 2, so the view's tag must equal "layout/activity_login_0" for an
   * ActivityLoginBindingImpl to be built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means layoutId is none of the 19 layouts, so the method skips the tag check
    // and falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of layouts outside this table are never
      // checked here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOCKMUSIC: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match instead of throwing ClassCastException.
          if ("layout/activity_lock_music_0".equals(tag)) {
            return new ActivityLockMusicBindingImpl(component, view);
          }
          // Reached when the tag is non-null but different, for example the tag of another layout
          // or a suffix other than _0.
          throw new IllegalArgumentException("The tag for activity_lock_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICDETAIL: {
          if ("layout/activity_music_detail_0".equals(tag)) {
            return new ActivityMusicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPWD: {
          if ("layout/activity_reset_pwd_0".equals(tag)) {
            return new ActivityResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRICHTEXT: {
          if ("layout/activity_rich_text_0".equals(tag)) {
            return new ActivityRichTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rich_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUSICLIST: {
          if ("layout/dialog_music_list_0".equals(tag)) {
            return new DialogMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSIC: {
          if ("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICDETAIL: {
          if ("layout/fragment_music_detail_0".equals(tag)) {
            return new FragmentMusicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICLYRIC: {
          if ("layout/fragment_music_lyric_0".equals(tag)) {
            return new FragmentMusicLyricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_lyric is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILY: {
          if ("layout/item_family_0".equals(tag)) {
            return new ItemFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEMORECONTENT: {
          if ("layout/item_mine_more_content_0".equals(tag)) {
            return new ItemMineMoreContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_more_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEMORETITLE: {
          if ("layout/item_mine_more_title_0".equals(tag)) {
            return new ItemMineMoreTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_more_title is invalid. Received: " + tag);
        }
        // The layout name item_music_3 gives the tag item_music_3_0, because _0 is appended to the
        // full name and does not replace its digit.
        case  LAYOUT_ITEMMUSIC3: {
          if ("layout/item_music_3_0".equals(tag)) {
            return new ItemMusic3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPLOADVIEW: {
          if ("layout/layout_upload_view_0".equals(tag)) {
            return new LayoutUploadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_upload_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLISTSELECT: {
          if ("layout/pop_list_select_0".equals(tag)) {
            return new PopListSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_list_select is invalid. Received: " + tag);
        }
        // Each of the 19 local codes has a case, so the switch never finishes without returning or
        // throwing for a code taken from the lookup.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant. For a known layout it still requires views[0] to carry a tag and throws
   * RuntimeException if it does not. It never builds a binding, so every path returns null or
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never indexes a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module binds to multiple root views.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. Example: "layout/toolbar_0" gives
   * R.layout.toolbar, while an unknown tag such as "layout/toolbar_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same value that an unknown tag produces.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, so 1 gives "vm" and 0 gives "_all". Any other id
   * returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list is built on every call, with capacity 3 for the base adapters mapper and the two
   * module mappers that are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.briberix.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class is initialised by the JVM on the first access to sKeys, not when
   * DataBinderMapperImpl loads, so the table is filled only once convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Keys mirror the constants in BR, so a new BR id needs a matching put here, or its name
     * lookup returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Loaded lazily like InnerBrLookup, only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is the same tag string that getDataBinder compares against. This keeps the two
     * directions inverse: getLayoutId of a valid root tag returns the resource id whose case
     * accepts that tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_lock_music_0", com.jallalor.yayou.R.layout.activity_lock_music);
      sKeys.put("layout/activity_login_0", com.jallalor.yayou.R.layout.activity_login);
      sKeys.put("layout/activity_music_detail_0", com.jallalor.yayou.R.layout.activity_music_detail);
      sKeys.put("layout/activity_pay_0", com.jallalor.yayou.R.layout.activity_pay);
      sKeys.put("layout/activity_reset_pwd_0", com.jallalor.yayou.R.layout.activity_reset_pwd);
      sKeys.put("layout/activity_rich_text_0", com.jallalor.yayou.R.layout.activity_rich_text);
      sKeys.put("layout/activity_webview_0", com.jallalor.yayou.R.layout.activity_webview);
      sKeys.put("layout/dialog_music_list_0", com.jallalor.yayou.R.layout.dialog_music_list);
      sKeys.put("layout/fragment_mine_0", com.jallalor.yayou.R.layout.fragment_mine);
      sKeys.put("layout/fragment_music_0", com.jallalor.yayou.R.layout.fragment_music);
      sKeys.put("layout/fragment_music_detail_0", com.jallalor.yayou.R.layout.fragment_music_detail);
      sKeys.put("layout/fragment_music_lyric_0", com.jallalor.yayou.R.layout.fragment_music_lyric);
      sKeys.put("layout/item_family_0", com.jallalor.yayou.R.layout.item_family);
      sKeys.put("layout/item_mine_more_content_0", com.jallalor.yayou.R.layout.item_mine_more_content);
      sKeys.put("layout/item_mine_more_title_0", com.jallalor.yayou.R.layout.item_mine_more_title);
      sKeys.put("layout/item_music_3_0", com.jallalor.yayou.R.layout.item_music_3);
      sKeys.put("layout/layout_upload_view_0", com.jallalor.yayou.R.layout.layout_upload_view);
      sKeys.put("layout/pop_list_select_0", com.jallalor.yayou.R.layout.pop_list_select);
      sKeys.put("layout/toolbar_0", com.jallalor.yayou.R.layout.toolbar);
    }
  }
}
