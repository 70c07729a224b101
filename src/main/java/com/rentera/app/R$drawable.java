/*
 * Maps each drawable name to an int resource identifier, kept in static fields so callers can pass
 * a drawable reference by name. Every value shares the prefix 0x7f08, so fields differ only in the
 * low 16-bit entry index. The values rise in the same order as the alphabetical names but skip
 * numbers between groups. The class has no methods and no state beyond these statics, and its
 * private constructor stops anyone from creating an instance.
 */
package com.rentera.app;

public final class R$drawable {
  /**
   * An Android resource identifier packs a package byte (0x7f), a type byte (0x08 for every field
   * in this class) and a 16-bit entry index. Here the index is 0x00cc, which is 204.
   */
  public static int bg_default_wallpaper = 0x7f0800cc;

  /**
   * The three silence backgrounds currently take consecutive indexes 0x00cd, 0x00ce and 0x00cf.
   * Nothing in the class ties them together beyond those values, so refer to each by name rather
   * than adding 1 or 2 to the first.
   */
  public static int bg_notify_silence_1 = 0x7f0800cd;

  public static int bg_notify_silence_2 = 0x7f0800ce;

  public static int bg_notify_silence_3 = 0x7f0800cf;

  /**
   * The index jumps from 0x00cf (207) to 0x00da (218) here. The identifiers are not a dense range,
   * so they cannot be walked by counting upward from the first field.
   */
  public static int circular_progress = 0x7f0800da;

  /**
   * These fields are static but not final, so Java does not treat them as compile-time constants.
   * They cannot appear as case labels in a switch; comparisons must use if/else chains instead.
   */
  public static int common_btn_bg = 0x7f0800db;

  public static int common_cancel_btn_bg = 0x7f0800dc;

  public static int common_dialog_bg = 0x7f0800dd;

  public static int common_dialog_btn_bg = 0x7f0800de;

  public static int common_dialog_close = 0x7f0800df;

  public static int common_navi_back = 0x7f0800e0;

  public static int contact_dialog_url_bg = 0x7f0800e1;

  public static int dialog_common_rule_sub_bg = 0x7f0800e7;

  public static int dialog_common_top_bg = 0x7f0800e8;

  public static int dialog_login_btn_bg = 0x7f0800e9;

  public static int dialog_new_comers_cash_out_progress_bg = 0x7f0800ea;

  public static int dialog_new_comers_cash_out_progress_tips_bg = 0x7f0800eb;

  public static int dialog_privacy_bg = 0x7f0800ec;

  public static int dialog_privacy_btn_bg = 0x7f0800ed;

  public static int dialog_privacy_sub_bg = 0x7f0800ee;

  public static int dialog_settings_item = 0x7f0800ef;

  public static int edittext_trim_audio_name_as = 0x7f0800f1;

  /**
   * The index jumps from 0x00f1 (241) to 0x0143 (323) at this field, a gap of 82.
   */
  public static int full_ad_guide_bg = 0x7f080143;

  /**
   * The colours and corner radius appear only in the field name. The value 0x7f080146 carries
   * nothing but package, type and index, so none of those visual details can be recovered from the
   * int.
   */
  public static int gradient_7fe9f4_29bbf7_radius_4 = 0x7f080146;

  public static int gradient_7fe9f4_29bbf7_radius_6 = 0x7f080147;

  public static int gradient_7fe9f4_29bbf7_radius_8 = 0x7f080148;

  public static int gradient_8af9d45_0ffffff_radius_12 = 0x7f080149;

  public static int gradient_c4e7fe_ffffff_radius_10 = 0x7f08014a;

  public static int gradient_c7e0ff_fdfeff_radius_8 = 0x7f08014b;

  public static int gradient_d4eeff_ffffff_radius_16 = 0x7f08014c;

  public static int gradient_d4eeff_ffffff_radius_top_20 = 0x7f08014d;

  public static int gradient_fa643b_faa845_radius_top_bottom_right_10 = 0x7f08014e;

  public static int gradient_fbf6df_ffcb81_radius_max = 0x7f08014f;

  public static int gradient_fe5e31_ffac34_radius_12 = 0x7f080150;

  public static int gradient_fe892a_fe4934_radius_max = 0x7f080151;

  public static int gradient_fef2d6_fcba6c_radius_max = 0x7f080152;

  public static int gradient_fffaf1_fdf3c7_radius_max = 0x7f080153;

  public static int guide_wallpaper = 0x7f080154;

  public static int item_cash_out_bg = 0x7f08016c;

  public static int item_cash_out_btn_tips_bg = 0x7f08016d;

  public static int item_cash_out_money_bg = 0x7f08016e;

  public static int item_cash_out_money_bg_disable = 0x7f08016f;

  public static int item_cash_out_money_bg_select = 0x7f080170;

  public static int item_cash_out_money_new_finish_tips_bg = 0x7f080171;

  public static int item_cash_out_money_new_tips_bg = 0x7f080172;

  public static int item_cash_out_progress_layout_bg = 0x7f080173;

  public static int item_cash_out_progress_seekbar_bg = 0x7f080174;

  public static int item_welcome_bg = 0x7f080175;

  /**
   * The index jumps from 0x0175 (373) to 0x0247 (583) at this field, a step of 210.
   */
  public static int login_agree = 0x7f080247;

  public static int login_disagree = 0x7f080248;

  public static int login_wechat = 0x7f080249;

  public static int main_user_icon = 0x7f080255;

  public static int net_error_icon = 0x7f080286;

  public static int notify_vibrate_1 = 0x7f080295;

  public static int notify_vibrate_2 = 0x7f080296;

  public static int notify_vibrate_3 = 0x7f080297;

  public static int permission_rational_float_dialog_bg = 0x7f080298;

  public static int progress_drawable_loading = 0x7f08029e;

  public static int progressbar_white = 0x7f08029f;

  public static int range_seekbar_progress = 0x7f0802a1;

  public static int range_seekbar_track = 0x7f0802a2;

  public static int red_packet_group_back = 0x7f0802a3;

  public static int red_packet_group_bottom_bg = 0x7f0802a4;

  public static int red_packet_group_end_bg = 0x7f0802a5;

  public static int red_packet_group_feed_bg = 0x7f0802a6;

  public static int red_packet_group_item_red_packet = 0x7f0802a7;

  public static int red_packet_group_item_red_packet_end = 0x7f0802a8;

  public static int red_packet_group_item_text_bg = 0x7f0802a9;

  public static int red_packet_group_item_text_bg_mine = 0x7f0802aa;

  public static int red_packet_group_list_city = 0x7f0802ab;

  public static int red_packet_group_list_luck = 0x7f0802ac;

  public static int red_packet_group_list_new = 0x7f0802ad;

  public static int red_packet_group_list_number_bg = 0x7f0802ae;

  public static int red_packet_group_list_red_point = 0x7f0802af;

  public static int red_packet_group_list_speed = 0x7f0802b0;

  public static int red_packet_group_send_bg = 0x7f0802b1;

  public static int red_packet_group_send_light_bg = 0x7f0802b2;

  public static int red_packet_group_top_bg = 0x7f0802b3;

  public static int report_btn_bg = 0x7f0802b4;

  public static int report_item_bg = 0x7f0802b5;

  public static int report_item_select_bg = 0x7f0802b6;

  public static int rsb_default_thumb = 0x7f0802b7;

  /**
   * A selector drawable has the same int form as a plain shape. Nothing in the value shows that
   * the image changes with view state.
   */
  public static int selector_icon_play = 0x7f0802b8;

  public static int selector_icon_play_trim = 0x7f0802b9;

  public static int selector_main_tab_home = 0x7f0802ba;

  public static int selector_main_tab_idiom = 0x7f0802bb;

  public static int selector_main_tab_me = 0x7f0802bc;

  public static int selector_main_tab_ring = 0x7f0802bd;

  public static int selector_main_tab_wallpaper = 0x7f0802be;

  public static int shape_004aec_radius_max = 0x7f0802bf;

  public static int shape_2abaf9_radius_4_stroke_2 = 0x7f0802c0;

  public static int shape_2abaf9_radius_max = 0x7f0802c1;

  public static int shape_2abaf9_rectangle = 0x7f0802c2;

  public static int shape_333333_radius_max = 0x7f0802c3;

  public static int shape_44cffd_radius_max = 0x7f0802c4;

  public static int shape_818082_radius_max = 0x7f0802c5;

  public static int shape_9a000000_10 = 0x7f0802c6;

  public static int shape_b3000000_radius_10 = 0x7f0802c7;

  public static int shape_bg_182223_end_radius_max = 0x7f0802c9;

  public static int shape_f6f6f6_4 = 0x7f0802ca;

  public static int shape_ff0bc061_21 = 0x7f0802cb;

  public static int shape_fff6f6f6_10 = 0x7f0802cc;

  public static int shape_ffffff_radius_12 = 0x7f0802cd;

  public static int shape_ffffff_radius_15 = 0x7f0802ce;

  public static int shape_ffffff_radius_5 = 0x7f0802cf;

  public static int shape_ffffff_radius_max = 0x7f0802d0;

  public static int shape_ffffffff_10 = 0x7f0802d1;

  public static int shape_ffffffff_28 = 0x7f0802d2;

  public static int shape_ffffffff_8 = 0x7f0802d3;

  public static int shape_stroke_dddddd_radius_6 = 0x7f0802d4;

  public static int splash_progress_item_seekbar_bg = 0x7f0802d5;

  public static int thumb_custom = 0x7f0802d7;

  /**
   * The index rises from 0x02d7 (727) to 0x037a (890) here, a jump of 163.
   */
  public static int video_details_top_bg = 0x7f08037a;

  /**
   * This is the last and highest value in the class, so the fields span 0x7f0800cc to 0x7f08037b.
   */
  public static int works_ringtone_item_bg = 0x7f08037b;

  /**
   * Because this no-argument constructor is private, code outside the class cannot create an
   * instance, leaving the static fields as the only way in.
   */
  private R$drawable() {}
}
