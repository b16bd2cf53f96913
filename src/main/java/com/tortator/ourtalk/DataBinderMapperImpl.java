/*
 * Maps this app's layout resource ids to binding classes for Android data binding. The static
 * layoutCodes table turns each R.layout id into a local code from 1 to 13. getDataBinder switches
 * on that code, checks that the root view's tag names the same layout, and then builds the
 * binding. getLayoutId works the other way, from a tag back to a layout id, and
 * convertBrIdToString answers variable-name lookups. Layout ids outside the table get null or 0.
 */
package com.tortator.ourtalk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.AnimatedCardItemBindingImpl;
import app.databinding.RoomItemBindingImpl;
import app.databinding.RoomListItemBindingImpl;
import app.databinding.FriendItemBindingImpl;
import app.databinding.ItemTopicFollowerBinding;
import app.databinding.ImageItemBinding;
import app.databinding.TopicDetailBinding;
import app.databinding.TextFrameBinding;
import app.databinding.TextFrameAltBinding;
import app.databinding.GroupDetailBinding;
import app.databinding.AvatarNameCardBinding;
import app.databinding.CardDetailBinding;
import app.databinding.ImageNameBinding;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;


/**
 * Covers the thirteen layouts listed in layoutCodes. collectDependencies() names the two library mappers kept
 * alongside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout id and valued by a local code from 1 to 13. SparseIntArray.get returns 0 for
   * a missing key, so getDataBinder and getLayoutId both read 0 as a layout this mapper does not
   * bind, which means every code must stay above 0.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(13);

  static {
    layoutCodes.put(R.layout.item_list_purchase, 1);
    layoutCodes.put(R.layout.layout_profile_coming_room, 2);
    layoutCodes.put(R.layout.list_item_all_coming_room, 3);
    layoutCodes.put(R.layout.list_item_available_room, 4);
    layoutCodes.put(R.layout.list_item_calendar_channel, 5);
    layoutCodes.put(R.layout.list_item_certificate_image, 6);
    layoutCodes.put(R.layout.list_item_channel, 7);
    layoutCodes.put(R.layout.list_item_chat_in, 8);
    layoutCodes.put(R.layout.list_item_chat_out, 9);
    layoutCodes.put(R.layout.list_item_custom_room, 10);
    layoutCodes.put(R.layout.list_item_fellow, 11);
    layoutCodes.put(R.layout.list_item_following_room, 12);
    layoutCodes.put(R.layout.list_item_upload_certificate, 13);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on every call, sized for the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.dhaval2404.colorpicker.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A result of 0 means layoutId is not in layoutCodes, and the method falls through to return
    // null without touching the view.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name, and a null tag throws even for a known
      // layout.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<name>_0" for its own layout. For example,
      // R.layout.list_item_fellow gives code 11 and needs the tag "layout/list_item_fellow_0" to
      // yield an AvatarNameCardBinding. Any other tag throws an IllegalArgumentException that
      // names the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/item_list_purchase_0".equals(tag)) {
            return new AnimatedCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_purchase is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/layout_profile_coming_room_0".equals(tag)) {
            return new RoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_coming_room is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/list_item_all_coming_room_0".equals(tag)) {
            return new RoomListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_all_coming_room is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/list_item_available_room_0".equals(tag)) {
            return new FriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_available_room is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/list_item_calendar_channel_0".equals(tag)) {
            return new ItemTopicFollowerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_calendar_channel is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/list_item_certificate_image_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_certificate_image is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/list_item_channel_0".equals(tag)) {
            return new TopicDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_channel is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/list_item_chat_in_0".equals(tag)) {
            return new TextFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_in is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/list_item_chat_out_0".equals(tag)) {
            return new TextFrameAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_out is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/list_item_custom_room_0".equals(tag)) {
            return new GroupDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_custom_room is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/list_item_fellow_0".equals(tag)) {
            return new AvatarNameCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_fellow is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/list_item_following_room_0".equals(tag)) {
            return new CardDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_following_room is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/list_item_upload_certificate_0".equals(tag)) {
            return new ImageNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_upload_certificate is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutCodes, since each code from 1 to 13 either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a null tag throws. After that
    // check, null is returned for every layout and tag.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** No layout here declares a variable, so id 0, "_all", is the only name. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /** Finds the layout of a "layout/<name>_0" tag among the layouts this mapper binds, else 0. */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the seven-character "layout/" prefix and the "_0" suffix, so
      // "layout/list_item_fellow_0" becomes "list_item_fellow". That name is then read
      // reflectively as a static int field of R.layout. The guard above ensures the tag has at
      // least nine characters, so the substring bounds hold.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A layout that exists in R.layout but not in layoutCodes still gives 0.
      return layoutCodes.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }
}
