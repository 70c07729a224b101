/*
 * Holds int identifiers for mipmap (image) resources, one static field each, all under the prefix
 * 0x7f0f with indexes starting at 0. Values rise with the alphabetical names and skip a few
 * numbers. The class has no methods, and its private constructor rules out instances.
 */
package com.rentera.app;

public final class R$mipmap {
  /**
   * The entry index here is 0, but the full value is 0x7f0f0000, not zero. A check that treats 0
   * as "no resource" still accepts this field.
   */
  public static int bg_auto_rob_hb = 0x7f0f0000;

  public static int bg_btn_auto_rob_hb = 0x7f0f0001;

  public static int bg_carefully_selected_bottom = 0x7f0f0002;

  public static int bg_carefully_selected_center = 0x7f0f0003;

  public static int bg_carefully_selected_top = 0x7f0f0004;

  public static int bg_dialog_new_user_666 = 0x7f0f0005;

  public static int bg_dialog_receive_hb = 0x7f0f0006;

  public static int bg_dialog_red_packet = 0x7f0f0007;

  public static int bg_external_red_packet = 0x7f0f0008;

  public static int bg_home_top = 0x7f0f0009;

  public static int bg_mime_more = 0x7f0f000a;

  public static int cashout_success_wx = 0x7f0f000b;

  /**
   * common_nav_back is a mipmap and differs from the drawable named common_navi_back. The two have
   * separate values in separate classes.
   */
  public static int common_nav_back = 0x7f0f000c;

  public static int dialog_common_rule_close = 0x7f0f000d;

  public static int dialog_login_bg = 0x7f0f000e;

  public static int dialog_login_close = 0x7f0f000f;

  public static int dialog_new_comers_cash_out_finish_progress_title = 0x7f0f0010;

  public static int dialog_new_comers_cash_out_progress_title = 0x7f0f0011;

  public static int dialog_setting_arrow = 0x7f0f0012;

  public static int dialog_setting_bg = 0x7f0f0013;

  public static int ic_launcher = 0x7f0f0014;

  public static int icon_arrow_login = 0x7f0f0015;

  public static int icon_arrow_right = 0x7f0f0016;

  public static int icon_arrow_right_18_28 = 0x7f0f0017;

  public static int icon_arrow_right_blue = 0x7f0f0018;

  public static int icon_arrow_right_double = 0x7f0f0019;

  public static int icon_arrow_right_yellow = 0x7f0f001a;

  public static int icon_auto_rob_hb = 0x7f0f001b;

  public static int icon_call_close = 0x7f0f001c;

  public static int icon_call_off = 0x7f0f001d;

  public static int icon_call_on = 0x7f0f001e;

  public static int icon_cash_loading = 0x7f0f001f;

  public static int icon_close_black = 0x7f0f0020;

  public static int icon_close_gray = 0x7f0f0021;

  public static int icon_close_grey_1 = 0x7f0f0022;

  public static int icon_completed = 0x7f0f0023;

  /**
   * The index jumps from 0x0023 (icon_completed) to 0x0027 here, so values cannot be derived from
   * position in the list.
   */
  public static int icon_get_reward = 0x7f0f0027;

  public static int icon_hb = 0x7f0f0028;

  public static int icon_hot = 0x7f0f0029;

  public static int icon_import_audio = 0x7f0f002a;

  public static int icon_import_video = 0x7f0f002b;

  public static int icon_load_error = 0x7f0f002c;

  public static int icon_load_loading = 0x7f0f002d;

  public static int icon_loading_hb = 0x7f0f002e;

  public static int icon_mine_empty = 0x7f0f002f;

  public static int icon_more = 0x7f0f0030;

  public static int icon_no_ad_img1 = 0x7f0f0031;

  public static int icon_no_ad_img2 = 0x7f0f0032;

  public static int icon_no_ad_progress = 0x7f0f0033;

  /**
   * Another gap: the previous field is at 0x0033 and this one at 0x0038.
   */
  public static int icon_play = 0x7f0f0038;

  public static int icon_play_stop = 0x7f0f0039;

  public static int icon_play_stop_trim = 0x7f0f003a;

  public static int icon_play_trim = 0x7f0f003b;

  public static int icon_question_mark = 0x7f0f003c;

  public static int icon_red_packet_open = 0x7f0f003d;

  public static int icon_red_packet_title_new_user = 0x7f0f003e;

  public static int icon_report = 0x7f0f003f;

  public static int icon_setting = 0x7f0f0040;

  public static int icon_setting_ring = 0x7f0f0041;

  public static int icon_sys_notify = 0x7f0f0042;

  /**
   * Each tab icon sits directly before its selected variant, for example 0x0043 and 0x0044. The
   * pairing exists only in the names, and icon_tab_idiom_select uses a different suffix from the
   * other four selected icons.
   */
  public static int icon_tab_home = 0x7f0f0043;

  public static int icon_tab_home_selected = 0x7f0f0044;

  public static int icon_tab_idiom = 0x7f0f0045;

  public static int icon_tab_idiom_select = 0x7f0f0046;

  public static int icon_tab_me = 0x7f0f0047;

  public static int icon_tab_me_selected = 0x7f0f0048;

  public static int icon_tab_ring = 0x7f0f0049;

  public static int icon_tab_ring_selected = 0x7f0f004a;

  public static int icon_tab_wallpaper = 0x7f0f004b;

  public static int icon_tab_wallpaper_selected = 0x7f0f004c;

  public static int icon_trim_audio_save_success_top = 0x7f0f004d;

  public static int icon_user_head_default = 0x7f0f004e;

  public static int icon_video = 0x7f0f004f;

  public static int icon_video_15_15 = 0x7f0f0050;

  public static int icon_video_detail_guide = 0x7f0f0051;

  public static int icon_wx_green_15_15 = 0x7f0f0052;

  public static int icon_wx_green_white_20_20 = 0x7f0f0053;

  public static int icon_wx_white_27_27 = 0x7f0f0054;

  public static int img_test = 0x7f0f0055;

  public static int item_cash_out_close = 0x7f0f0056;

  /**
   * The drawable class also has a field named item_cash_out_money_bg, with value 0x7f08016e. The
   * same name in two classes gives two unrelated identifiers, so the qualifying class decides
   * which resource is meant.
   */
  public static int item_cash_out_money_bg = 0x7f0f0057;

  public static int item_cash_out_question = 0x7f0f0058;

  public static int item_welcome_icon = 0x7f0f0059;

  public static int item_welcome_star = 0x7f0f005a;

  /**
   * The index jumps from 0x005a to 0x005d at this field.
   */
  public static int loading_white = 0x7f0f005d;

  public static int splash_logo = 0x7f0f005e;

  public static int video_detail_meng_up = 0x7f0f005f;

  /**
   * This is the last and highest mipmap value, at index 0x0060, which is 96.
   */
  public static int video_pic_avatar = 0x7f0f0060;

  /**
   * The private constructor keeps R$mipmap as a holder of static identifiers only.
   */
  private R$mipmap() {}
}
