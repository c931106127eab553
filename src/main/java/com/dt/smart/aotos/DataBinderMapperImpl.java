/*
 * Picks and builds the Android data binding object for each of this module's layouts, given a
 * layout resource id and an inflated root view. A static table turns each layout resource id into
 * a dense internal id from 1 to 64. getDataBinder splits that range into blocks of 50 and hands
 * the id to one of two switch methods, which check the root view's tag before constructing the
 * binding class. getLayoutId runs the other way, turning a tag string back into a layout resource
 * id through a map that is built on first use, and convertBrIdToString names binding variable ids.
 * collectDependencies lists further mappers that sit beside this one.
 */
package com.dt.smart.aotos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.databinding.ActivityAboutAppBindingImpl;
import com.dt.smart.aotos.databinding.ActivityBaseWebBindingImpl;
import com.dt.smart.aotos.databinding.ActivityBatteryInfoBindingImpl;
import com.dt.smart.aotos.databinding.ActivityBleSearchBindingImpl;
import com.dt.smart.aotos.databinding.ActivityCreateFeedBackBindingImpl;
import com.dt.smart.aotos.databinding.ActivityDeviceAlertBindingImpl;
import com.dt.smart.aotos.databinding.ActivityDeviceBoundSettingBindingImpl;
import com.dt.smart.aotos.databinding.ActivityDeviceSettingBindingImpl;
import com.dt.smart.aotos.databinding.ActivityFaqBindingImpl;
import com.dt.smart.aotos.databinding.ActivityFeedBackBindingImpl;
import com.dt.smart.aotos.databinding.ActivityFeedBackConversationBindingImpl;
import com.dt.smart.aotos.databinding.ActivityForgetPwdBindingImpl;
import com.dt.smart.aotos.databinding.ActivityHomeBindingImpl;
import com.dt.smart.aotos.databinding.ActivityJoystickBindingImpl;
import com.dt.smart.aotos.databinding.ActivityLoginBindingImpl;
import com.dt.smart.aotos.databinding.ActivityLoginVerifyBindingImpl;
import com.dt.smart.aotos.databinding.ActivityMedalBindingImpl;
import com.dt.smart.aotos.databinding.ActivityModifyDeviceNameBindingImpl;
import com.dt.smart.aotos.databinding.ActivityModifyDevicePhotoBindingImpl;
import com.dt.smart.aotos.databinding.ActivityModifyUserPwdBindingImpl;
import com.dt.smart.aotos.databinding.ActivityNearUnlockBindingImpl;
import com.dt.smart.aotos.databinding.ActivityPdfBindingImpl;
import com.dt.smart.aotos.databinding.ActivityPwdResetBindingImpl;
import com.dt.smart.aotos.databinding.ActivityRankingBindingImpl;
import com.dt.smart.aotos.databinding.ActivityRecordChartBindingImpl;
import com.dt.smart.aotos.databinding.ActivityRegisterBindingImpl;
import com.dt.smart.aotos.databinding.ActivitySuccessRegisterBindingImpl;
import com.dt.smart.aotos.databinding.ActivityUpgradeBindingImpl;
import com.dt.smart.aotos.databinding.ActivityUserBindingImpl;
import com.dt.smart.aotos.databinding.ActivityUserInfoBindingImpl;
import com.dt.smart.aotos.databinding.DialogChooseDateBindingImpl;
import com.dt.smart.aotos.databinding.DialogChooseSpeedBindingImpl;
import com.dt.smart.aotos.databinding.DialogChooseWheelBindingImpl;
import com.dt.smart.aotos.databinding.DialogConfirmBindingImpl;
import com.dt.smart.aotos.databinding.DialogDescBindingImpl;
import com.dt.smart.aotos.databinding.DialogErrorBindingImpl;
import com.dt.smart.aotos.databinding.DialogFirmwareUpgradeBindingImpl;
import com.dt.smart.aotos.databinding.DialogMediaPickBindingImpl;
import com.dt.smart.aotos.databinding.DialogPrivacyBindingImpl;
import com.dt.smart.aotos.databinding.DialogSelfCheckBindingImpl;
import com.dt.smart.aotos.databinding.DialogWarnBindingImpl;
import com.dt.smart.aotos.databinding.FragmentDeviceBindingImpl;
import com.dt.smart.aotos.databinding.FragmentDeviceNoneBindingImpl;
import com.dt.smart.aotos.databinding.FragmentListBindingImpl;
import com.dt.smart.aotos.databinding.FragmentMeBindingImpl;
import com.dt.smart.aotos.databinding.FragmentRecordBindingImpl;
import com.dt.smart.aotos.databinding.ItemBleSearchBindingImpl;
import com.dt.smart.aotos.databinding.ItemCarDeviceBindingImpl;
import com.dt.smart.aotos.databinding.ItemDeviceAlertErrorBindingImpl;
import com.dt.smart.aotos.databinding.ItemDeviceAlertSystemBindingImpl;
import com.dt.smart.aotos.databinding.ItemDevicePhotoBindingImpl;
import com.dt.smart.aotos.databinding.ItemFaqBindingImpl;
import com.dt.smart.aotos.databinding.ItemFeedBackBindingImpl;
import com.dt.smart.aotos.databinding.ItemFeedBackPhotoBindingImpl;
import com.dt.smart.aotos.databinding.ItemFeedBackReceiveLayoutBindingImpl;
import com.dt.smart.aotos.databinding.ItemFeedBackSendLayoutBindingImpl;
import com.dt.smart.aotos.databinding.ItemMedalBindingImpl;
import com.dt.smart.aotos.databinding.ItemNoTrackRecordBindingImpl;
import com.dt.smart.aotos.databinding.ItemPhotoEditAddBindingImpl;
import com.dt.smart.aotos.databinding.ItemPhotoEditBindingImpl;
import com.dt.smart.aotos.databinding.ItemRideRankBindingImpl;
import com.dt.smart.aotos.databinding.ItemSelfCheckBindingImpl;
import com.dt.smart.aotos.databinding.LayoutEmptyBindingImpl;
import com.dt.smart.aotos.databinding.LayoutPageEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled once in a static initializer, so all
 * instances share them and lookups after class initialization only read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 64 with no gaps, and 0 is never used. A miss in
   * INTERNAL_LAYOUT_ID_LOOKUP yields 0, so 0 must stay free to be told apart from a real layout.
   * Adding a layout means taking the next number, registering it in the static block below and
   * adding a case to the switch method whose block of 50 contains it.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYBASEWEB = 2;

  private static final int LAYOUT_ACTIVITYBATTERYINFO = 3;

  private static final int LAYOUT_ACTIVITYBLESEARCH = 4;

  private static final int LAYOUT_ACTIVITYCREATEFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYDEVICEALERT = 6;

  private static final int LAYOUT_ACTIVITYDEVICEBOUNDSETTING = 7;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 8;

  private static final int LAYOUT_ACTIVITYFAQ = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACKCONVERSATION = 11;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 12;

  private static final int LAYOUT_ACTIVITYHOME = 13;

  private static final int LAYOUT_ACTIVITYJOYSTICK = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYLOGINVERIFY = 16;

  private static final int LAYOUT_ACTIVITYMEDAL = 17;

  private static final int LAYOUT_ACTIVITYMODIFYDEVICENAME = 18;

  private static final int LAYOUT_ACTIVITYMODIFYDEVICEPHOTO = 19;

  private static final int LAYOUT_ACTIVITYMODIFYUSERPWD = 20;

  private static final int LAYOUT_ACTIVITYNEARUNLOCK = 21;

  private static final int LAYOUT_ACTIVITYPDF = 22;

  private static final int LAYOUT_ACTIVITYPWDRESET = 23;

  private static final int LAYOUT_ACTIVITYRANKING = 24;

  private static final int LAYOUT_ACTIVITYRECORDCHART = 25;

  private static final int LAYOUT_ACTIVITYREGISTER = 26;

  private static final int LAYOUT_ACTIVITYSUCCESSREGISTER = 27;

  private static final int LAYOUT_ACTIVITYUPGRADE = 28;

  private static final int LAYOUT_ACTIVITYUSER = 29;

  private static final int LAYOUT_ACTIVITYUSERINFO = 30;

  /**
   * Dialog layouts take ids 31 to 41. Like every id here, each value only has to be unique and to
   * have a matching case in the switch method chosen by (id - 1) / 50.
   */
  private static final int LAYOUT_DIALOGCHOOSEDATE = 31;

  private static final int LAYOUT_DIALOGCHOOSESPEED = 32;

  private static final int LAYOUT_DIALOGCHOOSEWHEEL = 33;

  private static final int LAYOUT_DIALOGCONFIRM = 34;

  private static final int LAYOUT_DIALOGDESC = 35;

  private static final int LAYOUT_DIALOGERROR = 36;

  private static final int LAYOUT_DIALOGFIRMWAREUPGRADE = 37;

  private static final int LAYOUT_DIALOGMEDIAPICK = 38;

  private static final int LAYOUT_DIALOGPRIVACY = 39;

  private static final int LAYOUT_DIALOGSELFCHECK = 40;

  private static final int LAYOUT_DIALOGWARN = 41;

  /**
   * Fragment layouts take ids 42 to 46, all inside the first block, since (46 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTDEVICE = 42;

  private static final int LAYOUT_FRAGMENTDEVICENONE = 43;

  private static final int LAYOUT_FRAGMENTLIST = 44;

  private static final int LAYOUT_FRAGMENTME = 45;

  private static final int LAYOUT_FRAGMENTRECORD = 46;

  /**
   * Item layouts start at 47. The first four of them (47 to 50) still fall in block 0, and the
   * rest spill into block 1.
   */
  private static final int LAYOUT_ITEMBLESEARCH = 47;

  private static final int LAYOUT_ITEMCARDEVICE = 48;

  private static final int LAYOUT_ITEMDEVICEALERTERROR = 49;

  /**
   * 50 is the last id served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0. The next
   * constant gives (51 - 1) / 50 = 1 and is handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMDEVICEALERTSYSTEM = 50;

  /**
   * 51 is the first id of the second block, so its case lives in internalGetViewDataBinding1. A
   * case for it placed in internalGetViewDataBinding0 would never be reached.
   */
  private static final int LAYOUT_ITEMDEVICEPHOTO = 51;

  private static final int LAYOUT_ITEMFAQ = 52;

  private static final int LAYOUT_ITEMFEEDBACK = 53;

  private static final int LAYOUT_ITEMFEEDBACKPHOTO = 54;

  private static final int LAYOUT_ITEMFEEDBACKRECEIVELAYOUT = 55;

  private static final int LAYOUT_ITEMFEEDBACKSENDLAYOUT = 56;

  private static final int LAYOUT_ITEMMEDAL = 57;

  private static final int LAYOUT_ITEMNOTRACKRECORD = 58;

  private static final int LAYOUT_ITEMPHOTOEDIT = 59;

  private static final int LAYOUT_ITEMPHOTOEDITADD = 60;

  private static final int LAYOUT_ITEMRIDERANK = 61;

  private static final int LAYOUT_ITEMSELFCHECK = 62;

  private static final int LAYOUT_LAYOUTEMPTY = 63;

  /**
   * 64 is the highest id and the entry count both lookup tables are sized for. An id of 101 or
   * more would give (101 - 1) / 50 = 2, which getDataBinder's switch has no case for, so it would
   * return null.
   */
  private static final int LAYOUT_LAYOUTPAGEEMPTY = 64;

  /**
   * Maps a layout resource id to its internal id. SparseIntArray keeps int keys in sorted arrays
   * without boxing, and its get returns 0 for an absent key, which is why internal ids start at 1.
   * The capacity of 64 matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Each layout resource id is registered once, and put order does not matter because
    // SparseIntArray keeps keys sorted. If a layout is missing here, getDataBinder returns null
    // for it even when its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_web, LAYOUT_ACTIVITYBASEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_info, LAYOUT_ACTIVITYBATTERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_search, LAYOUT_ACTIVITYBLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_feed_back, LAYOUT_ACTIVITYCREATEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_alert, LAYOUT_ACTIVITYDEVICEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_bound_setting, LAYOUT_ACTIVITYDEVICEBOUNDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back_conversation, LAYOUT_ACTIVITYFEEDBACKCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_joystick, LAYOUT_ACTIVITYJOYSTICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_verify, LAYOUT_ACTIVITYLOGINVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal, LAYOUT_ACTIVITYMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_device_name, LAYOUT_ACTIVITYMODIFYDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_device_photo, LAYOUT_ACTIVITYMODIFYDEVICEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_user_pwd, LAYOUT_ACTIVITYMODIFYUSERPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_near_unlock, LAYOUT_ACTIVITYNEARUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pwd_reset, LAYOUT_ACTIVITYPWDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking, LAYOUT_ACTIVITYRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_chart, LAYOUT_ACTIVITYRECORDCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_success_register, LAYOUT_ACTIVITYSUCCESSREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_date, LAYOUT_DIALOGCHOOSEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_speed, LAYOUT_DIALOGCHOOSESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_wheel, LAYOUT_DIALOGCHOOSEWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_desc, LAYOUT_DIALOGDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_firmware_upgrade, LAYOUT_DIALOGFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_media_pick, LAYOUT_DIALOGMEDIAPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_self_check, LAYOUT_DIALOGSELFCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warn, LAYOUT_DIALOGWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_none, LAYOUT_FRAGMENTDEVICENONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_search, LAYOUT_ITEMBLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_device, LAYOUT_ITEMCARDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_alert_error, LAYOUT_ITEMDEVICEALERTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_alert_system, LAYOUT_ITEMDEVICEALERTSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_photo, LAYOUT_ITEMDEVICEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_back, LAYOUT_ITEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_back_photo, LAYOUT_ITEMFEEDBACKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_back_receive_layout, LAYOUT_ITEMFEEDBACKRECEIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_back_send_layout, LAYOUT_ITEMFEEDBACKSENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medal, LAYOUT_ITEMMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_track_record, LAYOUT_ITEMNOTRACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_edit, LAYOUT_ITEMPHOTOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_edit_add, LAYOUT_ITEMPHOTOEDITADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ride_rank, LAYOUT_ITEMRIDERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_check, LAYOUT_ITEMSELFCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_empty, LAYOUT_LAYOUTPAGEEMPTY);
  }

  /**
   * Handles internal ids 1 to 50. For each id, the root view's tag must equal one exact string of
   * the form "layout/<name>_0". A mismatch throws IllegalArgumentException naming the layout and
   * the tag received, so a root whose tag names another layout fails at once instead of getting a
   * binding class built for a different view tree. An id with no case falls through to the final
   * return null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases cover every constant from LAYOUT_ACTIVITYABOUTAPP (1) through
    // LAYOUT_ITEMDEVICEALERTSYSTEM (50). Splitting the 64 cases across two methods keeps each
    // method's body smaller.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTAPP: {
        // The literal sits on the left of equals, so a tag that is not a String simply compares
        // false and reaches the throw. The tag cannot be null here, because getDataBinder already
        // rejects a null tag. For example, a root tagged "layout/activity_about_app_0" gets an
        // ActivityAboutAppBindingImpl, while one tagged "layout/activity_home_0" throws.
        if ("layout/activity_about_app_0".equals(tag)) {
          return new ActivityAboutAppBindingImpl(component, view);
        }
        // The message appends the received tag through string concatenation, so a non-String tag
        // appears as its toString value. Throwing here differs from the null returned for an
        // unregistered id: null means the layout is unknown, while the exception means the layout
        // is known but the view does not match it.
        throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEWEB: {
        if ("layout/activity_base_web_0".equals(tag)) {
          return new ActivityBaseWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATTERYINFO: {
        if ("layout/activity_battery_info_0".equals(tag)) {
          return new ActivityBatteryInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLESEARCH: {
        if ("layout/activity_ble_search_0".equals(tag)) {
          return new ActivityBleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEFEEDBACK: {
        if ("layout/activity_create_feed_back_0".equals(tag)) {
          return new ActivityCreateFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEALERT: {
        if ("layout/activity_device_alert_0".equals(tag)) {
          return new ActivityDeviceAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEBOUNDSETTING: {
        if ("layout/activity_device_bound_setting_0".equals(tag)) {
          return new ActivityDeviceBoundSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_bound_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESETTING: {
        if ("layout/activity_device_setting_0".equals(tag)) {
          return new ActivityDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQ: {
        if ("layout/activity_faq_0".equals(tag)) {
          return new ActivityFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      // The tags for activity_feed_back and activity_feed_back_conversation share a prefix. equals
      // compares whole strings, so "layout/activity_feed_back_conversation_0" never satisfies this
      // case and throws if it arrives with id 10.
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKCONVERSATION: {
        if ("layout/activity_feed_back_conversation_0".equals(tag)) {
          return new ActivityFeedBackConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      // Every case keeps the same pairing: the literal tag, the binding class and the layout name
      // in the message all refer to one layout file. Renaming that file means changing all three
      // together with the static table and InnerLayoutIdLookup.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOYSTICK: {
        if ("layout/activity_joystick_0".equals(tag)) {
          return new ActivityJoystickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_joystick is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINVERIFY: {
        if ("layout/activity_login_verify_0".equals(tag)) {
          return new ActivityLoginVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDAL: {
        if ("layout/activity_medal_0".equals(tag)) {
          return new ActivityMedalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYDEVICENAME: {
        if ("layout/activity_modify_device_name_0".equals(tag)) {
          return new ActivityModifyDeviceNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_device_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYDEVICEPHOTO: {
        if ("layout/activity_modify_device_photo_0".equals(tag)) {
          return new ActivityModifyDevicePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_device_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYUSERPWD: {
        if ("layout/activity_modify_user_pwd_0".equals(tag)) {
          return new ActivityModifyUserPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_user_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEARUNLOCK: {
        if ("layout/activity_near_unlock_0".equals(tag)) {
          return new ActivityNearUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_near_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDF: {
        if ("layout/activity_pdf_0".equals(tag)) {
          return new ActivityPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPWDRESET: {
        if ("layout/activity_pwd_reset_0".equals(tag)) {
          return new ActivityPwdResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pwd_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKING: {
        if ("layout/activity_ranking_0".equals(tag)) {
          return new ActivityRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDCHART: {
        if ("layout/activity_record_chart_0".equals(tag)) {
          return new ActivityRecordChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUCCESSREGISTER: {
        if ("layout/activity_success_register_0".equals(tag)) {
          return new ActivitySuccessRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_success_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADE: {
        if ("layout/activity_upgrade_0".equals(tag)) {
          return new ActivityUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSER: {
        if ("layout/activity_user_0".equals(tag)) {
          return new ActivityUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      // Ids 31 to 41 repeat the check-then-construct shape of the activity cases. Only the tag
      // literal and the binding class change from case to case.
      case  LAYOUT_DIALOGCHOOSEDATE: {
        if ("layout/dialog_choose_date_0".equals(tag)) {
          return new DialogChooseDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSESPEED: {
        if ("layout/dialog_choose_speed_0".equals(tag)) {
          return new DialogChooseSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEWHEEL: {
        if ("layout/dialog_choose_wheel_0".equals(tag)) {
          return new DialogChooseWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRM: {
        if ("layout/dialog_confirm_0".equals(tag)) {
          return new DialogConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDESC: {
        if ("layout/dialog_desc_0".equals(tag)) {
          return new DialogDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERROR: {
        if ("layout/dialog_error_0".equals(tag)) {
          return new DialogErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFIRMWAREUPGRADE: {
        if ("layout/dialog_firmware_upgrade_0".equals(tag)) {
          return new DialogFirmwareUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_firmware_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMEDIAPICK: {
        if ("layout/dialog_media_pick_0".equals(tag)) {
          return new DialogMediaPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_media_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACY: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new DialogPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELFCHECK: {
        if ("layout/dialog_self_check_0".equals(tag)) {
          return new DialogSelfCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_self_check is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWARN: {
        if ("layout/dialog_warn_0".equals(tag)) {
          return new DialogWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warn is invalid. Received: " + tag);
      }
      // Fragment ids 42 to 46 follow the same rule. The view passed in must be the root of that
      // fragment layout, carrying its "_0" tag.
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new FragmentDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICENONE: {
        if ("layout/fragment_device_none_0".equals(tag)) {
          return new FragmentDeviceNoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_none is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORD: {
        if ("layout/fragment_record_0".equals(tag)) {
          return new FragmentRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
      }
      // Ids 47 to 50 are the last in this block. Ids 51 and above would reach the return null
      // below if passed here, but getDataBinder routes them to internalGetViewDataBinding1
      // instead.
      case  LAYOUT_ITEMBLESEARCH: {
        if ("layout/item_ble_search_0".equals(tag)) {
          return new ItemBleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDEVICE: {
        if ("layout/item_car_device_0".equals(tag)) {
          return new ItemCarDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEALERTERROR: {
        if ("layout/item_device_alert_error_0".equals(tag)) {
          return new ItemDeviceAlertErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_alert_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEALERTSYSTEM: {
        if ("layout/item_device_alert_system_0".equals(tag)) {
          return new ItemDeviceAlertSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_alert_system is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case above. getDataBinder sends only ids 1 to 50
    // here, and each of them has a case, so that path never gets here.
    return null;
  }

  /**
   * Handles internal ids 51 to 64 with the same tag check as internalGetViewDataBinding0. It runs
   * when (id - 1) / 50 equals 1, so ids up to 100 can be served here by adding cases, without
   * touching getDataBinder. Example: LAYOUT_ITEMDEVICEPHOTO is 51, and (51 - 1) / 50 = 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The first case of block 1. Its constant must stay at 51 or above, or getDataBinder would
      // send it to the other switch method, where it has no case.
      case  LAYOUT_ITEMDEVICEPHOTO: {
        if ("layout/item_device_photo_0".equals(tag)) {
          return new ItemDevicePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAQ: {
        if ("layout/item_faq_0".equals(tag)) {
          return new ItemFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACK: {
        if ("layout/item_feed_back_0".equals(tag)) {
          return new ItemFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKPHOTO: {
        if ("layout/item_feed_back_photo_0".equals(tag)) {
          return new ItemFeedBackPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back_photo is invalid. Received: " + tag);
      }
      // The receive and send feedback item layouts have separate ids (55 and 56) and separate
      // binding classes. The tag alone decides which one is built, so a receive layout root passed
      // with id 56 throws here instead of getting the send binding.
      case  LAYOUT_ITEMFEEDBACKRECEIVELAYOUT: {
        if ("layout/item_feed_back_receive_layout_0".equals(tag)) {
          return new ItemFeedBackReceiveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back_receive_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKSENDLAYOUT: {
        if ("layout/item_feed_back_send_layout_0".equals(tag)) {
          return new ItemFeedBackSendLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back_send_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDAL: {
        if ("layout/item_medal_0".equals(tag)) {
          return new ItemMedalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTRACKRECORD: {
        if ("layout/item_no_track_record_0".equals(tag)) {
          return new ItemNoTrackRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_track_record is invalid. Received: " + tag);
      }
      // The item_photo_edit (59) and item_photo_edit_add (60) tags differ only by "_add". Because
      // equals compares whole strings, "layout/item_photo_edit_0" never matches the case for 60.
      case  LAYOUT_ITEMPHOTOEDIT: {
        if ("layout/item_photo_edit_0".equals(tag)) {
          return new ItemPhotoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOEDITADD: {
        if ("layout/item_photo_edit_add_0".equals(tag)) {
          return new ItemPhotoEditAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_edit_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRIDERANK: {
        if ("layout/item_ride_rank_0".equals(tag)) {
          return new ItemRideRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ride_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELFCHECK: {
        if ("layout/item_self_check_0".equals(tag)) {
          return new ItemSelfCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_check is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTY: {
        if ("layout/layout_empty_0".equals(tag)) {
          return new LayoutEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
      }
      // 64 is the highest value INTERNAL_LAYOUT_ID_LOOKUP yields, so this is the last case any
      // current layout reaches.
      case  LAYOUT_LAYOUTPAGEEMPTY: {
        if ("layout/layout_page_empty_0".equals(tag)) {
          return new LayoutPageEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_empty is invalid. Received: " + tag);
      }
    }
    // As in the first switch method, this is reached only for an id without a case.
    // getDataBinder's routing sends only 51 to 64 here, and each of them has a case.
    return null;
  }

  /**
   * Returns the binding for a single-root layout. An unregistered resource id returns null without
   * touching the view. A registered id with a null tag throws RuntimeException. A registered id
   * with a mismatched tag throws IllegalArgumentException from the switch method. Otherwise it
   * returns the new binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test is how a missing key shows up, since SparseIntArray.get returns 0 for an absent
    // key and no internal id is 0. Example: a layout registered only in another module's mapper
    // gives 0 and returns null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the null check here and the equals test in the
      // switch method see the same object.
      final Object tag = view.getTag();
      // This check runs before either switch method. Those methods rely on it, since their only
      // null handling is the literal-first equals call.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the block: id 1 gives 0/50 = 0, id 50 gives 49/50 = 0, id 51 gives
      // 50/50 = 1, and id 64 gives 63/50 = 1. Subtracting 1 first keeps id 50 in block 0. A block
      // with no case here, such as 2, falls through to return null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * The multi-root variant. For a null or empty array it returns null. For a registered layout it
   * reads the tag of views[0] and throws if that tag is null. On every path that does not throw,
   * it returns null, and neither switch method is called.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below cannot throw a NullPointerException or an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view variant. An unregistered id gives 0 and skips
    // the tag check, so an untagged first view is accepted silently for such ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every path that does not throw, so this variant yields no binding for any layout
    // listed in this class.
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id. A null tag returns 0 at once. An unknown
   * tag also returns 0, because HashMap.get gives null and the ternary turns it into 0 instead of
   * unboxing null, which would throw NullPointerException. Example: "layout/activity_login_0"
   * returns R.layout.activity_login.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys triggers that nested class's initialization on the first
    // call. The 64-entry map is therefore built only when a tag lookup is first needed, and JVM
    // class initialization builds it once even with concurrent callers.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id: 0 gives "_all", 1 gives "item" and 2 gives "vm".
   * Any other id returns null, since SparseArray.get returns null for a missing key. The table
   * loads on first call, the same way InnerLayoutIdLookup does.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding a new instance of each of the two mappers. The caller
   * cannot rely on getting the same mapper objects twice.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below. Adding a dependency means adding a line, and
    // the list simply grows past the capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper comes from the androidx data binding library itself and is listed
    // first. The second entry is the mapper of another package's module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalrofen.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static table from binding variable id to name, used only by convertBrIdToString. Its keys
   * run 0, 1, 2 with no gaps, so the table's size must match the highest id plus one.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 is exactly the number of puts below. A new variable id means a new put
     * here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "vm");
    }
  }

  /**
   * The reverse of the tag check in the switch methods: each key is a root tag literal and each
   * value is a layout resource id. Because the map sits in its own nested class, it is built only
   * when getLayoutId first runs, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a capacity of 64 gives a resize threshold of 48.
     * The 64 puts below therefore trigger one resize to 128 buckets during initialization.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // The keys are the same literals the switch methods compare against, so changing one without
      // the other makes getLayoutId and getDataBinder disagree about a tag. Values are resource
      // ids, not internal ids, so getLayoutId's result can be passed straight to getDataBinder as
      // its layoutId.
      sKeys.put("layout/activity_about_app_0", R.layout.activity_about_app);
      sKeys.put("layout/activity_base_web_0", R.layout.activity_base_web);
      sKeys.put("layout/activity_battery_info_0", R.layout.activity_battery_info);
      sKeys.put("layout/activity_ble_search_0", R.layout.activity_ble_search);
      sKeys.put("layout/activity_create_feed_back_0", R.layout.activity_create_feed_back);
      sKeys.put("layout/activity_device_alert_0", R.layout.activity_device_alert);
      sKeys.put("layout/activity_device_bound_setting_0", R.layout.activity_device_bound_setting);
      sKeys.put("layout/activity_device_setting_0", R.layout.activity_device_setting);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_feed_back_conversation_0", R.layout.activity_feed_back_conversation);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_joystick_0", R.layout.activity_joystick);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_verify_0", R.layout.activity_login_verify);
      sKeys.put("layout/activity_medal_0", R.layout.activity_medal);
      sKeys.put("layout/activity_modify_device_name_0", R.layout.activity_modify_device_name);
      sKeys.put("layout/activity_modify_device_photo_0", R.layout.activity_modify_device_photo);
      sKeys.put("layout/activity_modify_user_pwd_0", R.layout.activity_modify_user_pwd);
      sKeys.put("layout/activity_near_unlock_0", R.layout.activity_near_unlock);
      sKeys.put("layout/activity_pdf_0", R.layout.activity_pdf);
      sKeys.put("layout/activity_pwd_reset_0", R.layout.activity_pwd_reset);
      sKeys.put("layout/activity_ranking_0", R.layout.activity_ranking);
      sKeys.put("layout/activity_record_chart_0", R.layout.activity_record_chart);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_success_register_0", R.layout.activity_success_register);
      sKeys.put("layout/activity_upgrade_0", R.layout.activity_upgrade);
      sKeys.put("layout/activity_user_0", R.layout.activity_user);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/dialog_choose_date_0", R.layout.dialog_choose_date);
      sKeys.put("layout/dialog_choose_speed_0", R.layout.dialog_choose_speed);
      sKeys.put("layout/dialog_choose_wheel_0", R.layout.dialog_choose_wheel);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_desc_0", R.layout.dialog_desc);
      sKeys.put("layout/dialog_error_0", R.layout.dialog_error);
      sKeys.put("layout/dialog_firmware_upgrade_0", R.layout.dialog_firmware_upgrade);
      sKeys.put("layout/dialog_media_pick_0", R.layout.dialog_media_pick);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_self_check_0", R.layout.dialog_self_check);
      sKeys.put("layout/dialog_warn_0", R.layout.dialog_warn);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_device_none_0", R.layout.fragment_device_none);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
      sKeys.put("layout/item_ble_search_0", R.layout.item_ble_search);
      sKeys.put("layout/item_car_device_0", R.layout.item_car_device);
      sKeys.put("layout/item_device_alert_error_0", R.layout.item_device_alert_error);
      sKeys.put("layout/item_device_alert_system_0", R.layout.item_device_alert_system);
      sKeys.put("layout/item_device_photo_0", R.layout.item_device_photo);
      sKeys.put("layout/item_faq_0", R.layout.item_faq);
      sKeys.put("layout/item_feed_back_0", R.layout.item_feed_back);
      sKeys.put("layout/item_feed_back_photo_0", R.layout.item_feed_back_photo);
      sKeys.put("layout/item_feed_back_receive_layout_0", R.layout.item_feed_back_receive_layout);
      sKeys.put("layout/item_feed_back_send_layout_0", R.layout.item_feed_back_send_layout);
      sKeys.put("layout/item_medal_0", R.layout.item_medal);
      sKeys.put("layout/item_no_track_record_0", R.layout.item_no_track_record);
      sKeys.put("layout/item_photo_edit_0", R.layout.item_photo_edit);
      sKeys.put("layout/item_photo_edit_add_0", R.layout.item_photo_edit_add);
      sKeys.put("layout/item_ride_rank_0", R.layout.item_ride_rank);
      sKeys.put("layout/item_self_check_0", R.layout.item_self_check);
      sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
      // The last of 64 entries, matching the 64 keys in INTERNAL_LAYOUT_ID_LOOKUP. Each layout
      // registered there also has its tag here, so getLayoutId and getDataBinder cover the same
      // set of layouts.
      sKeys.put("layout/layout_page_empty_0", R.layout.layout_page_empty);
    }
  }
}
