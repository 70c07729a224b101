/*
 * Lists the int identifiers of layout resources, one static field per layout, each with the 0x7f0d
 * prefix. The names fall into prefix groups (activity_, dialog_, fragment_, item_, layout_ and a
 * few others), and the values rise in that alphabetical order. There are no methods, and the
 * private constructor leaves the static fields as the only entry point.
 */
package com.rentera.app;

public final class R$layout {
  /**
   * The first layout entry has index 0x001c, which is 28.
   */
  public static int activity_carefully_selected_ringtone = 0x7f0d001c;

  public static int activity_carefully_selected_video_ringtone = 0x7f0d001d;

  public static int activity_carefully_selected_wallpaper = 0x7f0d001e;

  public static int activity_dynamic_shortcut = 0x7f0d001f;

  public static int activity_home = 0x7f0d0020;

  public static int activity_html = 0x7f0d0021;

  public static int activity_login = 0x7f0d0022;

  public static int activity_main = 0x7f0d0023;

  public static int activity_make = 0x7f0d0024;

  /**
   * The index skips from 0x0024 (activity_make) to 0x0026 here. Neighbouring names do not imply
   * neighbouring values.
   */
  public static int activity_report = 0x7f0d0026;

  public static int activity_setting = 0x7f0d0027;

  public static int activity_splash = 0x7f0d0028;

  public static int activity_trim_audio = 0x7f0d0029;

  public static int activity_video_detail = 0x7f0d002a;

  public static int activity_wallpaper_detail = 0x7f0d002b;

  /**
   * The dialog_ group starts at index 0x0044 (68) and runs without gaps to 0x0060 (96).
   */
  public static int dialog_auto_rob_hb = 0x7f0d0044;

  public static int dialog_common = 0x7f0d0045;

  public static int dialog_common_rule = 0x7f0d0046;

  public static int dialog_confirm_delete_audio = 0x7f0d0047;

  public static int dialog_contact = 0x7f0d0048;

  public static int dialog_external_red_packet = 0x7f0d0049;

  public static int dialog_loading = 0x7f0d004a;

  public static int dialog_loading_cash = 0x7f0d004b;

  public static int dialog_login = 0x7f0d004c;

  public static int dialog_login_tips = 0x7f0d004d;

  public static int dialog_money_exceed = 0x7f0d004e;

  public static int dialog_net_error = 0x7f0d004f;

  public static int dialog_new_comers_cash_out_progress = 0x7f0d0050;

  public static int dialog_new_user_666 = 0x7f0d0051;

  public static int dialog_no_ad = 0x7f0d0052;

  public static int dialog_no_ad_again = 0x7f0d0053;

  public static int dialog_permission_acquire = 0x7f0d0054;

  public static int dialog_permission_denied = 0x7f0d0055;

  public static int dialog_permission_rational_float = 0x7f0d0056;

  public static int dialog_privacy = 0x7f0d0057;

  public static int dialog_real_cash_out_success = 0x7f0d0058;

  public static int dialog_receive_hb = 0x7f0d0059;

  public static int dialog_red_packet = 0x7f0d005a;

  public static int dialog_set_ringtone_confirm = 0x7f0d005b;

  public static int dialog_setting_ring_permission = 0x7f0d005c;

  public static int dialog_setting_success = 0x7f0d005d;

  public static int dialog_settings = 0x7f0d005e;

  public static int dialog_trim_audio_name_as = 0x7f0d005f;

  public static int dialog_trim_audio_save_success = 0x7f0d0060;

  /**
   * The fragment_ group begins at 0x006c (108), a jump of 12 after the last dialog entry.
   */
  public static int fragment_carefully_selected = 0x7f0d006c;

  public static int fragment_edit = 0x7f0d006d;

  public static int fragment_img_list = 0x7f0d006e;

  public static int fragment_mine = 0x7f0d006f;

  public static int fragment_red_packet_group = 0x7f0d0070;

  public static int fragment_red_packet_group_list_new = 0x7f0d0071;

  public static int fragment_ringtone = 0x7f0d0072;

  public static int fragment_ringtone_list = 0x7f0d0073;

  public static int fragment_video_get_call = 0x7f0d0074;

  public static int fragment_wallpaper = 0x7f0d0075;

  public static int item_carefully_selected_recycler_item = 0x7f0d0079;

  public static int item_carefully_selected_recycler_tail = 0x7f0d007a;

  public static int item_carefully_selected_ringtone_top = 0x7f0d007b;

  public static int item_cash_out = 0x7f0d007c;

  public static int item_cash_out_money = 0x7f0d007d;

  public static int item_cash_out_money_new = 0x7f0d007e;

  public static int item_ecpm_tips = 0x7f0d0080;

  public static int item_main_tab = 0x7f0d0081;

  public static int item_ringtone_list_ad = 0x7f0d0082;

  public static int item_ringtone_list_tail = 0x7f0d0083;

  public static int item_test = 0x7f0d0084;

  public static int item_video_detail = 0x7f0d0085;

  public static int item_wallpaper_detail = 0x7f0d0086;

  public static int item_wallpaper_list = 0x7f0d0087;

  public static int item_wallpaper_list_ad = 0x7f0d0088;

  public static int item_welcome = 0x7f0d0089;

  public static int item_works_ringtone = 0x7f0d008a;

  /**
   * The index jumps from 0x008a (138) to 0x0128 (296) here, a gap of 158.
   */
  public static int layout_auto_rob_hb = 0x7f0d0128;

  public static int layout_custom_toast = 0x7f0d0129;

  public static int layout_error_default = 0x7f0d012a;

  public static int layout_loading_default = 0x7f0d012b;

  public static int layout_test = 0x7f0d0130;

  /**
   * The red_packet_group_ layouts occupy 0x0177 to 0x017c (375 to 380), six consecutive entries.
   */
  public static int red_packet_group_item_feed = 0x7f0d0177;

  public static int red_packet_group_item_red_packet = 0x7f0d0178;

  public static int red_packet_group_item_system = 0x7f0d0179;

  public static int red_packet_group_item_text = 0x7f0d017a;

  public static int red_packet_group_item_text_mine = 0x7f0d017b;

  public static int red_packet_group_list_item = 0x7f0d017c;

  public static int video_footer = 0x7f0d018e;

  public static int view_watch_reward_ad_tips = 0x7f0d018f;

  /**
   * This is the last and highest layout value, 0x7f0d0190, with index 400.
   */
  public static int watch_full_ad_guide = 0x7f0d0190;

  /**
   * Private constructor: the class exists only to hold these static ints and is never
   * instantiated.
   */
  private R$layout() {}
}
