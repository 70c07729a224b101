/*
 * Assigns an int identifier to each string resource, all under the prefix 0x7f12. Only the keys
 * live here; the text itself is fetched elsewhere by passing one of these values. Names group by
 * prefix: ad_, app_, comm_rational_, contact_, login_, net_error_, permission_denied_, privacy_,
 * service_ and setting_. The class has no behaviour, only static fields and a constructor that
 * forbids instances.
 */
package com.rentera.app;

public final class R$string {
  /**
   * The first string entry has index 0x001b, which is 27.
   */
  public static int ad_app_id = 0x7f12001b;

  public static int ad_app_id_to_bid = 0x7f12001c;

  public static int ad_feed = 0x7f12001d;

  public static int ad_feed_a = 0x7f12001e;

  public static int ad_feed_dialog_to_bid = 0x7f12001f;

  public static int ad_feed_double_row = 0x7f120020;

  public static int ad_feed_double_row_a = 0x7f120021;

  public static int ad_feed_red_packet_group_to_bid = 0x7f120022;

  public static int ad_feed_to_bid = 0x7f120023;

  public static int ad_interstitia_a_to_bid = 0x7f120024;

  public static int ad_interstitia_to_bid = 0x7f120025;

  public static int ad_interstitial = 0x7f120026;

  public static int ad_interstitial_a = 0x7f120027;

  public static int ad_reward = 0x7f120028;

  public static int ad_reward_a = 0x7f120029;

  public static int ad_reward_to_bid = 0x7f12002a;

  public static int ad_splash = 0x7f12002b;

  public static int ad_splash_a = 0x7f12002c;

  public static int ad_splash_to_bid = 0x7f12002d;

  public static int ad_splash_two = 0x7f12002e;

  public static int ad_splash_two_a = 0x7f12002f;

  public static int ad_splash_warm = 0x7f120030;

  public static int ad_splash_warm_a = 0x7f120031;

  public static int ali_app_id = 0x7f120032;

  public static int ali_pid = 0x7f120033;

  /**
   * The index skips 0x0034 between ali_pid and app_fp_key.
   */
  public static int app_fp_key = 0x7f120035;

  public static int app_id_adspark = 0x7f120036;

  public static int app_id_bugly = 0x7f120037;

  public static int app_id_dt = 0x7f120038;

  public static int app_name = 0x7f120039;

  /**
   * The comm_rational_ entries fill 0x0050 to 0x0066 with no gaps, 23 consecutive identifiers in
   * name order.
   */
  public static int comm_rational_calendar_ask = 0x7f120050;

  public static int comm_rational_camera2_ask = 0x7f120051;

  public static int comm_rational_camera_and_storage_ask = 0x7f120052;

  public static int comm_rational_camera_ask = 0x7f120053;

  public static int comm_rational_contact_ask = 0x7f120054;

  public static int comm_rational_contact_final = 0x7f120055;

  public static int comm_rational_microphone_and_storage_ask = 0x7f120056;

  public static int comm_rational_microphone_ask = 0x7f120057;

  public static int comm_rational_permission_location = 0x7f120058;

  public static int comm_rational_phone_call_ask = 0x7f120059;

  public static int comm_rational_phone_call_final = 0x7f12005a;

  public static int comm_rational_phone_log_ask = 0x7f12005b;

  public static int comm_rational_phone_show_log_final = 0x7f12005c;

  public static int comm_rational_set_wallpaper_ask = 0x7f12005d;

  public static int comm_rational_set_wallpaper_final = 0x7f12005e;

  public static int comm_rational_show_camera_ask = 0x7f12005f;

  public static int comm_rational_show_camera_storage_ask = 0x7f120060;

  public static int comm_rational_storage_ask = 0x7f120061;

  public static int comm_rational_storage_download_ringtone = 0x7f120062;

  public static int comm_rational_storage_import_video = 0x7f120063;

  public static int comm_rational_storage_set_ringtone = 0x7f120064;

  public static int comm_rational_storage_splash = 0x7f120065;

  public static int comm_rational_storage_type_setting_wallpaper_final = 0x7f120066;

  public static int contact_dialog_btn = 0x7f120068;

  public static int contact_dialog_gmail = 0x7f120069;

  public static int contact_dialog_title = 0x7f12006a;

  /**
   * The index jumps from 0x006a (106) to 0x00d8 (216) here, a gap of 110.
   */
  public static int login_agree_text = 0x7f1200d8;

  public static int login_btn_title = 0x7f1200d9;

  public static int login_dialog_btn = 0x7f1200da;

  public static int login_dialog_btn_use = 0x7f1200db;

  public static int login_dialog_content = 0x7f1200dc;

  public static int login_dialog_title = 0x7f1200dd;

  public static int login_privacy_policy = 0x7f1200de;

  public static int login_user_agreement = 0x7f1200df;

  public static int net_error_dialog_btn = 0x7f120144;

  public static int net_error_dialog_content = 0x7f120145;

  public static int net_error_title = 0x7f120146;

  public static int permission_denied_contact_phone = 0x7f12014c;

  public static int permission_denied_phone = 0x7f12014d;

  public static int permission_denied_phone_log_phone = 0x7f12014e;

  public static int permission_denied_set_wallpaper = 0x7f12014f;

  public static int permission_denied_write_external_storage_format = 0x7f120150;

  public static int privacy_cancel = 0x7f120163;

  public static int privacy_content = 0x7f120164;

  public static int privacy_privacy_policy = 0x7f120165;

  public static int privacy_sure = 0x7f120166;

  public static int privacy_tips = 0x7f120167;

  /**
   * Only the identifier of this entry is stored here. The string content it names is not part of
   * this class.
   */
  public static int privacy_url = 0x7f120168;

  public static int privacy_user_agreement = 0x7f120169;

  /**
   * service_mark_url and service_url are two separate identifiers at adjacent indexes 0x016e and
   * 0x016f.
   */
  public static int service_mark_url = 0x7f12016e;

  public static int service_url = 0x7f12016f;

  public static int setting_contact = 0x7f120170;

  public static int setting_privacy = 0x7f120171;

  public static int setting_record_keeping = 0x7f120172;

  public static int setting_service = 0x7f120173;

  public static int setting_title = 0x7f120174;

  public static int setting_version = 0x7f120175;

  public static int splash_loading = 0x7f120178;

  /**
   * The index jumps from 0x0178 (376, splash_loading) to 0x0230 (560) here, a gap of 184.
   */
  public static int use_select_video = 0x7f120230;

  public static int video_call_service = 0x7f120231;

  public static int video_description = 0x7f120232;

  /**
   * This is the last and highest string value, 0x7f120233.
   */
  public static int wallpaper_label = 0x7f120233;

  /**
   * With this private constructor, R$string cannot be instantiated and is used only through its
   * static fields.
   */
  private R$string() {}
}
