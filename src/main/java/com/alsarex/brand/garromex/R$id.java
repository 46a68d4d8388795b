/*
 * Gives each view and tag name used by the app's layouts and code a fixed int, using the Android
 * resource id form 0xPPTTEEEE. The top byte 0x7f marks the app's own package, the next byte 0x08
 * is the same for every entry here, and the low 16 bits count up from 0 with no gaps. There are
 * 1342 constants, running from 0x7f080000 to 0x7f08053d. Entries are ordered by comparing names
 * character by character on their codes, so names that start in capitals come first and numeric
 * suffixes sort as text. Calls such as findViewById(int) and View.setTag(int, Object) take ints of
 * this kind; the class holds no state of its own.
 */
package com.alsarex.brand.garromex;

/**
 * Every field is a public static final int set from a literal, which makes it a compile-time
 * constant. Java copies such values into each class compiled against them, so a changed value
 * reaches a user class only after that class is rebuilt. The '$' is an ordinary identifier
 * character, so references spell the class name exactly as R$id.
 */
public final class R$id {
  /**
   * Entry index 0, decimal 2131230720. The top byte 0x7f is below 0x80, so this value and every
   * later one is a positive int. None can equal View.NO_ID, which is -1, or 0, so a caller can
   * keep using 0 or -1 to mean "no id" without clashing with anything here.
   */
  public static final int ALT = 0x7f080000;

  /**
   * Names are case-sensitive. BOTTOM_END (0x7f080001) and bottom (0x7f08007e) are separate ids, so
   * a view declared with one is not found by looking up the other.
   */
  public static final int BOTTOM_END = 0x7f080001;

  public static final int BOTTOM_START = 0x7f080002;

  /**
   * Follows BOTTOM_START because the second characters decide the order: 'O' is 0x4F and 'a' is
   * 0x61, so the all-capital name comes first even though both names start with 'B'.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f080003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f080004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f080005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f080006;

  public static final int CTRL = 0x7f080007;

  public static final int FUNCTION = 0x7f080008;

  /**
   * Placed after FUNCTION for the same reason: at the second character 'U' (0x55) sorts below 'i'
   * (0x69). A mixed-case name therefore never lands next to the lowercase name it resembles.
   */
  public static final int FixedBehind = 0x7f080009;

  public static final int FixedFront = 0x7f08000a;

  public static final int META = 0x7f08000b;

  public static final int MatchLayout = 0x7f08000c;

  /**
   * Capital names such as NO_DEBUG and the SHOW_ entries look like flag constants, but their
   * values are not single bits. SHOW_ALL & SHOW_PATH is 0x7f08000f & 0x7f080010 = 0x7f080000, not
   * 0, so combining these with | or testing them with & gives results that mean nothing.
   */
  public static final int NO_DEBUG = 0x7f08000d;

  /**
   * SHIFT is 0x7f08000e, whereas KeyEvent.META_SHIFT_ON is 1. ALT, CTRL, META, SYM and FUNCTION
   * are likewise ids and not meta-state masks, so passing them to KeyEvent meta checks tests
   * unrelated bits.
   */
  public static final int SHIFT = 0x7f08000e;

  public static final int SHOW_ALL = 0x7f08000f;

  public static final int SHOW_PATH = 0x7f080010;

  public static final int SHOW_PROGRESS = 0x7f080011;

  public static final int SYM = 0x7f080012;

  /**
   * Scale (0x7f080013) and scale (0x7f08031b) differ only in case, yet they are 776 entries apart
   * and must not be swapped.
   */
  public static final int Scale = 0x7f080013;

  public static final int TOP_END = 0x7f080014;

  public static final int TOP_START = 0x7f080015;

  /**
   * The last name that starts with a capital letter, at entry 22. Entries 0 to 22 hold the 23 such
   * names, and the lowercase block starts with accelerate at entry 23 (0x17).
   */
  public static final int Translate = 0x7f080016;

  public static final int accelerate = 0x7f080017;

  /**
   * Comes before the custom actions because, at the first character where the names differ, 'a' of
   * action sorts below 'c' of custom.
   */
  public static final int accessibility_action_clickable_span = 0x7f080018;

  /**
   * The 32 custom actions 0 to 31 fill 0x7f080019 to 0x7f080038, but they run in text order, not
   * numeric order. So action_0 + n is not action_n: action_0 + 2 is 0x7f08001b, which is
   * action_10. Code that maps a number to one of these ids has to name the fields explicitly.
   */
  public static final int accessibility_custom_action_0 = 0x7f080019;

  public static final int accessibility_custom_action_1 = 0x7f08001a;

  public static final int accessibility_custom_action_10 = 0x7f08001b;

  public static final int accessibility_custom_action_11 = 0x7f08001c;

  public static final int accessibility_custom_action_12 = 0x7f08001d;

  public static final int accessibility_custom_action_13 = 0x7f08001e;

  public static final int accessibility_custom_action_14 = 0x7f08001f;

  public static final int accessibility_custom_action_15 = 0x7f080020;

  public static final int accessibility_custom_action_16 = 0x7f080021;

  public static final int accessibility_custom_action_17 = 0x7f080022;

  public static final int accessibility_custom_action_18 = 0x7f080023;

  public static final int accessibility_custom_action_19 = 0x7f080024;

  /**
   * Value 0x7f080025 sits right after action_19 (0x7f080024). The single digit "2" sorts after
   * "19" because '2' is greater than '1' at the first digit.
   */
  public static final int accessibility_custom_action_2 = 0x7f080025;

  public static final int accessibility_custom_action_20 = 0x7f080026;

  public static final int accessibility_custom_action_21 = 0x7f080027;

  public static final int accessibility_custom_action_22 = 0x7f080028;

  public static final int accessibility_custom_action_23 = 0x7f080029;

  public static final int accessibility_custom_action_24 = 0x7f08002a;

  public static final int accessibility_custom_action_25 = 0x7f08002b;

  public static final int accessibility_custom_action_26 = 0x7f08002c;

  public static final int accessibility_custom_action_27 = 0x7f08002d;

  public static final int accessibility_custom_action_28 = 0x7f08002e;

  public static final int accessibility_custom_action_29 = 0x7f08002f;

  public static final int accessibility_custom_action_3 = 0x7f080030;

  public static final int accessibility_custom_action_30 = 0x7f080031;

  /**
   * Highest numbered custom action, at 0x7f080032. It is followed by action_4 through action_9 at
   * 0x7f080033 to 0x7f080038, so the numeric maximum is not the last field of the run.
   */
  public static final int accessibility_custom_action_31 = 0x7f080032;

  public static final int accessibility_custom_action_4 = 0x7f080033;

  public static final int accessibility_custom_action_5 = 0x7f080034;

  public static final int accessibility_custom_action_6 = 0x7f080035;

  public static final int accessibility_custom_action_7 = 0x7f080036;

  public static final int accessibility_custom_action_8 = 0x7f080037;

  public static final int accessibility_custom_action_9 = 0x7f080038;

  /**
   * Sorts ahead of action_bar because '0' (0x30) is below '_' (0x5F). The same rule places cl1
   * before cl_background and v21 before v_balance_bg.
   */
  public static final int action0 = 0x7f080039;

  public static final int action_bar = 0x7f08003a;

  public static final int action_bar_activity_content = 0x7f08003b;

  public static final int action_bar_container = 0x7f08003c;

  public static final int action_bar_root = 0x7f08003d;

  public static final int action_bar_spinner = 0x7f08003e;

  public static final int action_bar_subtitle = 0x7f08003f;

  public static final int action_bar_title = 0x7f080040;

  public static final int action_container = 0x7f080041;

  public static final int action_context_bar = 0x7f080042;

  public static final int action_divider = 0x7f080043;

  public static final int action_image = 0x7f080044;

  public static final int action_menu_divider = 0x7f080045;

  public static final int action_menu_presenter = 0x7f080046;

  public static final int action_mode_bar = 0x7f080047;

  public static final int action_mode_bar_stub = 0x7f080048;

  public static final int action_mode_close_button = 0x7f080049;

  public static final int action_text = 0x7f08004a;

  /**
   * Every name starting with "action_" comes before this one, because '_' (0x5F) is below 'b'
   * (0x62). That makes action_text (0x7f08004a) the last of them.
   */
  public static final int actionbarLayoutId = 0x7f08004b;

  public static final int actions = 0x7f08004c;

  public static final int activity_chooser_view_content = 0x7f08004d;

  public static final int ad_full_id = 0x7f08004e;

  public static final int ad_small_id = 0x7f08004f;

  public static final int ad_time = 0x7f080050;

  /**
   * A name that is a prefix of another sorts first, so add (0x7f080051) comes right before
   * add_layout (0x7f080052).
   */
  public static final int add = 0x7f080051;

  public static final int add_layout = 0x7f080052;

  public static final int address_layout = 0x7f080053;

  public static final int address_parent = 0x7f080054;

  public static final int alertTitle = 0x7f080055;

  public static final int aligned = 0x7f080056;

  public static final int all = 0x7f080057;

  /**
   * These are not the MenuItem show-as-action values. SHOW_AS_ACTION_ALWAYS is 2, while always
   * here is 0x7f080058. The same holds for never (0x7f080270), ifRoom (0x7f080169), withText
   * (0x7f08052f) and collapseActionView (0x7f0800ce).
   */
  public static final int always = 0x7f080058;

  public static final int animateToEnd = 0x7f080059;

  public static final int animateToStart = 0x7f08005a;

  public static final int anxin_take_layout = 0x7f08005b;

  public static final int app_bar = 0x7f08005c;

  public static final int app_video_brightness = 0x7f08005d;

  public static final int app_video_brightness_box = 0x7f08005e;

  public static final int app_video_brightness_icon = 0x7f08005f;

  public static final int arc = 0x7f080060;

  public static final int asConfigured = 0x7f080061;

  public static final int async = 0x7f080062;

  public static final int authentic_layout = 0x7f080063;

  public static final int auto = 0x7f080064;

  public static final int autoComplete = 0x7f080065;

  public static final int autoCompleteToEnd = 0x7f080066;

  public static final int autoCompleteToStart = 0x7f080067;

  public static final int back = 0x7f080068;

  public static final int back_recyclerView = 0x7f080069;

  public static final int back_tiny = 0x7f08006a;

  public static final int banner = 0x7f08006b;

  public static final int banner_body = 0x7f08006c;

  public static final int banner_content_root = 0x7f08006d;

  /**
   * If a name ending in _key is used as a View.setTag(int, Object) key, the platform throws
   * IllegalArgumentException for keys whose top byte is below 2. With a top byte of 0x7f, every
   * key in this class passes that check.
   */
  public static final int banner_data_key = 0x7f08006e;

  public static final int banner_image = 0x7f08006f;

  public static final int banner_image_only = 0x7f080070;

  public static final int banner_pos_key = 0x7f080071;

  public static final int banner_root = 0x7f080072;

  public static final int banner_text_container = 0x7f080073;

  public static final int banner_title = 0x7f080074;

  public static final int barrier = 0x7f080075;

  public static final int baseline = 0x7f080076;

  public static final int before_receive = 0x7f080077;

  public static final int beginOnFirstDraw = 0x7f080078;

  public static final int beginning = 0x7f080079;

  public static final int bgaqrcode_camera_preview = 0x7f08007a;

  public static final int bind_tip = 0x7f08007b;

  public static final int bind_title = 0x7f08007c;

  public static final int blocking = 0x7f08007d;

  /**
   * bottom, bottomLine, bottom_layout and bottom_line take 0x7f08007e to 0x7f080081 in that order,
   * because 'L' (0x4C) sorts below '_' (0x5F). bottomLine and bottom_line are two separate ids.
   */
  public static final int bottom = 0x7f08007e;

  public static final int bottomLine = 0x7f08007f;

  public static final int bottom_layout = 0x7f080080;

  public static final int bottom_line = 0x7f080081;

  public static final int bottom_navigation = 0x7f080082;

  public static final int bottom_progressbar = 0x7f080083;

  public static final int bottom_to_top = 0x7f080084;

  public static final int bounce = 0x7f080085;

  public static final int brand_layout = 0x7f080086;

  /**
   * btnCancel (0x7f080087), btn_cancel (0x7f08008c), cancel (0x7f08009e) and cancel_button
   * (0x7f0800a0) are four distinct values. A lookup finds a view only through the exact name its
   * layout declared.
   */
  public static final int btnCancel = 0x7f080087;

  public static final int btnCheck = 0x7f080088;

  /**
   * Being constant expressions, these fields can serve as switch case labels. Every value in this
   * class is different, so a switch over any mix of them never fails with a duplicate-label
   * compile error.
   */
  public static final int btnOk = 0x7f080089;

  public static final int btnSubmit = 0x7f08008a;

  public static final int btn_back = 0x7f08008b;

  public static final int btn_cancel = 0x7f08008c;

  public static final int btn_close = 0x7f08008d;

  public static final int btn_commit = 0x7f08008e;

  public static final int btn_confirm = 0x7f08008f;

  public static final int btn_direct_link = 0x7f080090;

  public static final int btn_get_code = 0x7f080091;

  public static final int btn_go_buy = 0x7f080092;

  public static final int btn_go_get = 0x7f080093;

  public static final int btn_login = 0x7f080094;

  public static final int btn_manual_auth = 0x7f080095;

  public static final int btn_next = 0x7f080096;

  public static final int btn_operate = 0x7f080097;

  public static final int btn_post = 0x7f080098;

  public static final int btn_real_auth = 0x7f080099;

  public static final int buttonPanel = 0x7f08009a;

  public static final int buy_layout = 0x7f08009b;

  public static final int cache_measures = 0x7f08009c;

  public static final int cameraView = 0x7f08009d;

  public static final int cancel = 0x7f08009e;

  public static final int cancel_action = 0x7f08009f;

  public static final int cancel_button = 0x7f0800a0;

  public static final int capture_layout = 0x7f0800a1;

  public static final int cb_original = 0x7f0800a2;

  /**
   * center is 0x7f0800a3, while Gravity.CENTER is 17. left, right, top, bottom, start and end are
   * likewise ids, not Gravity flags.
   */
  public static final int center = 0x7f0800a3;

  public static final int center_horizontal = 0x7f0800a4;

  public static final int center_vertical = 0x7f0800a5;

  /**
   * The six cev_ names take 0x7f0800a6 to 0x7f0800ab in alphabetical order of their suffixes, from
   * about_us to post_suggest.
   */
  public static final int cev_about_us = 0x7f0800a6;

  public static final int cev_account_safe = 0x7f0800a7;

  public static final int cev_black_list = 0x7f0800a8;

  public static final int cev_clean_cache = 0x7f0800a9;

  public static final int cev_permission_set = 0x7f0800aa;

  public static final int cev_post_suggest = 0x7f0800ab;

  public static final int chain = 0x7f0800ac;

  public static final int chains = 0x7f0800ad;

  public static final int charIndexView = 0x7f0800ae;

  public static final int check = 0x7f0800af;

  public static final int checkbox = 0x7f0800b0;

  public static final int checked = 0x7f0800b1;

  public static final int chip = 0x7f0800b2;

  public static final int chip1 = 0x7f0800b3;

  public static final int chip2 = 0x7f0800b4;

  public static final int chip3 = 0x7f0800b5;

  public static final int chip_group = 0x7f0800b6;

  public static final int chronometer = 0x7f0800b7;

  public static final int circle_center = 0x7f0800b8;

  /**
   * cl, then cl1 to cl3, then cl_background take 0x7f0800b9 to 0x7f0800bd, because digits (0x30 to
   * 0x39) sort below '_'.
   */
  public static final int cl = 0x7f0800b9;

  public static final int cl1 = 0x7f0800ba;

  public static final int cl2 = 0x7f0800bb;

  public static final int cl3 = 0x7f0800bc;

  public static final int cl_background = 0x7f0800bd;

  public static final int cl_bg = 0x7f0800be;

  public static final int cl_bottom = 0x7f0800bf;

  public static final int cl_center_function = 0x7f0800c0;

  public static final int cl_dynamic = 0x7f0800c1;

  public static final int cl_input_content = 0x7f0800c2;

  public static final int cl_reply = 0x7f0800c3;

  public static final int cl_suggest_layout = 0x7f0800c4;

  public static final int cl_title = 0x7f0800c5;

  public static final int cl_top = 0x7f0800c6;

  public static final int cl_video = 0x7f0800c7;

  public static final int clamp = 0x7f0800c8;

  public static final int clear_phone = 0x7f0800c9;

  public static final int clear_text = 0x7f0800ca;

  public static final int clip_horizontal = 0x7f0800cb;

  public static final int clip_vertical = 0x7f0800cc;

  public static final int clockwise = 0x7f0800cd;

  public static final int collapseActionView = 0x7f0800ce;

  public static final int compatible = 0x7f0800cf;

  public static final int confirm_button = 0x7f0800d0;

  public static final int container = 0x7f0800d1;

  /**
   * Belongs to the app package, with top byte 0x7f. The framework's android.R.id.content has top
   * byte 0x01, so it is a different int, and a lookup with this field finds only a view declared
   * with this app id.
   */
  public static final int content = 0x7f0800d2;

  public static final int contentPanel = 0x7f0800d3;

  public static final int content_container = 0x7f0800d4;

  public static final int contiguous = 0x7f0800d5;

  public static final int controls_shadow = 0x7f0800d6;

  public static final int controls_wrapper = 0x7f0800d7;

  public static final int coordinator = 0x7f0800d8;

  public static final int cos = 0x7f0800d9;

  public static final int counterclockwise = 0x7f0800da;

  public static final int coupon_info = 0x7f0800db;

  public static final int coupon_layout = 0x7f0800dc;

  public static final int csv_allow_notification = 0x7f0800dd;

  public static final int current = 0x7f0800de;

  public static final int custom = 0x7f0800df;

  public static final int customPanel = 0x7f0800e0;

  public static final int cut = 0x7f0800e1;

  public static final int dash_line = 0x7f0800e2;

  public static final int date_picker_actions = 0x7f0800e3;

  /**
   * day (0x7f0800e4), month (0x7f080242) and year (0x7f08053b) are separate from wv_day, wv_month
   * and wv_year (0x7f080538 to 0x7f08053a), even though all six names refer to date parts.
   */
  public static final int day = 0x7f0800e4;

  public static final int decelerate = 0x7f0800e5;

  public static final int decelerateAndComplete = 0x7f0800e6;

  public static final int decor_content_parent = 0x7f0800e7;

  public static final int default_activity_button = 0x7f0800e8;

  public static final int deltaRelative = 0x7f0800e9;

  public static final int dependency_ordering = 0x7f0800ea;

  public static final int desc_title = 0x7f0800eb;

  public static final int design_bottom_sheet = 0x7f0800ec;

  public static final int design_menu_item_action_area = 0x7f0800ed;

  public static final int design_menu_item_action_area_stub = 0x7f0800ee;

  public static final int design_menu_item_text = 0x7f0800ef;

  public static final int design_navigation_view = 0x7f0800f0;

  public static final int detail_banner = 0x7f0800f1;

  public static final int dialog_button = 0x7f0800f2;

  public static final int dimensions = 0x7f0800f3;

  public static final int direct = 0x7f0800f4;

  public static final int disableHome = 0x7f0800f5;

  public static final int disablePostScroll = 0x7f0800f6;

  public static final int disableScroll = 0x7f0800f7;

  public static final int disjoint = 0x7f0800f8;

  public static final int divider = 0x7f0800f9;

  /**
   * The six drag names take 0x7f0800fa to 0x7f0800ff in alphabetical order of Down, End, Left,
   * Right, Start, Up, not in any spatial order.
   */
  public static final int dragDown = 0x7f0800fa;

  public static final int dragEnd = 0x7f0800fb;

  public static final int dragLeft = 0x7f0800fc;

  public static final int dragRight = 0x7f0800fd;

  public static final int dragStart = 0x7f0800fe;

  public static final int dragUp = 0x7f0800ff;

  /**
   * The entry count carries from 0x0ff to 0x100 here without touching the 0x08 byte, because the
   * entry field is 16 bits wide and allows up to 0xffff.
   */
  public static final int dropdown_menu = 0x7f080100;

  public static final int duration_image_tip = 0x7f080101;

  public static final int duration_progressbar = 0x7f080102;

  public static final int easeIn = 0x7f080103;

  public static final int easeInOut = 0x7f080104;

  public static final int easeOut = 0x7f080105;

  public static final int edit_query = 0x7f080106;

  public static final int elastic = 0x7f080107;

  public static final int end = 0x7f080108;

  public static final int endToStart = 0x7f080109;

  public static final int end_padder = 0x7f08010a;

  public static final int enterAlways = 0x7f08010b;

  public static final int enterAlwaysCollapsed = 0x7f08010c;

  public static final int enter_app = 0x7f08010d;

  public static final int entry_function_award = 0x7f08010e;

  public static final int entry_function_conversion = 0x7f08010f;

  public static final int entry_function_level = 0x7f080110;

  public static final int entry_function_wallet = 0x7f080111;

  public static final int et_account_zfb = 0x7f080112;

  public static final int et_address = 0x7f080113;

  public static final int et_code = 0x7f080114;

  public static final int et_comment = 0x7f080115;

  public static final int et_content_input = 0x7f080116;

  public static final int et_hobby = 0x7f080117;

  public static final int et_id = 0x7f080118;

  public static final int et_idcard = 0x7f080119;

  /**
   * et_input_1 to et_input_6 (0x7f08011a to 0x7f08011f) happen to run in numeric order only
   * because each suffix is a single digit. An et_input_10 would sort between _1 and _2, and with
   * dense numbering would push _2 to _6 up by one.
   */
  public static final int et_input_1 = 0x7f08011a;

  public static final int et_input_2 = 0x7f08011b;

  public static final int et_input_3 = 0x7f08011c;

  public static final int et_input_4 = 0x7f08011d;

  public static final int et_input_5 = 0x7f08011e;

  public static final int et_input_6 = 0x7f08011f;

  public static final int et_invite = 0x7f080120;

  public static final int et_key_word = 0x7f080121;

  public static final int et_major = 0x7f080122;

  public static final int et_mood_content = 0x7f080123;

  public static final int et_name = 0x7f080124;

  public static final int et_nickname = 0x7f080125;

  public static final int et_password = 0x7f080126;

  public static final int et_phone = 0x7f080127;

  public static final int et_school = 0x7f080128;

  public static final int et_signature = 0x7f080129;

  public static final int et_suggest = 0x7f08012a;

  public static final int et_verification_code = 0x7f08012b;

  public static final int et_withdrawal_money_num = 0x7f08012c;

  public static final int exitUntilCollapsed = 0x7f08012d;

  public static final int expand_activities_button = 0x7f08012e;

  public static final int expanded_menu = 0x7f08012f;

  public static final int fade = 0x7f080130;

  public static final int fast = 0x7f080131;

  /**
   * fill, fillCenter, fillEnd, fillStart, fill_horizontal, fill_vertical and filled run 0x7f080132
   * to 0x7f080138. Capital letters sort below '_', and '_' sorts below 'e', which puts filled
   * last.
   */
  public static final int fill = 0x7f080132;

  public static final int fillCenter = 0x7f080133;

  public static final int fillEnd = 0x7f080134;

  public static final int fillStart = 0x7f080135;

  public static final int fill_horizontal = 0x7f080136;

  public static final int fill_vertical = 0x7f080137;

  public static final int filled = 0x7f080138;

  public static final int first_image = 0x7f080139;

  public static final int fitCenter = 0x7f08013a;

  public static final int fitEnd = 0x7f08013b;

  public static final int fitStart = 0x7f08013c;

  public static final int fitToContents = 0x7f08013d;

  public static final int fixed = 0x7f08013e;

  public static final int fl_comment = 0x7f08013f;

  public static final int flip = 0x7f080140;

  public static final int floating = 0x7f080141;

  public static final int flowLayout = 0x7f080142;

  public static final int folder_list = 0x7f080143;

  public static final int forever = 0x7f080144;

  public static final int fragment_container = 0x7f080145;

  /**
   * This tag id (0x7f080146) is one above fragment_container (0x7f080145). The two names share a
   * prefix but are different ints, so using one for the other either finds nothing or reads an
   * unrelated tag.
   */
  public static final int fragment_container_view_tag = 0x7f080146;

  public static final int fragment_dynamic = 0x7f080147;

  public static final int free_banner = 0x7f080148;

  public static final int front = 0x7f080149;

  public static final int fullWebView = 0x7f08014a;

  public static final int full_id = 0x7f08014b;

  public static final int fullscreen = 0x7f08014c;

  public static final int ghost_view = 0x7f08014d;

  public static final int ghost_view_holder = 0x7f08014e;

  /**
   * A value stored with View.setTag(int, Object) under this key sits in the view's keyed tags.
   * That store is separate from the single slot written by setTag(Object), so neither one
   * overwrites the other.
   */
  public static final int glide_custom_view_target_tag = 0x7f08014f;

  /**
   * gone is 0x7f080150, but View.GONE is 8, View.INVISIBLE is 4 and View.VISIBLE is 0. This field,
   * invisible (0x7f08017e) and visible (0x7f080524) are ids, and passing any of them to
   * setVisibility does not give the matching visibility.
   */
  public static final int gone = 0x7f080150;

  public static final int goods_info = 0x7f080151;

  public static final int gp_auth_group = 0x7f080152;

  public static final int graph = 0x7f080153;

  public static final int graph_wrap = 0x7f080154;

  public static final int group_divider = 0x7f080155;

  public static final int grouping = 0x7f080156;

  public static final int groups = 0x7f080157;

  public static final int guide_line = 0x7f080158;

  public static final int guideline = 0x7f080159;

  public static final int header_title = 0x7f08015a;

  public static final int hideable = 0x7f08015b;

  public static final int hobby_layout = 0x7f08015c;

  /**
   * home (0x7f08015d) belongs to the app package, so a menu item id compared with it will not
   * match the framework's home id, whose top byte is 0x01.
   */
  public static final int home = 0x7f08015d;

  public static final int homeAsUp = 0x7f08015e;

  public static final int honorRequest = 0x7f08015f;

  /**
   * horizontal (0x7f080160) and vertical (0x7f08050e) are not the orientation constants
   * LinearLayout.HORIZONTAL (0) and LinearLayout.VERTICAL (1).
   */
  public static final int horizontal = 0x7f080160;

  public static final int hour = 0x7f080161;

  public static final int html_layout = 0x7f080162;

  public static final int html_textView = 0x7f080163;

  public static final int html_title = 0x7f080164;

  public static final int ib_delete = 0x7f080165;

  public static final int icon = 0x7f080166;

  public static final int icon_group = 0x7f080167;

  public static final int id_recycler = 0x7f080168;

  public static final int ifRoom = 0x7f080169;

  public static final int ignore = 0x7f08016a;

  public static final int ignoreRequest = 0x7f08016b;

  public static final int image = 0x7f08016c;

  public static final int image_flash = 0x7f08016d;

  public static final int image_preview = 0x7f08016e;

  public static final int image_switch = 0x7f08016f;

  public static final int image_view_crop = 0x7f080170;

  public static final int image_view_logo = 0x7f080171;

  public static final int image_view_state_aspect_ratio = 0x7f080172;

  public static final int image_view_state_rotate = 0x7f080173;

  public static final int image_view_state_scale = 0x7f080174;

  public static final int imgRichpushBtnBack = 0x7f080175;

  public static final int imgView = 0x7f080176;

  public static final int immersion_fits_layout_overlap = 0x7f080177;

  public static final int immersion_navigation_bar_view = 0x7f080178;

  public static final int immersion_status_bar_view = 0x7f080179;

  public static final int indicator_container = 0x7f08017a;

  public static final int info = 0x7f08017b;

  public static final int info_layout = 0x7f08017c;

  public static final int inside = 0x7f08017d;

  public static final int invisible = 0x7f08017e;

  public static final int invite_active = 0x7f08017f;

  public static final int invite_layout = 0x7f080180;

  public static final int inward = 0x7f080181;

  /**
   * italic is 0x7f080182, while Typeface.ITALIC is 2, so this field cannot stand in for a text
   * style.
   */
  public static final int italic = 0x7f080182;

  public static final int item_touch_helper_previous_elevation = 0x7f080183;

  /**
   * The camel-case names ivArrow to ivPlay (0x7f080184 to 0x7f080187) come before every iv_ name,
   * because their capital letters sort below '_'.
   */
  public static final int ivArrow = 0x7f080184;

  public static final int ivImage = 0x7f080185;

  public static final int ivPicture = 0x7f080186;

  public static final int ivPlay = 0x7f080187;

  /**
   * The iv_ names fill 92 consecutive entries, from iv_active_banner (0x7f080188) to
   * iv_wechat_login (0x7f0801e3), ordered alphabetically by suffix.
   */
  public static final int iv_active_banner = 0x7f080188;

  public static final int iv_active_left = 0x7f080189;

  public static final int iv_active_mood = 0x7f08018a;

  public static final int iv_active_process = 0x7f08018b;

  public static final int iv_add = 0x7f08018c;

  public static final int iv_authentic_img = 0x7f08018d;

  public static final int iv_authentic_review = 0x7f08018e;

  public static final int iv_avatar = 0x7f08018f;

  public static final int iv_back = 0x7f080190;

  public static final int iv_back_img = 0x7f080191;

  public static final int iv_back_mask = 0x7f080192;

  public static final int iv_brand_logo = 0x7f080193;

  public static final int iv_check = 0x7f080194;

  public static final int iv_checked = 0x7f080195;

  public static final int iv_close = 0x7f080196;

  public static final int iv_coupon_img = 0x7f080197;

  public static final int iv_date_bg = 0x7f080198;

  public static final int iv_delete = 0x7f080199;

  public static final int iv_dismiss = 0x7f08019a;

  public static final int iv_dot = 0x7f08019b;

  public static final int iv_dusted = 0x7f08019c;

  /**
   * iv_dynamic_1 to iv_dynamic_5 (0x7f08019d to 0x7f0801a1) are followed by iv_dynamic_bg
   * (0x7f0801a2), because digits sort below 'b'.
   */
  public static final int iv_dynamic_1 = 0x7f08019d;

  public static final int iv_dynamic_2 = 0x7f08019e;

  public static final int iv_dynamic_3 = 0x7f08019f;

  public static final int iv_dynamic_4 = 0x7f0801a0;

  public static final int iv_dynamic_5 = 0x7f0801a1;

  public static final int iv_dynamic_bg = 0x7f0801a2;

  public static final int iv_edit = 0x7f0801a3;

  public static final int iv_expand = 0x7f0801a4;

  public static final int iv_face = 0x7f0801a5;

  public static final int iv_goods = 0x7f0801a6;

  public static final int iv_hot_tag = 0x7f0801a7;

  public static final int iv_icon_club = 0x7f0801a8;

  public static final int iv_icon_face = 0x7f0801a9;

  public static final int iv_icon_topic = 0x7f0801aa;

  public static final int iv_image = 0x7f0801ab;

  public static final int iv_join = 0x7f0801ac;

  public static final int iv_level = 0x7f0801ad;

  public static final int iv_level_line = 0x7f0801ae;

  public static final int iv_level_welfare = 0x7f0801af;

  public static final int iv_like = 0x7f0801b0;

  public static final int iv_like_text = 0x7f0801b1;

  public static final int iv_lock = 0x7f0801b2;

  public static final int iv_logo = 0x7f0801b3;

  public static final int iv_message = 0x7f0801b4;

  public static final int iv_mood = 0x7f0801b5;

  public static final int iv_mood_bg = 0x7f0801b6;

  public static final int iv_mood_icon = 0x7f0801b7;

  public static final int iv_mood_mark = 0x7f0801b8;

  public static final int iv_more = 0x7f0801b9;

  public static final int iv_nav_go = 0x7f0801ba;

  public static final int iv_nav_img = 0x7f0801bb;

  public static final int iv_new_user_pack = 0x7f0801bc;

  public static final int iv_open = 0x7f0801bd;

  public static final int iv_phone_login = 0x7f0801be;

  public static final int iv_photo = 0x7f0801bf;

  public static final int iv_pic = 0x7f0801c0;

  public static final int iv_play = 0x7f0801c1;

  public static final int iv_post = 0x7f0801c2;

  public static final int iv_poster = 0x7f0801c3;

  public static final int iv_praise = 0x7f0801c4;

  public static final int iv_product = 0x7f0801c5;

  public static final int iv_product_pic = 0x7f0801c6;

  public static final int iv_pwd = 0x7f0801c7;

  public static final int iv_qrcode = 0x7f0801c8;

  public static final int iv_receive = 0x7f0801c9;

  public static final int iv_recommend = 0x7f0801ca;

  public static final int iv_red_point = 0x7f0801cb;

  public static final int iv_reply = 0x7f0801cc;

  public static final int iv_sdp_brand = 0x7f0801cd;

  public static final int iv_sdp_brand_bg = 0x7f0801ce;

  public static final int iv_sdp_home_ad = 0x7f0801cf;

  public static final int iv_sdp_home_bg = 0x7f0801d0;

  public static final int iv_sdstore = 0x7f0801d1;

  public static final int iv_search = 0x7f0801d2;

  public static final int iv_select_pic = 0x7f0801d3;

  public static final int iv_select_video = 0x7f0801d4;

  public static final int iv_sex = 0x7f0801d5;

  public static final int iv_slogan = 0x7f0801d6;

  public static final int iv_tag = 0x7f0801d7;

  public static final int iv_task_img = 0x7f0801d8;

  public static final int iv_topic = 0x7f0801d9;

  public static final int iv_topic_bg = 0x7f0801da;

  public static final int iv_topic_icon = 0x7f0801db;

  public static final int iv_topic_mengban = 0x7f0801dc;

  public static final int iv_topic_mengban_bg = 0x7f0801dd;

  public static final int iv_user_avatar = 0x7f0801de;

  public static final int iv_user_level = 0x7f0801df;

  public static final int iv_video = 0x7f0801e0;

  public static final int iv_video_play = 0x7f0801e1;

  public static final int iv_video_view = 0x7f0801e2;

  public static final int iv_wechat_login = 0x7f0801e3;

  public static final int jumpToEnd = 0x7f0801e4;

  public static final int jumpToStart = 0x7f0801e5;

  public static final int jump_ad = 0x7f0801e6;

  public static final int labeled = 0x7f0801e7;

  /**
   * This is a view id with type byte 0x08. Each resource type in a package has its own type byte,
   * so this value never matches a layout resource of the same name; calls that take a layout
   * resource need that resource's own id.
   */
  public static final int layout = 0x7f0801e8;

  public static final int layout_aspect_ratio = 0x7f0801e9;

  public static final int layout_bottom = 0x7f0801ea;

  public static final int layout_mood = 0x7f0801eb;

  public static final int layout_person_attention = 0x7f0801ec;

  public static final int layout_person_be_attentioned = 0x7f0801ed;

  public static final int layout_rotate_wheel = 0x7f0801ee;

  public static final int layout_scale_wheel = 0x7f0801ef;

  public static final int layout_sdstore = 0x7f0801f0;

  public static final int layout_shuadapai = 0x7f0801f1;

  public static final int layout_top = 0x7f0801f2;

  public static final int layout_user_info = 0x7f0801f3;

  public static final int layout_version_2 = 0x7f0801f4;

  /**
   * left, leftToRight, left_back and left_to_right take 0x7f0801f5 to 0x7f0801f8. leftToRight and
   * left_to_right differ only in spelling style, yet they are two separate ids.
   */
  public static final int left = 0x7f0801f5;

  public static final int leftToRight = 0x7f0801f6;

  public static final int left_back = 0x7f0801f7;

  public static final int left_to_right = 0x7f0801f8;

  public static final int level_banner = 0x7f0801f9;

  public static final int level_bg = 0x7f0801fa;

  public static final int level_title = 0x7f0801fb;

  public static final int likeView = 0x7f0801fc;

  /**
   * line is followed by line1 to line4 (0x7f0801fe to 0x7f080201), then linear. Digits sort below
   * 'a', and line itself, being a prefix of the others, comes first.
   */
  public static final int line = 0x7f0801fd;

  public static final int line1 = 0x7f0801fe;

  public static final int line2 = 0x7f0801ff;

  public static final int line3 = 0x7f080200;

  public static final int line4 = 0x7f080201;

  public static final int linear = 0x7f080202;

  public static final int listMode = 0x7f080203;

  public static final int list_item = 0x7f080204;

  public static final int ll_account_zfb = 0x7f080205;

  public static final int ll_add_account = 0x7f080206;

  public static final int ll_app_info_layout = 0x7f080207;

  public static final int ll_authentic = 0x7f080208;

  public static final int ll_bottom = 0x7f080209;

  public static final int ll_code = 0x7f08020a;

  public static final int ll_comment = 0x7f08020b;

  public static final int ll_content = 0x7f08020c;

  public static final int ll_empty_layout = 0x7f08020d;

  public static final int ll_indicator = 0x7f08020e;

  public static final int ll_input = 0x7f08020f;

  public static final int ll_like = 0x7f080210;

  public static final int ll_mine_home = 0x7f080211;

  public static final int ll_pic = 0x7f080212;

  public static final int ll_position = 0x7f080213;

  public static final int ll_praise = 0x7f080214;

  public static final int ll_reply = 0x7f080215;

  public static final int ll_tag = 0x7f080216;

  public static final int ll_write_sw = 0x7f080217;

  public static final int load_more_load_end_view = 0x7f080218;

  public static final int load_more_load_fail_view = 0x7f080219;

  public static final int load_more_loading_view = 0x7f08021a;

  public static final int loading = 0x7f08021b;

  public static final int loading_progress = 0x7f08021c;

  public static final int loading_text = 0x7f08021d;

  public static final int lock_screen = 0x7f08021e;

  public static final int longImg = 0x7f08021f;

  /**
   * mRefresh sorts between longImg and marqueeView: 'R' (0x52) is below 'a' (0x61) at the second
   * character.
   */
  public static final int mRefresh = 0x7f080220;

  public static final int mWebView = 0x7f080221;

  public static final int marqueeView = 0x7f080222;

  public static final int mask_view = 0x7f080223;

  public static final int masked = 0x7f080224;

  /**
   * The material_ names fill 19 entries, 0x7f080225 to 0x7f080237, so every id in that range
   * belongs to this prefix.
   */
  public static final int material_clock_display = 0x7f080225;

  public static final int material_clock_face = 0x7f080226;

  public static final int material_clock_hand = 0x7f080227;

  public static final int material_clock_period_am_button = 0x7f080228;

  public static final int material_clock_period_pm_button = 0x7f080229;

  public static final int material_clock_period_toggle = 0x7f08022a;

  public static final int material_hour_text_input = 0x7f08022b;

  public static final int material_hour_tv = 0x7f08022c;

  public static final int material_label = 0x7f08022d;

  public static final int material_minute_text_input = 0x7f08022e;

  public static final int material_minute_tv = 0x7f08022f;

  public static final int material_textinput_timepicker = 0x7f080230;

  public static final int material_timepicker_cancel_button = 0x7f080231;

  public static final int material_timepicker_container = 0x7f080232;

  public static final int material_timepicker_edit_text = 0x7f080233;

  public static final int material_timepicker_mode_button = 0x7f080234;

  public static final int material_timepicker_ok_button = 0x7f080235;

  public static final int material_timepicker_view = 0x7f080236;

  public static final int material_value_index = 0x7f080237;

  public static final int media_actions = 0x7f080238;

  public static final int media_recyclerView = 0x7f080239;

  public static final int menu_crop = 0x7f08023a;

  public static final int menu_loader = 0x7f08023b;

  public static final int message = 0x7f08023c;

  public static final int middle = 0x7f08023d;

  public static final int min = 0x7f08023e;

  public static final int mini = 0x7f08023f;

  public static final int mirror = 0x7f080240;

  public static final int mixed = 0x7f080241;

  public static final int month = 0x7f080242;

  public static final int month_grid = 0x7f080243;

  public static final int month_navigation_bar = 0x7f080244;

  public static final int month_navigation_fragment_toggle = 0x7f080245;

  public static final int month_navigation_next = 0x7f080246;

  public static final int month_navigation_previous = 0x7f080247;

  public static final int month_title = 0x7f080248;

  public static final int motion_base = 0x7f080249;

  /**
   * The mtrl_ names fill 23 entries, 0x7f08024a to 0x7f080260, ordered alphabetically by suffix.
   */
  public static final int mtrl_anchor_parent = 0x7f08024a;

  public static final int mtrl_calendar_day_selector_frame = 0x7f08024b;

  public static final int mtrl_calendar_days_of_week = 0x7f08024c;

  public static final int mtrl_calendar_frame = 0x7f08024d;

  public static final int mtrl_calendar_main_pane = 0x7f08024e;

  public static final int mtrl_calendar_months = 0x7f08024f;

  public static final int mtrl_calendar_selection_frame = 0x7f080250;

  public static final int mtrl_calendar_text_input_frame = 0x7f080251;

  public static final int mtrl_calendar_year_selector_frame = 0x7f080252;

  public static final int mtrl_card_checked_layer_id = 0x7f080253;

  public static final int mtrl_child_content_container = 0x7f080254;

  public static final int mtrl_internal_children_alpha_tag = 0x7f080255;

  public static final int mtrl_motion_snapshot_view = 0x7f080256;

  public static final int mtrl_picker_fullscreen = 0x7f080257;

  public static final int mtrl_picker_header = 0x7f080258;

  public static final int mtrl_picker_header_selection_text = 0x7f080259;

  public static final int mtrl_picker_header_title_and_selection = 0x7f08025a;

  public static final int mtrl_picker_header_toggle = 0x7f08025b;

  public static final int mtrl_picker_text_input_date = 0x7f08025c;

  public static final int mtrl_picker_text_input_range_end = 0x7f08025d;

  public static final int mtrl_picker_text_input_range_start = 0x7f08025e;

  public static final int mtrl_picker_title_text = 0x7f08025f;

  public static final int mtrl_view_tag_bottom_padding = 0x7f080260;

  public static final int multipleView = 0x7f080261;

  public static final int multiply = 0x7f080262;

  public static final int musicSeekBar = 0x7f080263;

  public static final int myBar = 0x7f080264;

  public static final int nav_recyclerview = 0x7f080265;

  public static final int navigation_bar_item_icon_view = 0x7f080266;

  public static final int navigation_bar_item_labels_group = 0x7f080267;

  public static final int navigation_bar_item_large_label_view = 0x7f080268;

  public static final int navigation_bar_item_small_label_view = 0x7f080269;

  public static final int navigation_find = 0x7f08026a;

  public static final int navigation_garvevio = 0x7f08026b;

  public static final int navigation_header_container = 0x7f08026c;

  public static final int navigation_mine = 0x7f08026d;

  public static final int navigation_shetuan = 0x7f08026e;

  public static final int nestedScrollview = 0x7f08026f;

  public static final int never = 0x7f080270;

  public static final int next = 0x7f080271;

  public static final int noScroll = 0x7f080272;

  /**
   * none is 0x7f080273 and not 0, so it can be told apart from an unset int field or from 0 used
   * as "no id".
   */
  public static final int none = 0x7f080273;

  public static final int normal = 0x7f080274;

  public static final int noticeText = 0x7f080275;

  public static final int notification_background = 0x7f080276;

  public static final int notification_main_column = 0x7f080277;

  public static final int notification_main_column_container = 0x7f080278;

  /**
   * number (0x7f080279), numberPassword (0x7f08027a) and textPassword (0x7f0803a9) are ids, not
   * InputType values; InputType.TYPE_CLASS_NUMBER, for example, is 2.
   */
  public static final int number = 0x7f080279;

  public static final int numberPassword = 0x7f08027a;

  /**
   * off (0x7f08027b) and on (0x7f08027d) are not adjacent, because offline_layout sorts between
   * them: at the third character 'f' is below 'n'.
   */
  public static final int off = 0x7f08027b;

  public static final int offline_layout = 0x7f08027c;

  public static final int on = 0x7f08027d;

  public static final int online_layout = 0x7f08027e;

  /**
   * options1 to options3 run 0x7f08027f to 0x7f080281 and are followed by optionspicker, because
   * digits sort below 'p'.
   */
  public static final int options1 = 0x7f08027f;

  public static final int options2 = 0x7f080280;

  public static final int options3 = 0x7f080281;

  public static final int optionspicker = 0x7f080282;

  public static final int ordinary = 0x7f080283;

  public static final int outline = 0x7f080284;

  public static final int outmost_container = 0x7f080285;

  public static final int outward = 0x7f080286;

  public static final int packed = 0x7f080287;

  public static final int parallax = 0x7f080288;

  /**
   * parent, parentPanel, parentRelative and parent_matrix take 0x7f080289 to 0x7f08028c: the
   * prefix comes first, then the capitals, then '_'.
   */
  public static final int parent = 0x7f080289;

  public static final int parentPanel = 0x7f08028a;

  public static final int parentRelative = 0x7f08028b;

  public static final int parent_matrix = 0x7f08028c;

  public static final int password_layout = 0x7f08028d;

  public static final int password_toggle = 0x7f08028e;

  public static final int path = 0x7f08028f;

  public static final int pathRelative = 0x7f080290;

  public static final int peekHeight = 0x7f080291;

  public static final int percent = 0x7f080292;

  public static final int percent_attention_num = 0x7f080293;

  public static final int percent_be_attentioned_num = 0x7f080294;

  public static final int performance = 0x7f080295;

  /**
   * The person_ names fill 14 entries, 0x7f080296 to 0x7f0802a3, in alphabetical order of their
   * suffixes.
   */
  public static final int person_age = 0x7f080296;

  public static final int person_avatar = 0x7f080297;

  public static final int person_back = 0x7f080298;

  public static final int person_constellation = 0x7f080299;

  public static final int person_edit = 0x7f08029a;

  public static final int person_gender = 0x7f08029b;

  public static final int person_level = 0x7f08029c;

  public static final int person_lgbtq = 0x7f08029d;

  public static final int person_name = 0x7f08029e;

  public static final int person_school = 0x7f08029f;

  public static final int person_scroll_avatar = 0x7f0802a0;

  public static final int person_scroll_title_name = 0x7f0802a1;

  public static final int person_tab = 0x7f0802a2;

  public static final int person_viewpager = 0x7f0802a3;

  public static final int phone_album = 0x7f0802a4;

  public static final int phone_layout = 0x7f0802a5;

  public static final int phone_root = 0x7f0802a6;

  public static final int photo_layout = 0x7f0802a7;

  public static final int pictureLeftBack = 0x7f0802a8;

  public static final int picture_id_preview = 0x7f0802a9;

  public static final int picture_recycler = 0x7f0802aa;

  public static final int picture_right = 0x7f0802ab;

  public static final int picture_title = 0x7f0802ac;

  public static final int picture_tv_cancel = 0x7f0802ad;

  public static final int picture_tv_ok = 0x7f0802ae;

  public static final int picture_tv_photo = 0x7f0802af;

  public static final int picture_tv_video = 0x7f0802b0;

  public static final int pin = 0x7f0802b1;

  public static final int popLayoutId = 0x7f0802b2;

  public static final int position = 0x7f0802b3;

  public static final int postLayout = 0x7f0802b4;

  public static final int preview_image = 0x7f0802b5;

  public static final int preview_layout = 0x7f0802b6;

  public static final int preview_pager = 0x7f0802b7;

  public static final int prize_info = 0x7f0802b8;

  public static final int process_layout = 0x7f0802b9;

  public static final int product_layout = 0x7f0802ba;

  public static final int progress = 0x7f0802bb;

  public static final int progressBar = 0x7f0802bc;

  public static final int progress_circular = 0x7f0802bd;

  public static final int progress_horizontal = 0x7f0802be;

  public static final int pushPrograssBar = 0x7f0802bf;

  /**
   * The push_notification_ names fill 31 entries, 0x7f0802c0 to 0x7f0802de. pushPrograssBar
   * (0x7f0802bf) comes just before them because 'P' sorts below '_'.
   */
  public static final int push_notification_banner_icon = 0x7f0802c0;

  public static final int push_notification_banner_img = 0x7f0802c1;

  public static final int push_notification_banner_layout = 0x7f0802c2;

  public static final int push_notification_big_icon = 0x7f0802c3;

  public static final int push_notification_content = 0x7f0802c4;

  public static final int push_notification_content_one_line = 0x7f0802c5;

  public static final int push_notification_date = 0x7f0802c6;

  public static final int push_notification_dot = 0x7f0802c7;

  public static final int push_notification_fb_content = 0x7f0802c8;

  /**
   * The four no_like entries, 1 to 4, run 0x7f0802c9 to 0x7f0802cc, directly after fb_content
   * (0x7f0802c8), which is their shared prefix.
   */
  public static final int push_notification_fb_content_no_like1 = 0x7f0802c9;

  public static final int push_notification_fb_content_no_like2 = 0x7f0802ca;

  public static final int push_notification_fb_content_no_like3 = 0x7f0802cb;

  public static final int push_notification_fb_content_no_like4 = 0x7f0802cc;

  public static final int push_notification_for_bottom_margin = 0x7f0802cd;

  public static final int push_notification_header_expand = 0x7f0802ce;

  public static final int push_notification_header_neg_fb = 0x7f0802cf;

  public static final int push_notification_layout_lefttop = 0x7f0802d0;

  public static final int push_notification_layout_time = 0x7f0802d1;

  public static final int push_notification_main_layout = 0x7f0802d2;

  public static final int push_notification_null = 0x7f0802d3;

  public static final int push_notification_small_icon = 0x7f0802d4;

  public static final int push_notification_style_1 = 0x7f0802d5;

  public static final int push_notification_style_1_banner_icon = 0x7f0802d6;

  public static final int push_notification_style_1_big_icon = 0x7f0802d7;

  public static final int push_notification_style_1_content = 0x7f0802d8;

  public static final int push_notification_style_1_date = 0x7f0802d9;

  public static final int push_notification_style_1_main_layout = 0x7f0802da;

  public static final int push_notification_style_1_title = 0x7f0802db;

  public static final int push_notification_style_default = 0x7f0802dc;

  public static final int push_notification_sub_title = 0x7f0802dd;

  public static final int push_notification_title = 0x7f0802de;

  public static final int push_root_view = 0x7f0802df;

  public static final int radio = 0x7f0802e0;

  public static final int ratio = 0x7f0802e1;

  public static final int received_layout = 0x7f0802e2;

  public static final int rectangles = 0x7f0802e3;

  /**
   * recycler, recyclerView, recyclerviewGoods and recyclerviewTask take 0x7f0802e4 to 0x7f0802e7.
   * recyclerView sorts before recyclerviewGoods because 'V' (0x56) is below 'v' (0x76).
   */
  public static final int recycler = 0x7f0802e4;

  public static final int recyclerView = 0x7f0802e5;

  public static final int recyclerviewGoods = 0x7f0802e6;

  public static final int recyclerviewTask = 0x7f0802e7;

  public static final int refreshLayout = 0x7f0802e8;

  public static final int repeat = 0x7f0802e9;

  public static final int reverseSawtooth = 0x7f0802ea;

  public static final int right = 0x7f0802eb;

  public static final int rightToLeft = 0x7f0802ec;

  public static final int right_icon = 0x7f0802ed;

  public static final int right_side = 0x7f0802ee;

  public static final int right_to_left = 0x7f0802ef;

  /**
   * rlAlbum, rlRichpushTitleBar and rlSeekBar (0x7f0802f0 to 0x7f0802f2) come before rl_address
   * because capitals sort below '_'.
   */
  public static final int rlAlbum = 0x7f0802f0;

  public static final int rlRichpushTitleBar = 0x7f0802f1;

  public static final int rlSeekBar = 0x7f0802f2;

  public static final int rl_address = 0x7f0802f3;

  public static final int rl_area = 0x7f0802f4;

  public static final int rl_avatar_layout = 0x7f0802f5;

  public static final int rl_bottom_bar = 0x7f0802f6;

  public static final int rl_close = 0x7f0802f7;

  public static final int rl_education = 0x7f0802f8;

  public static final int rl_follow = 0x7f0802f9;

  public static final int rl_introduce_layout = 0x7f0802fa;

  public static final int rl_limit = 0x7f0802fb;

  public static final int rl_name = 0x7f0802fc;

  public static final int rl_open = 0x7f0802fd;

  public static final int rl_open_message = 0x7f0802fe;

  public static final int rl_phone = 0x7f0802ff;

  public static final int rl_school = 0x7f080300;

  public static final int rl_sex = 0x7f080301;

  public static final int rl_title = 0x7f080302;

  public static final int rl_withdrawal_account_layout = 0x7f080303;

  /**
   * rootView (0x7f080304), rootViewBg (0x7f080305) and root_layout (0x7f080306) are three distinct
   * ids with overlapping names.
   */
  public static final int rootView = 0x7f080304;

  public static final int rootViewBg = 0x7f080305;

  public static final int root_layout = 0x7f080306;

  public static final int rotate_scroll_wheel = 0x7f080307;

  public static final int rounded = 0x7f080308;

  public static final int row_index_key = 0x7f080309;

  public static final int rule_layout = 0x7f08030a;

  public static final int rv_club = 0x7f08030b;

  public static final int rv_club_member = 0x7f08030c;

  public static final int rv_comment = 0x7f08030d;

  public static final int rv_gallery = 0x7f08030e;

  public static final int rv_message = 0x7f08030f;

  public static final int rv_month_date = 0x7f080310;

  public static final int rv_mood = 0x7f080311;

  public static final int rv_mood_topic = 0x7f080312;

  public static final int rv_personal_club = 0x7f080313;

  public static final int rv_recommend = 0x7f080314;

  public static final int rv_report = 0x7f080315;

  public static final int rv_topbar = 0x7f080316;

  public static final int rv_topic = 0x7f080317;

  public static final int save_non_transition_alpha = 0x7f080318;

  public static final int save_overlay_view = 0x7f080319;

  public static final int sawtooth = 0x7f08031a;

  public static final int scale = 0x7f08031b;

  public static final int scale_scroll_wheel = 0x7f08031c;

  /**
   * The scev_ names fill 13 entries, 0x7f08031d to 0x7f080329, separate from the six cev_ names
   * near the start of the lowercase block.
   */
  public static final int scev_birthday = 0x7f08031d;

  public static final int scev_entrance_years = 0x7f08031e;

  public static final int scev_evaluate = 0x7f08031f;

  public static final int scev_gender = 0x7f080320;

  public static final int scev_lgbtq = 0x7f080321;

  public static final int scev_major = 0x7f080322;

  public static final int scev_nickname = 0x7f080323;

  public static final int scev_phone_number = 0x7f080324;

  public static final int scev_privacy_agreement = 0x7f080325;

  public static final int scev_school = 0x7f080326;

  public static final int scev_signature = 0x7f080327;

  public static final int scev_user_agreement = 0x7f080328;

  public static final int scev_wechat = 0x7f080329;

  public static final int screen = 0x7f08032a;

  /**
   * scroll, scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_view, scrollable and
   * scrollview take 0x7f08032b to 0x7f080331. scrollView, scroll_view and scrollview are three
   * different ints, so using the wrong spelling finds a different view or none.
   */
  public static final int scroll = 0x7f08032b;

  public static final int scrollIndicatorDown = 0x7f08032c;

  public static final int scrollIndicatorUp = 0x7f08032d;

  public static final int scrollView = 0x7f08032e;

  public static final int scroll_view = 0x7f08032f;

  public static final int scrollable = 0x7f080330;

  public static final int scrollview = 0x7f080331;

  public static final int scsv_gender_female = 0x7f080332;

  public static final int scsv_gender_male = 0x7f080333;

  public static final int scsv_lgbtq_switcher = 0x7f080334;

  public static final int scsv_permission_album = 0x7f080335;

  public static final int scsv_permission_camera = 0x7f080336;

  public static final int scsv_permission_location = 0x7f080337;

  /**
   * The search_ names fill 11 entries, 0x7f080338 to 0x7f080342, ordered by suffix from badge to
   * voice_btn.
   */
  public static final int search_badge = 0x7f080338;

  public static final int search_bar = 0x7f080339;

  public static final int search_button = 0x7f08033a;

  public static final int search_close_btn = 0x7f08033b;

  public static final int search_edit_frame = 0x7f08033c;

  public static final int search_go_btn = 0x7f08033d;

  public static final int search_mag_icon = 0x7f08033e;

  public static final int search_plate = 0x7f08033f;

  public static final int search_src_text = 0x7f080340;

  public static final int search_view = 0x7f080341;

  public static final int search_voice_btn = 0x7f080342;

  public static final int second = 0x7f080343;

  public static final int select_bar_layout = 0x7f080344;

  public static final int select_dialog_listview = 0x7f080345;

  public static final int selected = 0x7f080346;

  public static final int selection_type = 0x7f080347;

  /**
   * The sensors_analytics_ names fill 20 entries, 0x7f080348 to 0x7f08035b. The sensorsdata_ names
   * follow at 0x7f08035c, because '_' (0x5F) sorts below 'd' (0x64).
   */
  public static final int sensors_analytics_debug_mode_cancel = 0x7f080348;

  public static final int sensors_analytics_debug_mode_message = 0x7f080349;

  public static final int sensors_analytics_debug_mode_only = 0x7f08034a;

  public static final int sensors_analytics_debug_mode_title = 0x7f08034b;

  public static final int sensors_analytics_debug_mode_track = 0x7f08034c;

  public static final int sensors_analytics_loading = 0x7f08034d;

  public static final int sensors_analytics_pairing_code = 0x7f08034e;

  public static final int sensors_analytics_rotate_layout = 0x7f08034f;

  public static final int sensors_analytics_tag_view_activity = 0x7f080350;

  public static final int sensors_analytics_tag_view_fragment_name = 0x7f080351;

  public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f080352;

  public static final int sensors_analytics_tag_view_id = 0x7f080353;

  public static final int sensors_analytics_tag_view_ignored = 0x7f080354;

  public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f080355;

  public static final int sensors_analytics_tag_view_properties = 0x7f080356;

  public static final int sensors_analytics_tag_view_tree_observer_listeners = 0x7f080357;

  public static final int sensors_analytics_tag_view_value = 0x7f080358;

  public static final int sensors_analytics_tag_view_webview = 0x7f080359;

  public static final int sensors_analytics_tag_view_webview_visual = 0x7f08035a;

  public static final int sensors_analytics_verification_code_title = 0x7f08035b;

  public static final int sensorsdata_analytics_loading_image1 = 0x7f08035c;

  public static final int sensorsdata_analytics_loading_image2 = 0x7f08035d;

  public static final int sensorsdata_analytics_loading_image3 = 0x7f08035e;

  public static final int sensorsdata_analytics_loading_image4 = 0x7f08035f;

  public static final int share_story = 0x7f080360;

  public static final int shortcut = 0x7f080361;

  public static final int showCustom = 0x7f080362;

  public static final int showHome = 0x7f080363;

  public static final int showTitle = 0x7f080364;

  public static final int sin = 0x7f080365;

  public static final int skipCollapsed = 0x7f080366;

  public static final int slide = 0x7f080367;

  public static final int slow = 0x7f080368;

  public static final int small_close = 0x7f080369;

  public static final int small_id = 0x7f08036a;

  public static final int snackbar_action = 0x7f08036b;

  public static final int snackbar_text = 0x7f08036c;

  public static final int snap = 0x7f08036d;

  public static final int snapMargins = 0x7f08036e;

  public static final int spacer = 0x7f08036f;

  public static final int special_effects_controller_view_tag = 0x7f080370;

  public static final int spline = 0x7f080371;

  public static final int split_action_bar = 0x7f080372;

  public static final int spread = 0x7f080373;

  public static final int spread_inside = 0x7f080374;

  public static final int square = 0x7f080375;

  public static final int src_atop = 0x7f080376;

  public static final int src_in = 0x7f080377;

  public static final int src_over = 0x7f080378;

  public static final int srl_tag = 0x7f080379;

  public static final int standard = 0x7f08037a;

  /**
   * start, startHorizontal, startToEnd and startVertical take 0x7f08037b to 0x7f08037e.
   * state_aspect_ratio (0x7f08037f) is separate from image_view_state_aspect_ratio (0x7f080172).
   */
  public static final int start = 0x7f08037b;

  public static final int startHorizontal = 0x7f08037c;

  public static final int startToEnd = 0x7f08037d;

  public static final int startVertical = 0x7f08037e;

  public static final int state_aspect_ratio = 0x7f08037f;

  public static final int state_rotate = 0x7f080380;

  public static final int state_scale = 0x7f080381;

  public static final int staticLayout = 0x7f080382;

  public static final int staticPostLayout = 0x7f080383;

  /**
   * statuBar (0x7f080384) sorts before status_bar_latest_event_content, because 'B' is below 's'
   * at the sixth character.
   */
  public static final int statuBar = 0x7f080384;

  public static final int status_bar_latest_event_content = 0x7f080385;

  public static final int step_layout = 0x7f080386;

  public static final int stop = 0x7f080387;

  public static final int stretch = 0x7f080388;

  public static final int stv_post = 0x7f080389;

  public static final int sub_title = 0x7f08038a;

  public static final int submenuarrow = 0x7f08038b;

  public static final int submit_area = 0x7f08038c;

  public static final int surface_container = 0x7f08038d;

  public static final int sv = 0x7f08038e;

  public static final int tabLayout = 0x7f08038f;

  public static final int tabMode = 0x7f080390;

  /**
   * The tag_ names fill 14 entries, 0x7f080391 to 0x7f08039e. Since they share the 0x7f top byte,
   * each one is accepted as a keyed View tag.
   */
  public static final int tag_accessibility_actions = 0x7f080391;

  public static final int tag_accessibility_clickable_spans = 0x7f080392;

  public static final int tag_accessibility_heading = 0x7f080393;

  public static final int tag_accessibility_pane_title = 0x7f080394;

  public static final int tag_layout_helper_bg = 0x7f080395;

  public static final int tag_on_apply_window_listener = 0x7f080396;

  public static final int tag_on_receive_content_listener = 0x7f080397;

  public static final int tag_on_receive_content_mime_types = 0x7f080398;

  public static final int tag_screen_reader_focusable = 0x7f080399;

  public static final int tag_state_description = 0x7f08039a;

  public static final int tag_transition_group = 0x7f08039b;

  public static final int tag_unhandled_key_event_manager = 0x7f08039c;

  public static final int tag_unhandled_key_listeners = 0x7f08039d;

  public static final int tag_window_insets_animation_callback = 0x7f08039e;

  public static final int take_photo = 0x7f08039f;

  public static final int task_desc_layout = 0x7f0803a0;

  public static final int task_layout = 0x7f0803a1;

  public static final int test_checkbox_android_button_tint = 0x7f0803a2;

  public static final int test_checkbox_app_button_tint = 0x7f0803a3;

  public static final int test_radiobutton_android_button_tint = 0x7f0803a4;

  public static final int test_radiobutton_app_button_tint = 0x7f0803a5;

  /**
   * text (0x7f0803a6) and text2 (0x7f0803a7) are app ids, not the framework's android.R.id
   * entries, which have top byte 0x01.
   */
  public static final int text = 0x7f0803a6;

  public static final int text2 = 0x7f0803a7;

  public static final int textEnd = 0x7f0803a8;

  public static final int textPassword = 0x7f0803a9;

  public static final int textSpacerNoButtons = 0x7f0803aa;

  public static final int textSpacerNoTitle = 0x7f0803ab;

  public static final int textStart = 0x7f0803ac;

  public static final int textTop = 0x7f0803ad;

  public static final int textView = 0x7f0803ae;

  public static final int text_input_end_icon = 0x7f0803af;

  public static final int text_input_error_icon = 0x7f0803b0;

  public static final int text_input_start_icon = 0x7f0803b1;

  public static final int text_view_crop = 0x7f0803b2;

  public static final int text_view_rotate = 0x7f0803b3;

  public static final int text_view_scale = 0x7f0803b4;

  public static final int textinput_counter = 0x7f0803b5;

  public static final int textinput_error = 0x7f0803b6;

  public static final int textinput_helper_text = 0x7f0803b7;

  public static final int textinput_placeholder = 0x7f0803b8;

  public static final int textinput_prefix_text = 0x7f0803b9;

  public static final int textinput_suffix_text = 0x7f0803ba;

  public static final int thumb = 0x7f0803bb;

  public static final int time = 0x7f0803bc;

  public static final int timepicker = 0x7f0803bd;

  /**
   * title, titleBar, titleDividerNoCustom and title_bar take 0x7f0803be to 0x7f0803c1. titleBar
   * and title_bar are different ids.
   */
  public static final int title = 0x7f0803be;

  public static final int titleBar = 0x7f0803bf;

  public static final int titleDividerNoCustom = 0x7f0803c0;

  public static final int title_bar = 0x7f0803c1;

  public static final int title_container = 0x7f0803c2;

  public static final int title_find = 0x7f0803c3;

  public static final int title_template = 0x7f0803c4;

  public static final int title_tip = 0x7f0803c5;

  /**
   * toBottom, toLeft, toRight and toTop (0x7f0803c6 to 0x7f0803c9) are separate from top_to_bottom
   * (0x7f0803dc) and bottom_to_top (0x7f080084).
   */
  public static final int toBottom = 0x7f0803c6;

  public static final int toLeft = 0x7f0803c7;

  public static final int toRight = 0x7f0803c8;

  public static final int toTop = 0x7f0803c9;

  public static final int toast_icon = 0x7f0803ca;

  public static final int toggle = 0x7f0803cb;

  /**
   * toolBarRightImage, toolBarRightText and toolBarTitle (0x7f0803cc to 0x7f0803ce) sort before
   * toolbar (0x7f0803cf) because 'B' (0x42) is below 'b' (0x62). toolBarRightImage and
   * toolbarRightImage (0x7f0803d2) are separate ids.
   */
  public static final int toolBarRightImage = 0x7f0803cc;

  public static final int toolBarRightText = 0x7f0803cd;

  public static final int toolBarTitle = 0x7f0803ce;

  public static final int toolbar = 0x7f0803cf;

  public static final int toolbarBackImage = 0x7f0803d0;

  public static final int toolbarBrandImage = 0x7f0803d1;

  public static final int toolbarRightImage = 0x7f0803d2;

  public static final int toolbar_title = 0x7f0803d3;

  /**
   * top, topBar, topPanel and top_bar take 0x7f0803d4 to 0x7f0803d7, so topBar and top_bar are
   * neighbours with different values.
   */
  public static final int top = 0x7f0803d4;

  public static final int topBar = 0x7f0803d5;

  public static final int topPanel = 0x7f0803d6;

  public static final int top_bar = 0x7f0803d7;

  public static final int top_bg_view = 0x7f0803d8;

  public static final int top_img = 0x7f0803d9;

  public static final int top_line = 0x7f0803da;

  public static final int top_title = 0x7f0803db;

  public static final int top_to_bottom = 0x7f0803dc;

  public static final int total = 0x7f0803dd;

  public static final int touch_outside = 0x7f0803de;

  public static final int transitionToEnd = 0x7f0803df;

  public static final int transitionToStart = 0x7f0803e0;

  public static final int transition_current_scene = 0x7f0803e1;

  public static final int transition_layout_save = 0x7f0803e2;

  public static final int transition_position = 0x7f0803e3;

  public static final int transition_scene_layoutid_cache = 0x7f0803e4;

  public static final int transition_transform = 0x7f0803e5;

  public static final int triangle = 0x7f0803e6;

  /**
   * tvCamera, tvCheck, tvRichpushTitle and tvTitle (0x7f0803e7 to 0x7f0803ea) come before every
   * tv_ name.
   */
  public static final int tvCamera = 0x7f0803e7;

  public static final int tvCheck = 0x7f0803e8;

  public static final int tvRichpushTitle = 0x7f0803e9;

  public static final int tvTitle = 0x7f0803ea;

  /**
   * The tv_ names fill 258 entries, 0x7f0803eb to 0x7f0804ec. The digit names come first: tv_01,
   * tv_02, tv_03, tv_11, tv_33, tv_44, in text order.
   */
  public static final int tv_01 = 0x7f0803eb;

  public static final int tv_02 = 0x7f0803ec;

  public static final int tv_03 = 0x7f0803ed;

  public static final int tv_11 = 0x7f0803ee;

  public static final int tv_33 = 0x7f0803ef;

  public static final int tv_44 = 0x7f0803f0;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop (0x7f0803f1 to 0x7f0803f3) sit between the digit names and
   * tv_account, because capitals sort above digits and below lowercase letters.
   */
  public static final int tv_PlayPause = 0x7f0803f1;

  public static final int tv_Quit = 0x7f0803f2;

  public static final int tv_Stop = 0x7f0803f3;

  public static final int tv_account = 0x7f0803f4;

  public static final int tv_account_zfb = 0x7f0803f5;

  public static final int tv_active_title = 0x7f0803f6;

  public static final int tv_add = 0x7f0803f7;

  public static final int tv_address = 0x7f0803f8;

  public static final int tv_agree_go = 0x7f0803f9;

  public static final int tv_apply_number = 0x7f0803fa;

  public static final int tv_area = 0x7f0803fb;

  public static final int tv_area_title = 0x7f0803fc;

  public static final int tv_attention = 0x7f0803fd;

  public static final int tv_authentic = 0x7f0803fe;

  public static final int tv_back = 0x7f0803ff;

  public static final int tv_balance_money_icon = 0x7f080400;

  public static final int tv_balance_money_num = 0x7f080401;

  public static final int tv_bg_content = 0x7f080402;

  public static final int tv_block = 0x7f080403;

  public static final int tv_bottom = 0x7f080404;

  public static final int tv_bottom_notice = 0x7f080405;

  public static final int tv_brand_desc = 0x7f080406;

  public static final int tv_brand_fans = 0x7f080407;

  public static final int tv_brand_info = 0x7f080408;

  public static final int tv_brand_name = 0x7f080409;

  public static final int tv_btn_action = 0x7f08040a;

  public static final int tv_btn_confirm = 0x7f08040b;

  public static final int tv_btn_left = 0x7f08040c;

  public static final int tv_btn_right = 0x7f08040d;

  public static final int tv_buy_num = 0x7f08040e;

  public static final int tv_buy_price = 0x7f08040f;

  public static final int tv_cancel = 0x7f080410;

  public static final int tv_center = 0x7f080411;

  public static final int tv_close = 0x7f080412;

  public static final int tv_club = 0x7f080413;

  public static final int tv_club_content = 0x7f080414;

  public static final int tv_club_desc = 0x7f080415;

  public static final int tv_club_name = 0x7f080416;

  public static final int tv_code_hide = 0x7f080417;

  public static final int tv_collection = 0x7f080418;

  public static final int tv_comment = 0x7f080419;

  public static final int tv_comment_count = 0x7f08041a;

  public static final int tv_comment_name = 0x7f08041b;

  public static final int tv_confirm = 0x7f08041c;

  public static final int tv_confirm_add = 0x7f08041d;

  public static final int tv_confirm_withdrawal = 0x7f08041e;

  public static final int tv_connect_us = 0x7f08041f;

  public static final int tv_content = 0x7f080420;

  public static final int tv_copy_text = 0x7f080421;

  public static final int tv_coupon_html = 0x7f080422;

  public static final int tv_coupon_title = 0x7f080423;

  public static final int tv_current = 0x7f080424;

  public static final int tv_current_level = 0x7f080425;

  public static final int tv_date = 0x7f080426;

  public static final int tv_default = 0x7f080427;

  public static final int tv_delete = 0x7f080428;

  public static final int tv_desc = 0x7f080429;

  public static final int tv_dialog_title = 0x7f08042a;

  public static final int tv_do_task = 0x7f08042b;

  public static final int tv_duration = 0x7f08042c;

  public static final int tv_education = 0x7f08042d;

  public static final int tv_empty = 0x7f08042e;

  public static final int tv_empty_message = 0x7f08042f;

  public static final int tv_empty_reply = 0x7f080430;

  public static final int tv_empty_text = 0x7f080431;

  public static final int tv_entry_name = 0x7f080432;

  public static final int tv_entry_status = 0x7f080433;

  public static final int tv_entry_subtitle = 0x7f080434;

  public static final int tv_exp = 0x7f080435;

  public static final int tv_fanka = 0x7f080436;

  public static final int tv_finish = 0x7f080437;

  public static final int tv_first_name = 0x7f080438;

  public static final int tv_folder_name = 0x7f080439;

  public static final int tv_follow = 0x7f08043a;

  public static final int tv_follow_count = 0x7f08043b;

  public static final int tv_function_desc = 0x7f08043c;

  public static final int tv_function_title = 0x7f08043d;

  public static final int tv_get = 0x7f08043e;

  public static final int tv_get_time = 0x7f08043f;

  public static final int tv_gif = 0x7f080440;

  public static final int tv_go_home = 0x7f080441;

  public static final int tv_goods_html = 0x7f080442;

  public static final int tv_goods_price = 0x7f080443;

  public static final int tv_goods_title = 0x7f080444;

  public static final int tv_grab_now = 0x7f080445;

  /**
   * tv_happy_1 to tv_happy_4 run 0x7f080446 to 0x7f080449. Their numbers match their order only
   * while every suffix has a single digit.
   */
  public static final int tv_happy_1 = 0x7f080446;

  public static final int tv_happy_2 = 0x7f080447;

  public static final int tv_happy_3 = 0x7f080448;

  public static final int tv_happy_4 = 0x7f080449;

  public static final int tv_has_attention = 0x7f08044a;

  public static final int tv_header = 0x7f08044b;

  public static final int tv_hobby = 0x7f08044c;

  public static final int tv_hot = 0x7f08044d;

  public static final int tv_html_content = 0x7f08044e;

  public static final int tv_html_title = 0x7f08044f;

  public static final int tv_img = 0x7f080450;

  public static final int tv_index = 0x7f080451;

  public static final int tv_indicator = 0x7f080452;

  public static final int tv_invite_code = 0x7f080453;

  public static final int tv_isGif = 0x7f080454;

  public static final int tv_join = 0x7f080455;

  public static final int tv_join_brand = 0x7f080456;

  public static final int tv_jy = 0x7f080457;

  public static final int tv_jz = 0x7f080458;

  public static final int tv_left_input_count = 0x7f080459;

  public static final int tv_level = 0x7f08045a;

  public static final int tv_level_up = 0x7f08045b;

  public static final int tv_lgbtq_desc = 0x7f08045c;

  public static final int tv_like = 0x7f08045d;

  public static final int tv_like_count = 0x7f08045e;

  /**
   * tv_like_count (0x7f08045e) and tv_likecount (0x7f08045f) differ only by an underscore and are
   * two separate ids.
   */
  public static final int tv_likecount = 0x7f08045f;

  public static final int tv_limit = 0x7f080460;

  public static final int tv_loading = 0x7f080461;

  public static final int tv_login_xieyi = 0x7f080462;

  public static final int tv_logout = 0x7f080463;

  public static final int tv_long_chart = 0x7f080464;

  public static final int tv_look_detail = 0x7f080465;

  public static final int tv_look_more = 0x7f080466;

  public static final int tv_media_num = 0x7f080467;

  public static final int tv_message = 0x7f080468;

  public static final int tv_moment = 0x7f080469;

  public static final int tv_money = 0x7f08046a;

  public static final int tv_month = 0x7f08046b;

  public static final int tv_mood = 0x7f08046c;

  public static final int tv_mood_circle = 0x7f08046d;

  public static final int tv_mood_content = 0x7f08046e;

  public static final int tv_mood_happy = 0x7f08046f;

  public static final int tv_mood_name = 0x7f080470;

  public static final int tv_mood_title = 0x7f080471;

  public static final int tv_mood_unhappy = 0x7f080472;

  public static final int tv_more = 0x7f080473;

  public static final int tv_more_function = 0x7f080474;

  public static final int tv_more_pic = 0x7f080475;

  public static final int tv_musicStatus = 0x7f080476;

  public static final int tv_musicTime = 0x7f080477;

  public static final int tv_musicTotal = 0x7f080478;

  public static final int tv_name = 0x7f080479;

  public static final int tv_nav_desc = 0x7f08047a;

  public static final int tv_nav_title = 0x7f08047b;

  public static final int tv_need_exp = 0x7f08047c;

  public static final int tv_new = 0x7f08047d;

  public static final int tv_nick_name = 0x7f08047e;

  public static final int tv_no_use = 0x7f08047f;

  public static final int tv_not_agree = 0x7f080480;

  public static final int tv_notice = 0x7f080481;

  public static final int tv_number = 0x7f080482;

  public static final int tv_offline_tip = 0x7f080483;

  public static final int tv_online_tip = 0x7f080484;

  public static final int tv_open = 0x7f080485;

  public static final int tv_open_diction = 0x7f080486;

  public static final int tv_open_message = 0x7f080487;

  public static final int tv_operate_text = 0x7f080488;

  public static final int tv_origin_price = 0x7f080489;

  public static final int tv_phone = 0x7f08048a;

  public static final int tv_position = 0x7f08048b;

  public static final int tv_post = 0x7f08048c;

  public static final int tv_post_hint = 0x7f08048d;

  public static final int tv_price = 0x7f08048e;

  public static final int tv_price_desc = 0x7f08048f;

  public static final int tv_prize_desc = 0x7f080490;

  public static final int tv_prize_time = 0x7f080491;

  public static final int tv_prize_tip = 0x7f080492;

  public static final int tv_process_notice = 0x7f080493;

  public static final int tv_product = 0x7f080494;

  public static final int tv_product_apply = 0x7f080495;

  public static final int tv_product_desc = 0x7f080496;

  public static final int tv_product_price = 0x7f080497;

  public static final int tv_product_source = 0x7f080498;

  public static final int tv_product_title = 0x7f080499;

  public static final int tv_prompt = 0x7f08049a;

  public static final int tv_qudao = 0x7f08049b;

  public static final int tv_qudao_name = 0x7f08049c;

  public static final int tv_qudao_title = 0x7f08049d;

  public static final int tv_receive_number = 0x7f08049e;

  public static final int tv_receive_offline = 0x7f08049f;

  public static final int tv_receive_online = 0x7f0804a0;

  public static final int tv_recommend = 0x7f0804a1;

  public static final int tv_remove = 0x7f0804a2;

  public static final int tv_report = 0x7f0804a3;

  public static final int tv_retry = 0x7f0804a4;

  public static final int tv_return_mine = 0x7f0804a5;

  public static final int tv_review_mood = 0x7f0804a6;

  public static final int tv_reviewing = 0x7f0804a7;

  public static final int tv_reward_text = 0x7f0804a8;

  public static final int tv_reward_time = 0x7f0804a9;

  public static final int tv_rule_title = 0x7f0804aa;

  public static final int tv_save = 0x7f0804ab;

  public static final int tv_save_pic = 0x7f0804ac;

  public static final int tv_school = 0x7f0804ad;

  public static final int tv_school_name = 0x7f0804ae;

  public static final int tv_sdstore_desc = 0x7f0804af;

  public static final int tv_sdstore_name = 0x7f0804b0;

  public static final int tv_section_title = 0x7f0804b1;

  public static final int tv_select_background = 0x7f0804b2;

  public static final int tv_select_league_brand = 0x7f0804b3;

  public static final int tv_select_location = 0x7f0804b4;

  public static final int tv_select_name = 0x7f0804b5;

  public static final int tv_select_topic = 0x7f0804b6;

  public static final int tv_select_way = 0x7f0804b7;

  public static final int tv_selected = 0x7f0804b8;

  public static final int tv_send = 0x7f0804b9;

  public static final int tv_send_code = 0x7f0804ba;

  public static final int tv_send_reward = 0x7f0804bb;

  public static final int tv_sex = 0x7f0804bc;

  public static final int tv_share = 0x7f0804bd;

  public static final int tv_share_info = 0x7f0804be;

  public static final int tv_sign = 0x7f0804bf;

  public static final int tv_status = 0x7f0804c0;

  public static final int tv_status_text = 0x7f0804c1;

  public static final int tv_student_card = 0x7f0804c2;

  public static final int tv_success_subtitle = 0x7f0804c3;

  public static final int tv_success_title = 0x7f0804c4;

  public static final int tv_sure_get = 0x7f0804c5;

  public static final int tv_switch_name = 0x7f0804c6;

  public static final int tv_system_content = 0x7f0804c7;

  public static final int tv_tabtext = 0x7f0804c8;

  public static final int tv_take = 0x7f0804c9;

  public static final int tv_text_length = 0x7f0804ca;

  public static final int tv_time = 0x7f0804cb;

  public static final int tv_tip = 0x7f0804cc;

  public static final int tv_tips = 0x7f0804cd;

  public static final int tv_title = 0x7f0804ce;

  public static final int tv_title_date = 0x7f0804cf;

  public static final int tv_to_get = 0x7f0804d0;

  public static final int tv_topic = 0x7f0804d1;

  public static final int tv_topic_name = 0x7f0804d2;

  public static final int tv_topic_title = 0x7f0804d3;

  /**
   * tv_unhappy_1 to tv_unhappy_7 run 0x7f0804d4 to 0x7f0804da. A tv_unhappy_10 would sort between
   * _1 and _2.
   */
  public static final int tv_unhappy_1 = 0x7f0804d4;

  public static final int tv_unhappy_2 = 0x7f0804d5;

  public static final int tv_unhappy_3 = 0x7f0804d6;

  public static final int tv_unhappy_4 = 0x7f0804d7;

  public static final int tv_unhappy_5 = 0x7f0804d8;

  public static final int tv_unhappy_6 = 0x7f0804d9;

  public static final int tv_unhappy_7 = 0x7f0804da;

  public static final int tv_unselect_league = 0x7f0804db;

  public static final int tv_user_name = 0x7f0804dc;

  public static final int tv_user_nick = 0x7f0804dd;

  /**
   * tv_user_phone (0x7f0804de) and tv_user_pone (0x7f0804df) are separate ids. A view declared
   * under one is not found through the other.
   */
  public static final int tv_user_phone = 0x7f0804de;

  public static final int tv_user_pone = 0x7f0804df;

  public static final int tv_user_school = 0x7f0804e0;

  public static final int tv_user_signature = 0x7f0804e1;

  public static final int tv_version = 0x7f0804e2;

  public static final int tv_wechat = 0x7f0804e3;

  public static final int tv_win_title = 0x7f0804e4;

  public static final int tv_withdrawal_all = 0x7f0804e5;

  public static final int tv_withdrawal_desc = 0x7f0804e6;

  public static final int tv_withdrawal_money_icon = 0x7f0804e7;

  public static final int tv_withdrawal_to = 0x7f0804e8;

  public static final int tv_withdrawal_warning = 0x7f0804e9;

  public static final int tv_write_sw = 0x7f0804ea;

  public static final int tv_xingzuo = 0x7f0804eb;

  public static final int tv_ykt = 0x7f0804ec;

  /**
   * ucrop (0x7f0804ed), ucrop_frame and ucrop_photobox are three ids, with the shortest name
   * first.
   */
  public static final int ucrop = 0x7f0804ed;

  public static final int ucrop_frame = 0x7f0804ee;

  public static final int ucrop_photobox = 0x7f0804ef;

  public static final int unchecked = 0x7f0804f0;

  public static final int uniform = 0x7f0804f1;

  public static final int unlabeled = 0x7f0804f2;

  public static final int up = 0x7f0804f3;

  public static final int useLogo = 0x7f0804f4;

  public static final int user_info = 0x7f0804f5;

  /**
   * v21 is an id name with value 0x7f0804f6, not a number 21. It precedes v_balance_bg because '2'
   * sorts below '_'.
   */
  public static final int v21 = 0x7f0804f6;

  public static final int v_balance_bg = 0x7f0804f7;

  public static final int v_bottom_placeholder = 0x7f0804f8;

  public static final int v_clean = 0x7f0804f9;

  public static final int v_clean_input_withdrawal = 0x7f0804fa;

  public static final int v_close = 0x7f0804fb;

  public static final int v_delete = 0x7f0804fc;

  public static final int v_empty = 0x7f0804fd;

  public static final int v_entry_icon = 0x7f0804fe;

  public static final int v_function_icon = 0x7f0804ff;

  public static final int v_gap = 0x7f080500;

  public static final int v_gap_horizon = 0x7f080501;

  public static final int v_gap_vertical = 0x7f080502;

  public static final int v_gender = 0x7f080503;

  public static final int v_icon = 0x7f080504;

  public static final int v_level = 0x7f080505;

  public static final int v_level_bg = 0x7f080506;

  public static final int v_line_id = 0x7f080507;

  public static final int v_line_name = 0x7f080508;

  public static final int v_select_icon = 0x7f080509;

  public static final int v_success_icon = 0x7f08050a;

  public static final int v_switch_icon = 0x7f08050b;

  public static final int verify_code_view = 0x7f08050c;

  public static final int verify_root = 0x7f08050d;

  public static final int vertical = 0x7f08050e;

  public static final int video = 0x7f08050f;

  public static final int video_line = 0x7f080510;

  public static final int video_play_preview = 0x7f080511;

  public static final int video_player = 0x7f080512;

  public static final int video_view = 0x7f080513;

  /**
   * viewBorder and viewClickMask (0x7f080514, 0x7f080515) sort before view_bar because capitals
   * are below '_'.
   */
  public static final int viewBorder = 0x7f080514;

  public static final int viewClickMask = 0x7f080515;

  public static final int view_bar = 0x7f080516;

  public static final int view_bg = 0x7f080517;

  /**
   * view_count_tag (0x7f080518) and view_index_tag (0x7f080519) are distinct keys, so values
   * stored under them on one view stay apart.
   */
  public static final int view_count_tag = 0x7f080518;

  public static final int view_index_tag = 0x7f080519;

  public static final int view_indicator = 0x7f08051a;

  public static final int view_line = 0x7f08051b;

  public static final int view_line1 = 0x7f08051c;

  public static final int view_offset_helper = 0x7f08051d;

  public static final int view_overlay = 0x7f08051e;

  public static final int view_tag = 0x7f08051f;

  /**
   * The three view_tree_ names take 0x7f080520 to 0x7f080522 and are followed by viewpager2,
   * because '_' sorts below 'p'.
   */
  public static final int view_tree_lifecycle_owner = 0x7f080520;

  public static final int view_tree_saved_state_registry_owner = 0x7f080521;

  public static final int view_tree_view_model_store_owner = 0x7f080522;

  public static final int viewpager2 = 0x7f080523;

  /**
   * visible (0x7f080524) is followed by visible_removing_fragment_view_tag (0x7f080525), under the
   * rule that a prefix sorts first.
   */
  public static final int visible = 0x7f080524;

  public static final int visible_removing_fragment_view_tag = 0x7f080525;

  public static final int volume_progressbar = 0x7f080526;

  public static final int vp2_calendar = 0x7f080527;

  public static final int week_bar = 0x7f080528;

  public static final int welfare_gif = 0x7f080529;

  public static final int wheel_view = 0x7f08052a;

  public static final int widget_container = 0x7f08052b;

  public static final int winner_container = 0x7f08052c;

  public static final int winner_layout = 0x7f08052d;

  public static final int winner_sub_layout = 0x7f08052e;

  public static final int withText = 0x7f08052f;

  public static final int withinBounds = 0x7f080530;

  /**
   * wrap (0x7f080531) and wrap_content (0x7f080532) are ids. ViewGroup.LayoutParams.WRAP_CONTENT
   * is -2, so neither field can serve as a layout size.
   */
  public static final int wrap = 0x7f080531;

  public static final int wrap_content = 0x7f080532;

  public static final int wrapper_controls = 0x7f080533;

  public static final int wrapper_reset_rotate = 0x7f080534;

  public static final int wrapper_rotate_by_angle = 0x7f080535;

  public static final int wrapper_states = 0x7f080536;

  public static final int wvPopwin = 0x7f080537;

  /**
   * wv_day, wv_month and wv_year run 0x7f080538 to 0x7f08053a, alphabetically by suffix.
   */
  public static final int wv_day = 0x7f080538;

  public static final int wv_month = 0x7f080539;

  public static final int wv_year = 0x7f08053a;

  /**
   * year is 0x7f08053b, one entry after wv_year, because 'y' sorts above 'w'.
   */
  public static final int year = 0x7f08053b;

  /**
   * Value 0x7f08053c, decimal 2131232060, the second-to-last entry. The final entry, 0x7f08053d,
   * is index 1341, which matches the count of 1342 fields.
   */
  public static final int zero_corner_chip = 0x7f08053c;

  public static final int zhou_default_image_tag_id = 0x7f08053d;

  /**
   * The private constructor blocks instances from outside the class. Together with the final
   * modifier, this leaves the static constants as the only way the class is used.
   */
  private R$id() {}
}
