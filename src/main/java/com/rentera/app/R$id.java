/*
 * Gives each view and tag name an int identifier, stored as a static field. Every value carries
 * the prefix 0x7f0a, so the fields belong to one type and differ only in their low 16 bits. There
 * are no methods and no shared logic. Several names differ only in letter case or an underscore
 * yet hold different values, so each caller must use the exact spelling it means; a near-miss
 * compiles and quietly picks another identifier.
 */
package com.rentera.app;

public final class R$id {
  /**
   * ViewPage (0x7f0a0019, index 25) and viewPager further down (0x7f0a0630) are separate
   * identifiers. ViewPage comes first because the ordering puts uppercase letters before lowercase
   * ones.
   */
  public static int ViewPage = 0x7f0a0019;

  /**
   * As non-final statics these fields are not constant expressions. A switch over view identifiers
   * cannot use them as case labels; compare against them with if/else instead.
   */
  public static int account = 0x7f0a003c;

  public static int adLayout = 0x7f0a0054;

  public static int adTwoLayout = 0x7f0a0055;

  public static int agree_layout = 0x7f0a0057;

  public static int agree_select = 0x7f0a0058;

  public static int agree_text = 0x7f0a0059;

  /**
   * These three, together with showWhenTouch further down, are ordinary identifiers like the rest.
   * Their values are not a 0-based sequence, so they cannot be used as array indexes or compared
   * by order.
   */
  public static int alwaysHide = 0x7f0a005f;

  public static int alwaysShow = 0x7f0a0060;

  public static int alwaysShowAfterTouch = 0x7f0a0061;

  public static int app_info_layout = 0x7f0a0066;

  public static int back = 0x7f0a0073;

  public static int backBtn = 0x7f0a0074;

  public static int backImageView = 0x7f0a0075;

  public static int backLayout = 0x7f0a0076;

  public static int backTextView = 0x7f0a0077;

  public static int bottom = 0x7f0a0081;

  public static int bottom_layout = 0x7f0a0082;

  public static int btn = 0x7f0a0088;

  public static int btn_agree = 0x7f0a008a;

  public static int btn_disagree = 0x7f0a008b;

  public static int btn_layout = 0x7f0a008c;

  public static int btn_layout_tips = 0x7f0a008d;

  public static int btn_text = 0x7f0a008e;

  /**
   * callOff (0x0094) and call_off (0x0096) are distinct values two apart. A lookup with the wrong
   * spelling silently gets the other identifier rather than an error.
   */
  public static int callOff = 0x7f0a0094;

  public static int callOn = 0x7f0a0095;

  public static int call_off = 0x7f0a0096;

  public static int call_up = 0x7f0a0097;

  public static int cancelBtn = 0x7f0a0098;

  public static int cash_btn_layout = 0x7f0a009d;

  /**
   * The four numbered items currently sit at consecutive indexes 158 to 161. The digits in the
   * names are not part of the value, so reach each one by name rather than by adding an offset to
   * cash_out_item1.
   */
  public static int cash_out_item1 = 0x7f0a009e;

  public static int cash_out_item2 = 0x7f0a009f;

  public static int cash_out_item3 = 0x7f0a00a0;

  public static int cash_out_item4 = 0x7f0a00a1;

  public static int cash_out_progress = 0x7f0a00a2;

  public static int cash_out_progress_layout = 0x7f0a00a3;

  public static int cash_out_progress_layout_time = 0x7f0a00a4;

  public static int cash_out_progress_layout_title = 0x7f0a00a5;

  public static int cash_out_progress_layout_top = 0x7f0a00a6;

  public static int cash_out_progress_seek_bar = 0x7f0a00a7;

  public static int cash_out_progress_title = 0x7f0a00a8;

  public static int cash_out_title = 0x7f0a00a9;

  public static int center = 0x7f0a00aa;

  public static int clBalance = 0x7f0a00b7;

  public static int clBtn = 0x7f0a00b8;

  public static int clCompleted = 0x7f0a00b9;

  public static int clContent = 0x7f0a00ba;

  public static int clEmpty = 0x7f0a00bb;

  public static int clImportAudio = 0x7f0a00bc;

  public static int clImportVideo = 0x7f0a00bd;

  public static int clLoading = 0x7f0a00be;

  public static int clLoadingContent = 0x7f0a00bf;

  public static int clMoreContent = 0x7f0a00c0;

  public static int clPlay = 0x7f0a00c1;

  public static int clReward = 0x7f0a00c2;

  public static int clRingtoneList = 0x7f0a00c3;

  public static int clRingtoneTop = 0x7f0a00c4;

  public static int clRingtoneVideo = 0x7f0a00c5;

  public static int clScrooller = 0x7f0a00c6;

  public static int clWithdraw = 0x7f0a00c7;

  public static int close = 0x7f0a00cc;

  public static int contactContentTitle = 0x7f0a00d3;

  public static int content = 0x7f0a00d5;

  public static int contentLayout = 0x7f0a00d6;

  public static int contentTitle = 0x7f0a00d8;

  public static int content_layout = 0x7f0a00d9;

  public static int content_up = 0x7f0a00dc;

  public static int coverImageView = 0x7f0a00e2;

  /**
   * editText (0x0110) and edit_text (0x0112, two lines down) are different identifiers. Code must
   * match whichever spelling the target view was given.
   */
  public static int editText = 0x7f0a0110;

  public static int edit_text = 0x7f0a0112;

  public static int end = 0x7f0a0117;

  public static int finger = 0x7f0a015d;

  public static int flAd = 0x7f0a0167;

  public static int flContent = 0x7f0a0168;

  public static int flInterceptClick = 0x7f0a0169;

  public static int flMore = 0x7f0a016a;

  public static int flag = 0x7f0a016b;

  public static int footer_Message = 0x7f0a016f;

  public static int footer_progressBar = 0x7f0a0170;

  public static int guide = 0x7f0a017e;

  public static int guideView = 0x7f0a017f;

  public static int horizontal = 0x7f0a0187;

  public static int icon = 0x7f0a0189;

  public static int iconImageView = 0x7f0a018a;

  public static int iconView = 0x7f0a018b;

  public static int icon_view = 0x7f0a018d;

  public static int icon_view_rela = 0x7f0a018e;

  public static int imageView = 0x7f0a0193;

  public static int includeAutoRobHb = 0x7f0a0195;

  /**
   * The three numbered top items take consecutive indexes 0x019d to 0x019f (413 to 415). They
   * still need to be addressed one field at a time.
   */
  public static int itemRingtoneTop1 = 0x7f0a019d;

  public static int itemRingtoneTop2 = 0x7f0a019e;

  public static int itemRingtoneTop3 = 0x7f0a019f;

  public static int itemTestBuyChannelAd = 0x7f0a01a0;

  public static int itemTestReward = 0x7f0a01a1;

  public static int item_back = 0x7f0a01a2;

  public static int item_contact = 0x7f0a01a3;

  public static int item_layout = 0x7f0a01a4;

  public static int item_privacy = 0x7f0a01a5;

  public static int item_privacy_arrow = 0x7f0a01a6;

  public static int item_service = 0x7f0a01a7;

  public static int item_service_arrow = 0x7f0a01a8;

  public static int item_title = 0x7f0a01a9;

  public static int item_version = 0x7f0a01ab;

  public static int item_version_text = 0x7f0a01ac;

  public static int ivAudio = 0x7f0a01ad;

  public static int ivAudioRight = 0x7f0a01ae;

  public static int ivBack = 0x7f0a01af;

  /**
   * ivCLose (0x01b0) and ivClose (0x01b1) differ by one letter's case and by one in value. A slip
   * between them compiles and targets the neighbouring identifier.
   */
  public static int ivCLose = 0x7f0a01b0;

  public static int ivClose = 0x7f0a01b1;

  public static int ivCompleted = 0x7f0a01b2;

  public static int ivCompletedLogo = 0x7f0a01b3;

  public static int ivEmpty = 0x7f0a01b4;

  public static int ivHb = 0x7f0a01b5;

  public static int ivHot = 0x7f0a01b6;

  public static int ivIcon = 0x7f0a01b7;

  public static int ivImg = 0x7f0a01b8;

  public static int ivLoad = 0x7f0a01b9;

  public static int ivLoading = 0x7f0a01ba;

  public static int ivLogin = 0x7f0a01bb;

  public static int ivMore = 0x7f0a01bc;

  public static int ivOpen = 0x7f0a01bd;

  public static int ivPlay = 0x7f0a01be;

  public static int ivPlayBtn = 0x7f0a01bf;

  public static int ivProgress = 0x7f0a01c0;

  public static int ivReport = 0x7f0a01c1;

  public static int ivRingtoneListRight = 0x7f0a01c2;

  public static int ivRingtoneTopRight = 0x7f0a01c3;

  public static int ivRingtoneVideoRight = 0x7f0a01c4;

  public static int ivRule = 0x7f0a01c5;

  public static int ivSetting = 0x7f0a01c6;

  public static int ivText = 0x7f0a01c7;

  public static int ivTitle = 0x7f0a01c8;

  public static int ivTopBg = 0x7f0a01c9;

  public static int ivUserHead = 0x7f0a01ca;

  public static int ivVideo = 0x7f0a01cb;

  public static int ivVideoRight = 0x7f0a01cc;

  /**
   * The index jumps from 0x01cc (460, ivVideoRight) to 0x043b (1083) here, a gap of 623.
   */
  public static int layout = 0x7f0a043b;

  public static int left = 0x7f0a043d;

  public static int line = 0x7f0a0441;

  public static int loadingStateView = 0x7f0a044d;

  public static int location = 0x7f0a0450;

  public static int login_btn = 0x7f0a0451;

  public static int logo = 0x7f0a0452;

  public static int lottieFinger = 0x7f0a0453;

  public static int lottieGuide = 0x7f0a0454;

  public static int mailer = 0x7f0a0457;

  /**
   * mainLayout, main_layout and main_rela hold three different values, 0x0459 to 0x045b. They are
   * not aliases of one another.
   */
  public static int mainLayout = 0x7f0a0459;

  public static int main_layout = 0x7f0a045a;

  public static int main_rela = 0x7f0a045b;

  public static int middle = 0x7f0a047a;

  public static int money = 0x7f0a047c;

  public static int money_layout = 0x7f0a047d;

  public static int msgCount = 0x7f0a0486;

  public static int my_money = 0x7f0a049f;

  public static int my_money_layout = 0x7f0a04a0;

  public static int my_money_layout_top = 0x7f0a04a1;

  public static int my_money_title = 0x7f0a04a2;

  public static int name = 0x7f0a04a3;

  public static int naviLayout = 0x7f0a04a4;

  public static int number = 0x7f0a04bc;

  public static int other = 0x7f0a04d1;

  public static int privacy_content = 0x7f0a04eb;

  public static int privacy_scroll = 0x7f0a04ec;

  public static int privacy_tips = 0x7f0a04ed;

  public static int privacy_title = 0x7f0a04ee;

  public static int produceType = 0x7f0a04f0;

  public static int progressBar = 0x7f0a04f2;

  public static int progress_layout = 0x7f0a04f6;

  public static int pv_content = 0x7f0a04fd;

  public static int range = 0x7f0a0503;

  public static int rangeSeekBar = 0x7f0a0504;

  /**
   * recyclerView (0x0507) and recyclerview (0x050a) differ only in case. They are separate
   * identifiers, with recyclerViewVideo and recyclerViewWallpaper sorting between them.
   */
  public static int recyclerView = 0x7f0a0507;

  public static int recyclerViewVideo = 0x7f0a0508;

  public static int recyclerViewWallpaper = 0x7f0a0509;

  public static int recyclerview = 0x7f0a050a;

  public static int red_packet_layout = 0x7f0a050c;

  public static int red_point = 0x7f0a050d;

  public static int refreshLayout = 0x7f0a050e;

  public static int reportContactEdit = 0x7f0a050f;

  public static int reportContentEdit = 0x7f0a0510;

  public static int reportContentTitle = 0x7f0a0511;

  public static int reportType = 0x7f0a0512;

  public static int right = 0x7f0a0518;

  public static int rule = 0x7f0a051f;

  /**
   * seekBar (0x0535) and seekbar (0x0536) are adjacent values that differ only in case.
   */
  public static int seekBar = 0x7f0a0535;

  public static int seekbar = 0x7f0a0536;

  public static int send = 0x7f0a053a;

  public static int setting = 0x7f0a053c;

  public static int settingBtn = 0x7f0a053d;

  public static int setting_item_contact_arrow = 0x7f0a053e;

  public static int setting_item_privacy_arrow = 0x7f0a053f;

  public static int setting_item_service_arrow = 0x7f0a0540;

  public static int showWhenTouch = 0x7f0a0547;

  public static int show_close = 0x7f0a0548;

  public static int single = 0x7f0a054a;

  public static int star = 0x7f0a0569;

  public static int sureBtn = 0x7f0a0577;

  public static int tabLayout = 0x7f0a057a;

  /**
   * If one of these is passed as the key to View.setTag(int, Object), it passes that method's
   * check, which rejects keys whose top byte is below 2. Here the top byte is 0x7f.
   */
  public static int tag_video_detail = 0x7f0a0588;

  public static int tag_wallpaper_detail = 0x7f0a0589;

  public static int textToast = 0x7f0a0591;

  public static int textView = 0x7f0a0593;

  public static int text_rela = 0x7f0a0598;

  public static int time_end_text = 0x7f0a05a2;

  public static int tips = 0x7f0a05a3;

  public static int tips_highest = 0x7f0a05a4;

  public static int tips_icon = 0x7f0a05a5;

  public static int tips_layout = 0x7f0a05a6;

  public static int tips_left = 0x7f0a05a7;

  public static int tips_right = 0x7f0a05a8;

  public static int title = 0x7f0a05a9;

  public static int titleIcon1 = 0x7f0a05ab;

  public static int titleIcon2 = 0x7f0a05ac;

  public static int title_layout = 0x7f0a05ae;

  public static int toolbar = 0x7f0a05b2;

  public static int top = 0x7f0a05b3;

  public static int top_layout = 0x7f0a05b5;

  public static int tvAudioDesc = 0x7f0a05d7;

  public static int tvAudioTitle = 0x7f0a05d8;

  public static int tvAuthor = 0x7f0a05d9;

  public static int tvAuto = 0x7f0a05da;

  public static int tvBalanceTips = 0x7f0a05db;

  public static int tvBtn = 0x7f0a05dc;

  public static int tvCancel = 0x7f0a05dd;

  public static int tvCashOut = 0x7f0a05de;

  public static int tvCompleted = 0x7f0a05df;

  public static int tvContent = 0x7f0a05e0;

  public static int tvCountdown = 0x7f0a05e1;

  /**
   * tvCountdown, tvCountdown1 and tvCountdown2 run consecutively from 0x05e1 to 0x05e3. The
   * unsuffixed name is its own identifier, not an alias for either numbered one.
   */
  public static int tvCountdown1 = 0x7f0a05e2;

  public static int tvCountdown2 = 0x7f0a05e3;

  public static int tvDate = 0x7f0a05e4;

  public static int tvDesc = 0x7f0a05e5;

  public static int tvDouble = 0x7f0a05e6;

  public static int tvEnd = 0x7f0a05e7;

  public static int tvFormat = 0x7f0a05e8;

  public static int tvHot = 0x7f0a05e9;

  public static int tvLoading = 0x7f0a05ea;

  public static int tvLogin = 0x7f0a05eb;

  public static int tvMake = 0x7f0a05ec;

  public static int tvMoney = 0x7f0a05ed;

  public static int tvMoneySymbol = 0x7f0a05ee;

  public static int tvName = 0x7f0a05ef;

  public static int tvNameDesc = 0x7f0a05f0;

  public static int tvNoAd = 0x7f0a05f1;

  public static int tvReward = 0x7f0a05f2;

  public static int tvRewardTips = 0x7f0a05f3;

  public static int tvRingtoneListRight = 0x7f0a05f4;

  public static int tvRingtoneListTitle = 0x7f0a05f5;

  public static int tvRingtoneTitle = 0x7f0a05f6;

  public static int tvRingtoneTopRight = 0x7f0a05f7;

  public static int tvRingtoneTopTitle = 0x7f0a05f8;

  public static int tvRingtoneVideoRight = 0x7f0a05f9;

  public static int tvRingtoneVideoTitle = 0x7f0a05fa;

  public static int tvSave = 0x7f0a05fb;

  public static int tvSixty = 0x7f0a05fc;

  public static int tvSixtyDesc = 0x7f0a05fd;

  public static int tvStart = 0x7f0a05fe;

  public static int tvSure = 0x7f0a05ff;

  public static int tvTen = 0x7f0a0600;

  public static int tvTenDesc = 0x7f0a0601;

  public static int tvTest = 0x7f0a0602;

  public static int tvText = 0x7f0a0603;

  public static int tvTime = 0x7f0a0604;

  public static int tvTitle = 0x7f0a0605;

  public static int tvVersion = 0x7f0a0606;

  public static int tvVideoDesc = 0x7f0a0607;

  public static int tvVideoTitle = 0x7f0a0608;

  public static int tvWatchAdTips = 0x7f0a0609;

  public static int tvWithdraw = 0x7f0a060a;

  public static int tv_content = 0x7f0a0610;

  public static int url_text = 0x7f0a061a;

  public static int useType = 0x7f0a061e;

  public static int user_icon = 0x7f0a061f;

  public static int user_id = 0x7f0a0620;

  public static int user_info_layout = 0x7f0a0621;

  public static int user_name = 0x7f0a0622;

  public static int user_phone = 0x7f0a0623;

  public static int vertical = 0x7f0a0628;

  public static int video_preview_content = 0x7f0a062c;

  public static int viewContentBg = 0x7f0a062d;

  public static int viewDelete = 0x7f0a062e;

  public static int viewLogin = 0x7f0a062f;

  /**
   * viewPager, at index 0x0630 (1584), is unrelated to ViewPage at the top of the class despite
   * the similar spelling.
   */
  public static int viewPager = 0x7f0a0630;

  public static int viewRename = 0x7f0a0631;

  public static int viewRingtoneMore = 0x7f0a0632;

  public static int viewTop = 0x7f0a0633;

  public static int viewVideoRingtoneMore = 0x7f0a0634;

  public static int viewWallpaperMore = 0x7f0a0635;

  public static int watch_full_ad_guide_content = 0x7f0a0640;

  public static int way_left = 0x7f0a0641;

  public static int way_right = 0x7f0a0642;

  public static int webview = 0x7f0a0643;

  public static int welcomeLayout = 0x7f0a0644;

  /**
   * wrap_content here is an ordinary identifier, 0x7f0a064b, and a different int from any layout
   * size constant. It is also the last and highest value in the class.
   */
  public static int wrap_content = 0x7f0a064b;

  /**
   * The private constructor means no instance can exist, so every member is reached statically
   * through R$id.
   */
  private R$id() {}
}
