/*
 * Turns Android layout resource ids and root-view tags into concrete ViewDataBinding objects for
 * the AndroidX data binding library. A static SparseIntArray first maps each R.layout id to a
 * small local constant from 1 to 44. getDataBinder switches on that constant, then compares the
 * root view's tag string to decide which binding class to build; two layouts get an sw600dp
 * variant this way. getLayoutId does the reverse lookup from a tag string to an R.layout id, and
 * convertBrIdToString maps binding-variable ids to their names. collectDependencies returns the
 * library's base adapters mapper alongside this one. Static initializers fill every table when the
 * class loads, and the methods shown only read them.
 */
package com.jalvitro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.databinding.ActivityPasswordInputBindingImpl;
import com.jalvitro.databinding.ActivitySettingsWidgetBindingImpl;
import com.jalvitro.databinding.ActivityTodoBindingImpl;
import com.jalvitro.databinding.ActivityTodoBindingSw600dpImpl;
import com.jalvitro.databinding.BottomSheetPasswordLockBindingImpl;
import com.jalvitro.databinding.BottomSheetPasswordLockBindingSw600dpImpl;
import com.jalvitro.databinding.FragmentSettingsBindingImpl;
import com.jalvitro.databinding.ItemCenterButtonBindingImpl;
import com.jalvitro.databinding.ItemColorGridBindingImpl;
import com.jalvitro.databinding.ItemColorKeyboardAccBindingImpl;
import com.jalvitro.databinding.ItemColorOrderBindingImpl;
import com.jalvitro.databinding.ItemColorSearchAllBindingImpl;
import com.jalvitro.databinding.ItemColorSearchBindingImpl;
import com.jalvitro.databinding.ItemColorSelectBindingImpl;
import com.jalvitro.databinding.ItemCommonArrowBindingImpl;
import com.jalvitro.databinding.ItemCommonBlankBindingImpl;
import com.jalvitro.databinding.ItemCommonCheckBindingImpl;
import com.jalvitro.databinding.ItemCommonInputBindingImpl;
import com.jalvitro.databinding.ItemCommonLabelBindingImpl;
import com.jalvitro.databinding.ItemCommonLabelRectBindingImpl;
import com.jalvitro.databinding.ItemCommonRadioBindingImpl;
import com.jalvitro.databinding.ItemCommonSectionBindingImpl;
import com.jalvitro.databinding.ItemCommonSeparatorBindingImpl;
import com.jalvitro.databinding.ItemCommonSwitchBindingImpl;
import com.jalvitro.databinding.ItemCommonTextBindingImpl;
import com.jalvitro.databinding.ItemCommonTextBoxBindingImpl;
import com.jalvitro.databinding.ItemGroupSectionHeaderBindingImpl;
import com.jalvitro.databinding.ItemGroupSidebarBindingImpl;
import com.jalvitro.databinding.ItemGroupTabBindingImpl;
import com.jalvitro.databinding.ItemIconLabelBindingImpl;
import com.jalvitro.databinding.ItemLicenseBindingImpl;
import com.jalvitro.databinding.ItemPopupGroupListBindingImpl;
import com.jalvitro.databinding.ItemRepeatListBindingImpl;
import com.jalvitro.databinding.ItemRepeatMonthdayBindingImpl;
import com.jalvitro.databinding.ItemRepeatWeekdayBindingImpl;
import com.jalvitro.databinding.ItemSettingGroupNameListBindingImpl;
import com.jalvitro.databinding.ItemSettingSigninBindingImpl;
import com.jalvitro.databinding.ItemSortConditionBindingImpl;
import com.jalvitro.databinding.ItemTaskBindingImpl;
import com.jalvitro.databinding.ItemTwoButtonBindingImpl;
import com.jalvitro.databinding.LayoutAdBannerBindingImpl;
import com.jalvitro.databinding.PopupAlarmPickerBindingImpl;
import com.jalvitro.databinding.PopupCalendarPickerBindingImpl;
import com.jalvitro.databinding.PopupColorPickerBindingImpl;
import com.jalvitro.databinding.PopupRepeatYearlyPickerBindingImpl;
import com.jalvitro.databinding.PopupSearchOptionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module's layouts. It keeps no instance state, so any number of
 * instances behave the same, and every lookup goes through the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder therefore reads 0 as "not one of this module's layouts". A new layout needs a
   * fresh positive constant, a lookup entry and a switch case.
   */
  public static final int LAYOUT_ACTIVITYPASSWORDINPUT = 1;

  public static final int LAYOUT_ACTIVITYSETTINGSWIDGET = 2;

  /**
   * One local id covers activity_todo in both the default and sw600dp folders. The folder is told
   * apart later by the view tag, not by this constant.
   */
  public static final int LAYOUT_ACTIVITYTODO = 3;

  /**
   * Like activity_todo, bottom_sheet_password_lock has default and sw600dp variants that share
   * this single local id.
   */
  public static final int LAYOUT_BOTTOMSHEETPASSWORDLOCK = 4;

  public static final int LAYOUT_FRAGMENTSETTINGS = 5;

  public static final int LAYOUT_ITEMCENTERBUTTON = 6;

  public static final int LAYOUT_ITEMCOLORGRID = 7;

  public static final int LAYOUT_ITEMCOLORKEYBOARDACC = 8;

  public static final int LAYOUT_ITEMCOLORORDER = 9;

  public static final int LAYOUT_ITEMCOLORSEARCH = 10;

  public static final int LAYOUT_ITEMCOLORSEARCHALL = 11;

  public static final int LAYOUT_ITEMCOLORSELECT = 12;

  public static final int LAYOUT_ITEMCOMMONARROW = 13;

  public static final int LAYOUT_ITEMCOMMONBLANK = 14;

  public static final int LAYOUT_ITEMCOMMONCHECK = 15;

  public static final int LAYOUT_ITEMCOMMONINPUT = 16;

  public static final int LAYOUT_ITEMCOMMONLABEL = 17;

  public static final int LAYOUT_ITEMCOMMONLABELRECT = 18;

  public static final int LAYOUT_ITEMCOMMONRADIO = 19;

  public static final int LAYOUT_ITEMCOMMONSECTION = 20;

  public static final int LAYOUT_ITEMCOMMONSEPARATOR = 21;

  public static final int LAYOUT_ITEMCOMMONSWITCH = 22;

  public static final int LAYOUT_ITEMCOMMONTEXT = 23;

  public static final int LAYOUT_ITEMCOMMONTEXTBOX = 24;

  public static final int LAYOUT_ITEMGROUPSECTIONHEADER = 25;

  public static final int LAYOUT_ITEMGROUPSIDEBAR = 26;

  public static final int LAYOUT_ITEMGROUPTAB = 27;

  public static final int LAYOUT_ITEMICONLABEL = 28;

  public static final int LAYOUT_ITEMLICENSE = 29;

  public static final int LAYOUT_ITEMPOPUPGROUPLIST = 30;

  public static final int LAYOUT_ITEMREPEATLIST = 31;

  public static final int LAYOUT_ITEMREPEATMONTHDAY = 32;

  public static final int LAYOUT_ITEMREPEATWEEKDAY = 33;

  public static final int LAYOUT_ITEMSETTINGGROUPNAMELIST = 34;

  public static final int LAYOUT_ITEMSETTINGSIGNIN = 35;

  public static final int LAYOUT_ITEMSORTCONDITION = 36;

  public static final int LAYOUT_ITEMTASK = 37;

  public static final int LAYOUT_ITEMTWOBUTTON = 38;

  public static final int LAYOUT_LAYOUTADBANNER = 39;

  public static final int LAYOUT_POPUPALARMPICKER = 40;

  public static final int LAYOUT_POPUPCALENDARPICKER = 41;

  public static final int LAYOUT_POPUPCOLORPICKER = 42;

  public static final int LAYOUT_POPUPREPEATYEARLYPICKER = 43;

  public static final int LAYOUT_POPUPSEARCHOPTIONS = 44;

  /**
   * Maps an R.layout id to a local constant. The initial capacity of 44 equals the number of
   * entries put below, though SparseIntArray would grow past it anyway.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each key is the resource id from R.layout and each value one of the constants above. A
    // layout left out of this block makes getDataBinder return null for it, even if a switch case
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_input, LAYOUT_ACTIVITYPASSWORDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_widget, LAYOUT_ACTIVITYSETTINGSWIDGET);
    // activity_todo needs only one entry here because both of its folders share a single resource
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo, LAYOUT_ACTIVITYTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_password_lock, LAYOUT_BOTTOMSHEETPASSWORDLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_center_button, LAYOUT_ITEMCENTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_grid, LAYOUT_ITEMCOLORGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_keyboard_acc, LAYOUT_ITEMCOLORKEYBOARDACC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_order, LAYOUT_ITEMCOLORORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_search, LAYOUT_ITEMCOLORSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_search_all, LAYOUT_ITEMCOLORSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_select, LAYOUT_ITEMCOLORSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_arrow, LAYOUT_ITEMCOMMONARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_blank, LAYOUT_ITEMCOMMONBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_check, LAYOUT_ITEMCOMMONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_input, LAYOUT_ITEMCOMMONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_label, LAYOUT_ITEMCOMMONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_label_rect, LAYOUT_ITEMCOMMONLABELRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_radio, LAYOUT_ITEMCOMMONRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_section, LAYOUT_ITEMCOMMONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_separator, LAYOUT_ITEMCOMMONSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_switch, LAYOUT_ITEMCOMMONSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_text, LAYOUT_ITEMCOMMONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_text_box, LAYOUT_ITEMCOMMONTEXTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_section_header, LAYOUT_ITEMGROUPSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_sidebar, LAYOUT_ITEMGROUPSIDEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_tab, LAYOUT_ITEMGROUPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_label, LAYOUT_ITEMICONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_license, LAYOUT_ITEMLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_group_list, LAYOUT_ITEMPOPUPGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repeat_list, LAYOUT_ITEMREPEATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repeat_monthday, LAYOUT_ITEMREPEATMONTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repeat_weekday, LAYOUT_ITEMREPEATWEEKDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_group_name_list, LAYOUT_ITEMSETTINGGROUPNAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_signin, LAYOUT_ITEMSETTINGSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_condition, LAYOUT_ITEMSORTCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_two_button, LAYOUT_ITEMTWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_banner, LAYOUT_LAYOUTADBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_alarm_picker, LAYOUT_POPUPALARMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_calendar_picker, LAYOUT_POPUPCALENDARPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_color_picker, LAYOUT_POPUPCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_repeat_yearly_picker, LAYOUT_POPUPREPEATYEARLYPICKER);
    // Last of the 44 entries, matching the highest constant and the capacity given above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_search_options, LAYOUT_POPUPSEARCHOPTIONS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that was never put in the table, the SparseIntArray default of 0 comes back,
    // and the guard below skips straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout folder and file, in the form "folder/name_0". This
      // check runs only after the id is known to belong here, so views from other modules are
      // never tag-checked.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a folder variant, so this fails
      // with an unchecked exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds one binding class, or more than one where the layout exists in several
      // folders. An unexpected tag in any case ends in an IllegalArgumentException that includes
      // the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPASSWORDINPUT: {
          // The string literal is the receiver of equals, so a tag that is not a String simply
          // fails to match instead of throwing a ClassCastException.
          if("layout/activity_password_input_0".equals(tag)) {
            return new ActivityPasswordInputBindingImpl(component, view);
          }
          // This is reached when the view has a tag but it names a different layout or folder. The
          // message shows the tag received to make the mismatch easy to trace.
          throw new IllegalArgumentException("The tag for activity_password_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSWIDGET: {
          if("layout/activity_settings_widget_0".equals(tag)) {
            return new ActivitySettingsWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_widget is invalid. Received: " + tag);
        }
        // Two folder variants share this case. Each test is an exact string match, so the order of
        // the two ifs does not change the result.
        case  LAYOUT_ACTIVITYTODO: {
          // A root from layout-sw600dp/activity_todo gets the Sw600dp binding class, which belongs
          // to that folder's view tree.
          if("layout-sw600dp/activity_todo_0".equals(tag)) {
            return new ActivityTodoBindingSw600dpImpl(component, view);
          }
          // The default-folder root of activity_todo gets the plain binding class.
          if("layout/activity_todo_0".equals(tag)) {
            return new ActivityTodoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo is invalid. Received: " + tag);
        }
        // Built the same way as activity_todo: the sw600dp tag picks the Sw600dp binding and the
        // default tag picks the plain one.
        case  LAYOUT_BOTTOMSHEETPASSWORDLOCK: {
          // Tag string for the sw600dp copy of bottom_sheet_password_lock. It must match the key
          // put in InnerLayoutIdLookup for getLayoutId to agree.
          if("layout-sw600dp/bottom_sheet_password_lock_0".equals(tag)) {
            return new BottomSheetPasswordLockBindingSw600dpImpl(component, view);
          }
          // Default-folder variant of bottom_sheet_password_lock.
          if("layout/bottom_sheet_password_lock_0".equals(tag)) {
            return new BottomSheetPasswordLockBindingImpl(component, view);
          }
          // Neither known folder tag matched, so the call fails instead of guessing a variant.
          throw new IllegalArgumentException("The tag for bottom_sheet_password_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCENTERBUTTON: {
          if("layout/item_center_button_0".equals(tag)) {
            return new ItemCenterButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_center_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORGRID: {
          if("layout/item_color_grid_0".equals(tag)) {
            return new ItemColorGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORKEYBOARDACC: {
          if("layout/item_color_keyboard_acc_0".equals(tag)) {
            return new ItemColorKeyboardAccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_keyboard_acc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORORDER: {
          if("layout/item_color_order_0".equals(tag)) {
            return new ItemColorOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORSEARCH: {
          if("layout/item_color_search_0".equals(tag)) {
            return new ItemColorSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORSEARCHALL: {
          if("layout/item_color_search_all_0".equals(tag)) {
            return new ItemColorSearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_search_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORSELECT: {
          if("layout/item_color_select_0".equals(tag)) {
            return new ItemColorSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONARROW: {
          if("layout/item_common_arrow_0".equals(tag)) {
            return new ItemCommonArrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_arrow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONBLANK: {
          if("layout/item_common_blank_0".equals(tag)) {
            return new ItemCommonBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONCHECK: {
          if("layout/item_common_check_0".equals(tag)) {
            return new ItemCommonCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONINPUT: {
          if("layout/item_common_input_0".equals(tag)) {
            return new ItemCommonInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONLABEL: {
          if("layout/item_common_label_0".equals(tag)) {
            return new ItemCommonLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONLABELRECT: {
          if("layout/item_common_label_rect_0".equals(tag)) {
            return new ItemCommonLabelRectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_label_rect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONRADIO: {
          if("layout/item_common_radio_0".equals(tag)) {
            return new ItemCommonRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSECTION: {
          if("layout/item_common_section_0".equals(tag)) {
            return new ItemCommonSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSEPARATOR: {
          if("layout/item_common_separator_0".equals(tag)) {
            return new ItemCommonSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSWITCH: {
          if("layout/item_common_switch_0".equals(tag)) {
            return new ItemCommonSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONTEXT: {
          if("layout/item_common_text_0".equals(tag)) {
            return new ItemCommonTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONTEXTBOX: {
          if("layout/item_common_text_box_0".equals(tag)) {
            return new ItemCommonTextBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_text_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPSECTIONHEADER: {
          if("layout/item_group_section_header_0".equals(tag)) {
            return new ItemGroupSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPSIDEBAR: {
          if("layout/item_group_sidebar_0".equals(tag)) {
            return new ItemGroupSidebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_sidebar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPTAB: {
          if("layout/item_group_tab_0".equals(tag)) {
            return new ItemGroupTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICONLABEL: {
          if("layout/item_icon_label_0".equals(tag)) {
            return new ItemIconLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLICENSE: {
          if("layout/item_license_0".equals(tag)) {
            return new ItemLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUPGROUPLIST: {
          if("layout/item_popup_group_list_0".equals(tag)) {
            return new ItemPopupGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popup_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPEATLIST: {
          if("layout/item_repeat_list_0".equals(tag)) {
            return new ItemRepeatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repeat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPEATMONTHDAY: {
          if("layout/item_repeat_monthday_0".equals(tag)) {
            return new ItemRepeatMonthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repeat_monthday is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPEATWEEKDAY: {
          if("layout/item_repeat_weekday_0".equals(tag)) {
            return new ItemRepeatWeekdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repeat_weekday is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGGROUPNAMELIST: {
          if("layout/item_setting_group_name_list_0".equals(tag)) {
            return new ItemSettingGroupNameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_group_name_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSIGNIN: {
          if("layout/item_setting_signin_0".equals(tag)) {
            return new ItemSettingSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTCONDITION: {
          if("layout/item_sort_condition_0".equals(tag)) {
            return new ItemSortConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_condition is invalid. Received: " + tag);
        }
        // item_task follows the single-folder pattern that most cases share: one exact tag, one
        // binding class, otherwise an exception.
        case  LAYOUT_ITEMTASK: {
          if("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWOBUTTON: {
          if("layout/item_two_button_0".equals(tag)) {
            return new ItemTwoButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADBANNER: {
          if("layout/layout_ad_banner_0".equals(tag)) {
            return new LayoutAdBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ad_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPALARMPICKER: {
          if("layout/popup_alarm_picker_0".equals(tag)) {
            return new PopupAlarmPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_alarm_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCALENDARPICKER: {
          if("layout/popup_calendar_picker_0".equals(tag)) {
            return new PopupCalendarPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_calendar_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCOLORPICKER: {
          if("layout/popup_color_picker_0".equals(tag)) {
            return new PopupColorPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_color_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPREPEATYEARLYPICKER: {
          if("layout/popup_repeat_yearly_picker_0".equals(tag)) {
            return new PopupRepeatYearlyPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_repeat_yearly_picker is invalid. Received: " + tag);
        }
        // Last case. It maps to the highest local id, 44, and shows where a new layout's case
        // would go.
        case  LAYOUT_POPUPSEARCHOPTIONS: {
          if("layout/popup_search_options_0".equals(tag)) {
            return new PopupSearchOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_search_options is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id is not handled by this mapper.
    // The switch has a case for every constant from 1 to 44, and each case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view method, and unknown ids give 0 the same way.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // The first view must carry a tag once the layout is known, just as in the single-view
      // method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this module has a case here, so a known id with a tagged first view falls
      // through to null.
      switch(localizedLayoutId) {
      }
    }
    // Null covers both unknown layout ids and known ids that have no multi-view case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup, so a missing tag and an unknown tag give the
    // same answer.
    if (tag == null) {
      return 0;
    }
    // Example: both "layout-sw600dp/activity_todo_0" and "layout/activity_todo_0" return
    // R.layout.activity_todo. An unknown string gives null, which is turned into 0 below rather
    // than being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, which would otherwise throw a
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 35 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call, so callers should not count on getting the same
    // object twice.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding-variable ids to their names, held in a SparseArray because the keys are
   * small dense integers.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 36 equals the 36 entries put below, ids 0 to 35.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Id 0 is the entry named "_all".
      sKeys.put(0, "_all");
      // Names appear in alphabetical order. Their ids are their positions in that order, so
      // inserting a name in the middle would shift every id after it.
      sKeys.put(1, "boldDivider");
      sKeys.put(2, "buttonText");
      sKeys.put(3, "checked");
      sKeys.put(4, "closeListener");
      sKeys.put(5, "desc");
      sKeys.put(6, "dimm");
      sKeys.put(7, "doBack");
      sKeys.put(8, "extraTitle");
      // "extraTitle" and "extra_title" are different strings, so each has its own id. Neither one
      // stands in for the other in a lookup.
      sKeys.put(9, "extra_title");
      sKeys.put(10, "fontsLoader");
      sKeys.put(11, "group");
      sKeys.put(12, "groupsViewModel");
      sKeys.put(13, "highlight");
      sKeys.put(14, "highlightDesc");
      sKeys.put(15, "highlightExtraTitle");
      sKeys.put(16, "isDoneTaskMode");
      sKeys.put(17, "isEnabled");
      sKeys.put(18, "isOn");
      sKeys.put(19, "isTrashMode");
      sKeys.put(20, "lastItem");
      // "layout_height" is stored as a variable name in its own right, with id 21, like every
      // other entry.
      sKeys.put(21, "layout_height");
      sKeys.put(22, "listener");
      sKeys.put(23, "message");
      sKeys.put(24, "optionListener");
      sKeys.put(25, "optionMenuText");
      sKeys.put(26, "popupType");
      sKeys.put(27, "repeat");
      sKeys.put(28, "showCompletedDate");
      sKeys.put(29, "showDivider");
      sKeys.put(30, "showGroup");
      sKeys.put(31, "task");
      sKeys.put(32, "tasksViewModel");
      sKeys.put(33, "text");
      sKeys.put(34, "themeUtil");
      // Last entry, id 35, the highest id convertBrIdToString can resolve.
      sKeys.put(35, "title");
    }
  }

  /**
   * Reverse table from root-view tag strings to R.layout ids, read by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 46 is the 44 layouts plus the extra sw600dp tags for activity_todo and
     * bottom_sheet_password_lock.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key has the same form as a tag tested in getDataBinder: the folder, a slash, the
      // layout name and "_0".
      sKeys.put("layout/activity_password_input_0", R.layout.activity_password_input);
      sKeys.put("layout/activity_settings_widget_0", R.layout.activity_settings_widget);
      // Two tags map to the same resource id here. This is the one place the table is many-to-one,
      // so one R.layout id can come from either folder.
      sKeys.put("layout-sw600dp/activity_todo_0", R.layout.activity_todo);
      sKeys.put("layout/activity_todo_0", R.layout.activity_todo);
      // The sw600dp tag of bottom_sheet_password_lock resolves to the same id as its
      // default-folder tag on the next line.
      sKeys.put("layout-sw600dp/bottom_sheet_password_lock_0", R.layout.bottom_sheet_password_lock);
      sKeys.put("layout/bottom_sheet_password_lock_0", R.layout.bottom_sheet_password_lock);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/item_center_button_0", R.layout.item_center_button);
      sKeys.put("layout/item_color_grid_0", R.layout.item_color_grid);
      sKeys.put("layout/item_color_keyboard_acc_0", R.layout.item_color_keyboard_acc);
      sKeys.put("layout/item_color_order_0", R.layout.item_color_order);
      sKeys.put("layout/item_color_search_0", R.layout.item_color_search);
      sKeys.put("layout/item_color_search_all_0", R.layout.item_color_search_all);
      sKeys.put("layout/item_color_select_0", R.layout.item_color_select);
      sKeys.put("layout/item_common_arrow_0", R.layout.item_common_arrow);
      sKeys.put("layout/item_common_blank_0", R.layout.item_common_blank);
      sKeys.put("layout/item_common_check_0", R.layout.item_common_check);
      sKeys.put("layout/item_common_input_0", R.layout.item_common_input);
      sKeys.put("layout/item_common_label_0", R.layout.item_common_label);
      sKeys.put("layout/item_common_label_rect_0", R.layout.item_common_label_rect);
      sKeys.put("layout/item_common_radio_0", R.layout.item_common_radio);
      sKeys.put("layout/item_common_section_0", R.layout.item_common_section);
      sKeys.put("layout/item_common_separator_0", R.layout.item_common_separator);
      sKeys.put("layout/item_common_switch_0", R.layout.item_common_switch);
      sKeys.put("layout/item_common_text_0", R.layout.item_common_text);
      sKeys.put("layout/item_common_text_box_0", R.layout.item_common_text_box);
      sKeys.put("layout/item_group_section_header_0", R.layout.item_group_section_header);
      sKeys.put("layout/item_group_sidebar_0", R.layout.item_group_sidebar);
      sKeys.put("layout/item_group_tab_0", R.layout.item_group_tab);
      sKeys.put("layout/item_icon_label_0", R.layout.item_icon_label);
      sKeys.put("layout/item_license_0", R.layout.item_license);
      sKeys.put("layout/item_popup_group_list_0", R.layout.item_popup_group_list);
      sKeys.put("layout/item_repeat_list_0", R.layout.item_repeat_list);
      sKeys.put("layout/item_repeat_monthday_0", R.layout.item_repeat_monthday);
      sKeys.put("layout/item_repeat_weekday_0", R.layout.item_repeat_weekday);
      sKeys.put("layout/item_setting_group_name_list_0", R.layout.item_setting_group_name_list);
      sKeys.put("layout/item_setting_signin_0", R.layout.item_setting_signin);
      sKeys.put("layout/item_sort_condition_0", R.layout.item_sort_condition);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/item_two_button_0", R.layout.item_two_button);
      sKeys.put("layout/layout_ad_banner_0", R.layout.layout_ad_banner);
      sKeys.put("layout/popup_alarm_picker_0", R.layout.popup_alarm_picker);
      sKeys.put("layout/popup_calendar_picker_0", R.layout.popup_calendar_picker);
      sKeys.put("layout/popup_color_picker_0", R.layout.popup_color_picker);
      sKeys.put("layout/popup_repeat_yearly_picker_0", R.layout.popup_repeat_yearly_picker);
      // Last of the 46 keys, matching the last case in getDataBinder.
      sKeys.put("layout/popup_search_options_0", R.layout.popup_search_options);
    }
  }
}
