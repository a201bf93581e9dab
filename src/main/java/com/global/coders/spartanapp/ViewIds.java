/*
 * Holds 412 named int constants with distinct values that run in steps of one from 0x7f090000
 * (ALT) to 0x7f09019b (wrap_content). The class has only these fields: there are no methods, no
 * changing state and nothing to call in any order. Names are ordered by plain character code:
 * uppercase before lowercase, digits before underscore, underscore before lowercase letters. Each
 * value is the base 0x7f090000 plus the name's position in that order. Every initializer is a
 * constant expression, so each field is a compile-time constant that javac copies into any class
 * reading it. A changed value therefore reaches callers only after they are recompiled.
 */
package com.global.coders.spartanapp;

/**
 * The class is final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one, but every member is static and is read through the class name, as in
 * ViewIds.tvTitle. No two fields share a value, so any set of them can serve together as case
 * labels in one switch, which Java requires to be distinct constants.
 */
public final class ViewIds {
  /**
   * The six all-uppercase names open the list because uppercase letters have lower character codes
   * than lowercase ones. ALT holds the base value itself, at offset 0, and SYM ends the group at
   * offset 5.
   */
  public static final int ALT = 0x7f090000;

  public static final int CTRL = 0x7f090001;

  public static final int FUNCTION = 0x7f090002;

  public static final int META = 0x7f090003;

  public static final int SHIFT = 0x7f090004;

  public static final int SYM = 0x7f090005;

  /**
   * action0 sorts ahead of action_bar because the digit 0 (0x30) has a lower code than the
   * underscore (0x5f). That puts it at 0x7f090006, directly after SYM at 0x7f090005.
   */
  public static final int action0 = 0x7f090006;

  public static final int action_bar = 0x7f090007;

  public static final int action_bar_activity_content = 0x7f090008;

  public static final int action_bar_container = 0x7f090009;

  public static final int action_bar_root = 0x7f09000a;

  public static final int action_bar_spinner = 0x7f09000b;

  public static final int action_bar_subtitle = 0x7f09000c;

  public static final int action_bar_title = 0x7f09000d;

  public static final int action_container = 0x7f09000e;

  public static final int action_context_bar = 0x7f09000f;

  public static final int action_display_detail_lv = 0x7f090010;

  public static final int action_divider = 0x7f090011;

  public static final int action_final_search = 0x7f090012;

  public static final int action_image = 0x7f090013;

  public static final int action_link_btn = 0x7f090014;

  public static final int action_link_company = 0x7f090015;

  public static final int action_menu_divider = 0x7f090016;

  public static final int action_menu_presenter = 0x7f090017;

  public static final int action_mode_bar = 0x7f090018;

  public static final int action_mode_bar_stub = 0x7f090019;

  public static final int action_mode_close_button = 0x7f09001a;

  public static final int action_reset_btn = 0x7f09001b;

  public static final int action_save = 0x7f09001c;

  public static final int action_search = 0x7f09001d;

  public static final int action_skip = 0x7f09001e;

  public static final int action_text = 0x7f09001f;

  /**
   * actions follows action_text rather than sitting next to the shorter names because underscore
   * sorts before the letter s. It takes offset 0x20, which is 32, one past action_text.
   */
  public static final int actions = 0x7f090020;

  public static final int activity_chooser_view_content = 0x7f090021;

  public static final int activity_mock = 0x7f090022;

  public static final int add = 0x7f090023;

  public static final int adjust_height = 0x7f090024;

  public static final int adjust_width = 0x7f090025;

  public static final int alertTitle = 0x7f090026;

  public static final int all = 0x7f090027;

  public static final int always = 0x7f090028;

  public static final int async = 0x7f090029;

  public static final int auto = 0x7f09002a;

  public static final int basic = 0x7f09002b;

  public static final int beginning = 0x7f09002c;

  public static final int blocking = 0x7f09002d;

  public static final int bottom = 0x7f09002e;

  public static final int bottom_sheet = 0x7f09002f;

  /**
   * btnDone and btnDone1 are separate ids, 0x7f090030 and 0x7f090031. The bare name sorts first
   * because it is a prefix of the longer one, the same pattern as ivBad and ivBad1 or llGood and
   * llGood1 further down.
   */
  public static final int btnDone = 0x7f090030;

  public static final int btnDone1 = 0x7f090031;

  public static final int btnFeedback = 0x7f090032;

  public static final int btnLogin = 0x7f090033;

  public static final int btnNotnow = 0x7f090034;

  public static final int btnSend = 0x7f090035;

  public static final int btnSignin = 0x7f090036;

  public static final int btnSubmit = 0x7f090037;

  /**
   * btnupdate comes after btnSubmit, not before btnSend, because the lowercase u has a higher code
   * than any uppercase letter.
   */
  public static final int btnupdate = 0x7f090038;

  public static final int buttonPanel = 0x7f090039;

  public static final int cancel_action = 0x7f09003a;

  public static final int cbRemember = 0x7f09003b;

  public static final int cdParent = 0x7f09003c;

  public static final int center = 0x7f09003d;

  public static final int center_horizontal = 0x7f09003e;

  public static final int center_vertical = 0x7f09003f;

  public static final int chains = 0x7f090040;

  public static final int checkbox = 0x7f090041;

  public static final int chronometer = 0x7f090042;

  public static final int clip_horizontal = 0x7f090043;

  public static final int clip_vertical = 0x7f090044;

  public static final int collapseActionView = 0x7f090045;

  public static final int container = 0x7f090046;

  public static final int content = 0x7f090047;

  public static final int contentPanel = 0x7f090048;

  public static final int content_lv = 0x7f090049;

  public static final int coordinator = 0x7f09004a;

  public static final int custom = 0x7f09004b;

  public static final int customPanel = 0x7f09004c;

  /**
   * These three share one long prefix and so sit together at offsets 77, 78 and 79 (0x4d to 0x4f).
   * The whole name, prefix included, is the identifier, so every reference must spell it in full.
   */
  public static final int customactivityoncrash_error_activity_image = 0x7f09004d;

  public static final int customactivityoncrash_error_activity_more_info_button = 0x7f09004e;

  public static final int customactivityoncrash_error_activity_restart_button = 0x7f09004f;

  public static final int dark = 0x7f090050;

  public static final int decor_content_parent = 0x7f090051;

  public static final int default_activity_button = 0x7f090052;

  public static final int design_bottom_sheet = 0x7f090053;

  public static final int design_menu_item_action_area = 0x7f090054;

  public static final int design_menu_item_action_area_stub = 0x7f090055;

  public static final int design_menu_item_text = 0x7f090056;

  public static final int design_navigation_view = 0x7f090057;

  /**
   * diaplay_machine_model and dispaly_machine_name are spelled as they stand and differ from
   * display_company_name at 0x7f09005b, so code that reads them must use these exact spellings.
   * disableHome sorts between the first two because "disa" falls between "diap" and "disp".
   */
  public static final int diaplay_machine_model = 0x7f090058;

  public static final int disableHome = 0x7f090059;

  public static final int dispaly_machine_name = 0x7f09005a;

  public static final int display_company_name = 0x7f09005b;

  public static final int dmax_spots_progress = 0x7f09005c;

  public static final int dmax_spots_title = 0x7f09005d;

  public static final int edit_query = 0x7f09005e;

  public static final int edtSearch = 0x7f09005f;

  public static final int end = 0x7f090060;

  public static final int end_padder = 0x7f090061;

  public static final int enterAlways = 0x7f090062;

  public static final int enterAlwaysCollapsed = 0x7f090063;

  public static final int etComments = 0x7f090064;

  public static final int etCompany = 0x7f090065;

  public static final int etConfirmPassword = 0x7f090066;

  public static final int etDescription = 0x7f090067;

  public static final int etDesig = 0x7f090068;

  public static final int etEmail = 0x7f090069;

  public static final int etLocation = 0x7f09006a;

  public static final int etMobile = 0x7f09006b;

  public static final int etName = 0x7f09006c;

  public static final int etNature = 0x7f09006d;

  public static final int etOtp = 0x7f09006e;

  public static final int etPassword = 0x7f09006f;

  public static final int etSerialNo = 0x7f090070;

  public static final int etSite = 0x7f090071;

  /**
   * etUserName and etUsername differ only in the case of one letter. Java identifiers are
   * case-sensitive, so these are two ids, 0x7f090072 and 0x7f090073. Using one in place of the
   * other still compiles but yields a different value.
   */
  public static final int etUserName = 0x7f090072;

  public static final int etUsername = 0x7f090073;

  public static final int etZone = 0x7f090074;

  /**
   * etconfirm, etnew and etold come after etZone because lowercase letters sort after the
   * uppercase Z. This is the same rule that puts llchange after llVisitDate and tvmachine_model
   * after tvVisitDate.
   */
  public static final int etconfirm = 0x7f090075;

  public static final int etnew = 0x7f090076;

  public static final int etold = 0x7f090077;

  public static final int exitUntilCollapsed = 0x7f090078;

  public static final int expand_activities_button = 0x7f090079;

  public static final int expanded_menu = 0x7f09007a;

  public static final int fabAdd = 0x7f09007b;

  public static final int fill = 0x7f09007c;

  public static final int fill_horizontal = 0x7f09007d;

  public static final int fill_vertical = 0x7f09007e;

  public static final int filled = 0x7f09007f;

  public static final int fixed = 0x7f090080;

  public static final int flAlertBackground = 0x7f090081;

  public static final int flClickShield = 0x7f090082;

  public static final int flItem = 0x7f090083;

  public static final int forever = 0x7f090084;

  public static final int ghost_view = 0x7f090085;

  public static final int goBack = 0x7f090086;

  public static final int group_divider = 0x7f090087;

  public static final int header_action_bar = 0x7f090088;

  public static final int header_rv = 0x7f090089;

  public static final int home = 0x7f09008a;

  public static final int homeAsUp = 0x7f09008b;

  public static final int hybrid = 0x7f09008c;

  public static final int icon = 0x7f09008d;

  public static final int icon_group = 0x7f09008e;

  public static final int icon_only = 0x7f09008f;

  public static final int ifRoom = 0x7f090090;

  public static final int image = 0x7f090091;

  /**
   * imageView and the numbered names imageView3 to imageView6 run consecutively from 0x7f090092 to
   * 0x7f090096. The gap in the digits leaves no gap in the values, because each value depends only
   * on sort position and never on the digit in the name.
   */
  public static final int imageView = 0x7f090092;

  public static final int imageView3 = 0x7f090093;

  public static final int imageView4 = 0x7f090094;

  public static final int imageView5 = 0x7f090095;

  public static final int imageView6 = 0x7f090096;

  public static final int img_lv = 0x7f090097;

  /**
   * inf_ivBack comes before info because the underscore (0x5f) sorts below the letter o at the
   * fourth character. It is a distinct id from ivBack at 0x7f09009c.
   */
  public static final int inf_ivBack = 0x7f090098;

  public static final int info = 0x7f090099;

  public static final int italic = 0x7f09009a;

  public static final int item_touch_helper_previous_elevation = 0x7f09009b;

  public static final int ivBack = 0x7f09009c;

  public static final int ivBad = 0x7f09009d;

  public static final int ivBad1 = 0x7f09009e;

  public static final int ivChange = 0x7f09009f;

  public static final int ivCity = 0x7f0900a0;

  public static final int ivEditPhone = 0x7f0900a1;

  public static final int ivGood = 0x7f0900a2;

  public static final int ivGood1 = 0x7f0900a3;

  public static final int ivGreat = 0x7f0900a4;

  public static final int ivGreat1 = 0x7f0900a5;

  public static final int ivIcon = 0x7f0900a6;

  public static final int ivImage = 0x7f0900a7;

  public static final int ivLogout = 0x7f0900a8;

  public static final int ivOkay = 0x7f0900a9;

  public static final int ivOkay1 = 0x7f0900aa;

  public static final int ivRight = 0x7f0900ab;

  public static final int ivSelectedImage = 0x7f0900ac;

  public static final int ivTerrible = 0x7f0900ad;

  public static final int ivTerrible1 = 0x7f0900ae;

  public static final int labeled = 0x7f0900af;

  public static final int largeLabel = 0x7f0900b0;

  public static final int left = 0x7f0900b1;

  public static final int light = 0x7f0900b2;

  public static final int line = 0x7f0900b3;

  public static final int line1 = 0x7f0900b4;

  public static final int line3 = 0x7f0900b5;

  public static final int linearLayout = 0x7f0900b6;

  public static final int linearLayout2 = 0x7f0900b7;

  public static final int linearLayout3 = 0x7f0900b8;

  public static final int linearLayout4 = 0x7f0900b9;

  public static final int link_company_btn_lv = 0x7f0900ba;

  public static final int listMode = 0x7f0900bb;

  public static final int list_item = 0x7f0900bc;

  /**
   * The names starting with ll, from llAlertTextContainer at 0x7f0900bd to llold at 0x7f0900db,
   * form one unbroken run. That is offsets 189 to 219, or 31 constants, with the mixed-case names
   * first and the all-lowercase ones last.
   */
  public static final int llAlertTextContainer = 0x7f0900bd;

  public static final int llBad = 0x7f0900be;

  public static final int llBad1 = 0x7f0900bf;

  public static final int llBottom = 0x7f0900c0;

  public static final int llFeedback = 0x7f0900c1;

  public static final int llFeedbackParent = 0x7f0900c2;

  public static final int llGood = 0x7f0900c3;

  public static final int llGood1 = 0x7f0900c4;

  public static final int llGreat = 0x7f0900c5;

  public static final int llGreat1 = 0x7f0900c6;

  public static final int llLater = 0x7f0900c7;

  public static final int llMachineInfo = 0x7f0900c8;

  public static final int llMenu1 = 0x7f0900c9;

  public static final int llMenu2 = 0x7f0900ca;

  public static final int llMenus = 0x7f0900cb;

  public static final int llNotification = 0x7f0900cc;

  public static final int llOkay = 0x7f0900cd;

  public static final int llOkay1 = 0x7f0900ce;

  public static final int llProfile = 0x7f0900cf;

  public static final int llRegister_complaint = 0x7f0900d0;

  public static final int llRemember = 0x7f0900d1;

  public static final int llTerrible = 0x7f0900d2;

  public static final int llTerrible1 = 0x7f0900d3;

  public static final int llTop = 0x7f0900d4;

  public static final int llTrack_complaint = 0x7f0900d5;

  public static final int llUploadPic = 0x7f0900d6;

  public static final int llVisitDate = 0x7f0900d7;

  public static final int llchange = 0x7f0900d8;

  public static final int llconfirm = 0x7f0900d9;

  public static final int llnew = 0x7f0900da;

  public static final int llold = 0x7f0900db;

  public static final int masked = 0x7f0900dc;

  public static final int media_actions = 0x7f0900dd;

  public static final int message = 0x7f0900de;

  public static final int middle = 0x7f0900df;

  public static final int mini = 0x7f0900e0;

  public static final int mtrl_child_content_container = 0x7f0900e1;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0900e2;

  public static final int multiply = 0x7f0900e3;

  public static final int navigation_header_container = 0x7f0900e4;

  public static final int never = 0x7f0900e5;

  public static final int none = 0x7f0900e6;

  public static final int normal = 0x7f0900e7;

  public static final int notification_background = 0x7f0900e8;

  public static final int notification_main_column = 0x7f0900e9;

  public static final int notification_main_column_container = 0x7f0900ea;

  public static final int outline = 0x7f0900eb;

  public static final int packed = 0x7f0900ec;

  public static final int parallax = 0x7f0900ed;

  public static final int parent = 0x7f0900ee;

  public static final int parentPanel = 0x7f0900ef;

  public static final int parent_matrix = 0x7f0900f0;

  public static final int pbProgress = 0x7f0900f1;

  public static final int pin = 0x7f0900f2;

  public static final int play = 0x7f0900f3;

  public static final int progress_circular = 0x7f0900f4;

  public static final int progress_horizontal = 0x7f0900f5;

  public static final int radio = 0x7f0900f6;

  public static final int record = 0x7f0900f7;

  public static final int recyclerView = 0x7f0900f8;

  public static final int relativeLayout = 0x7f0900f9;

  public static final int restart = 0x7f0900fa;

  public static final int right = 0x7f0900fb;

  public static final int right_icon = 0x7f0900fc;

  public static final int right_side = 0x7f0900fd;

  /**
   * The rl names take 0x7f0900fe to 0x7f090102. rlMain and rlMain1 are adjacent and distinct, the
   * same pattern as the other bare and numbered pairs.
   */
  public static final int rlBottom = 0x7f0900fe;

  public static final int rlContainer = 0x7f0900ff;

  public static final int rlItem = 0x7f090100;

  public static final int rlMain = 0x7f090101;

  public static final int rlMain1 = 0x7f090102;

  public static final int satellite = 0x7f090103;

  public static final int save_image_matrix = 0x7f090104;

  public static final int save_non_transition_alpha = 0x7f090105;

  public static final int save_scale_type = 0x7f090106;

  public static final int screen = 0x7f090107;

  public static final int scroll = 0x7f090108;

  public static final int scrollIndicatorDown = 0x7f090109;

  public static final int scrollIndicatorUp = 0x7f09010a;

  public static final int scrollView = 0x7f09010b;

  public static final int scrollable = 0x7f09010c;

  public static final int search_badge = 0x7f09010d;

  public static final int search_bar = 0x7f09010e;

  public static final int search_button = 0x7f09010f;

  public static final int search_close_btn = 0x7f090110;

  public static final int search_edit_frame = 0x7f090111;

  public static final int search_go_btn = 0x7f090112;

  public static final int search_mag_icon = 0x7f090113;

  public static final int search_plate = 0x7f090114;

  public static final int search_serial_no_img = 0x7f090115;

  public static final int search_src_text = 0x7f090116;

  public static final int search_voice_btn = 0x7f090117;

  public static final int select_dialog_listview = 0x7f090118;

  public static final int selected = 0x7f090119;

  /**
   * serialNumber and serialNumberWrapper come before serial_edt_lv because, at the seventh
   * character, N (0x4e) sorts below the underscore (0x5f). The three take 0x7f09011a, 0x7f09011b
   * and 0x7f09011c.
   */
  public static final int serialNumber = 0x7f09011a;

  public static final int serialNumberWrapper = 0x7f09011b;

  public static final int serial_edt_lv = 0x7f09011c;

  public static final int shortcut = 0x7f09011d;

  public static final int showCustom = 0x7f09011e;

  public static final int showHome = 0x7f09011f;

  public static final int showTitle = 0x7f090120;

  public static final int smallLabel = 0x7f090121;

  public static final int snackbar_action = 0x7f090122;

  public static final int snackbar_text = 0x7f090123;

  public static final int snap = 0x7f090124;

  public static final int snapMargins = 0x7f090125;

  public static final int spacer = 0x7f090126;

  public static final int split_action_bar = 0x7f090127;

  public static final int spread = 0x7f090128;

  public static final int spread_inside = 0x7f090129;

  /**
   * The three src_ names share a prefix and differ after it. In character order, atop sorts before
   * in, and in sorts before over, which gives 0x7f09012a, 0x7f09012b and 0x7f09012c.
   */
  public static final int src_atop = 0x7f09012a;

  public static final int src_in = 0x7f09012b;

  public static final int src_over = 0x7f09012c;

  public static final int standard = 0x7f09012d;

  public static final int start = 0x7f09012e;

  public static final int status = 0x7f09012f;

  public static final int status_bar_latest_event_content = 0x7f090130;

  public static final int stretch = 0x7f090131;

  public static final int submenuarrow = 0x7f090132;

  public static final int submit_area = 0x7f090133;

  public static final int tabMode = 0x7f090134;

  public static final int tag_transition_group = 0x7f090135;

  public static final int tag_unhandled_key_event_manager = 0x7f090136;

  public static final int tag_unhandled_key_listeners = 0x7f090137;

  public static final int terrain = 0x7f090138;

  public static final int text = 0x7f090139;

  public static final int text2 = 0x7f09013a;

  public static final int textSpacerNoButtons = 0x7f09013b;

  public static final int textSpacerNoTitle = 0x7f09013c;

  public static final int textStart = 0x7f09013d;

  /**
   * textView and textView2 to textView8 are eight consecutive ids from 0x7f09013e to 0x7f090145.
   * They follow textStart because V sorts after S.
   */
  public static final int textView = 0x7f09013e;

  public static final int textView2 = 0x7f09013f;

  public static final int textView3 = 0x7f090140;

  public static final int textView4 = 0x7f090141;

  public static final int textView5 = 0x7f090142;

  public static final int textView6 = 0x7f090143;

  public static final int textView7 = 0x7f090144;

  public static final int textView8 = 0x7f090145;

  public static final int text_input_password_toggle = 0x7f090146;

  public static final int textinput_counter = 0x7f090147;

  public static final int textinput_error = 0x7f090148;

  public static final int textinput_helper_text = 0x7f090149;

  public static final int tiFirst = 0x7f09014a;

  public static final int time = 0x7f09014b;

  public static final int timer = 0x7f09014c;

  public static final int title = 0x7f09014d;

  public static final int titleDividerNoCustom = 0x7f09014e;

  public static final int title_template = 0x7f09014f;

  public static final int toolbar = 0x7f090150;

  public static final int top = 0x7f090151;

  public static final int topPanel = 0x7f090152;

  public static final int touch_outside = 0x7f090153;

  public static final int transition_current_scene = 0x7f090154;

  public static final int transition_layout_save = 0x7f090155;

  public static final int transition_position = 0x7f090156;

  public static final int transition_scene_layoutid_cache = 0x7f090157;

  public static final int transition_transform = 0x7f090158;

  /**
   * The names starting with tv, from tvAddress at 0x7f090159 to tvmsg at 0x7f09018b, form one run
   * of 51 constants. That is offsets 345 to 395, with the uppercase-led names first.
   */
  public static final int tvAddress = 0x7f090159;

  public static final int tvBad = 0x7f09015a;

  public static final int tvBad1 = 0x7f09015b;

  public static final int tvCenterText = 0x7f09015c;

  public static final int tvCmpid = 0x7f09015d;

  public static final int tvCompany = 0x7f09015e;

  public static final int tvComplaintId = 0x7f09015f;

  public static final int tvCount = 0x7f090160;

  public static final int tvCreateAccount = 0x7f090161;

  public static final int tvCustomerName = 0x7f090162;

  /**
   * tvCustomerName_prof follows tvCustomerName directly at 0x7f090163 because a prefix always
   * sorts before any longer name it begins.
   */
  public static final int tvCustomerName_prof = 0x7f090163;

  public static final int tvDate = 0x7f090164;

  public static final int tvDated = 0x7f090165;

  public static final int tvDesc = 0x7f090166;

  public static final int tvEmail = 0x7f090167;

  public static final int tvEmpty = 0x7f090168;

  public static final int tvEngineer = 0x7f090169;

  public static final int tvExecutive = 0x7f09016a;

  public static final int tvForgot = 0x7f09016b;

  public static final int tvGood = 0x7f09016c;

  public static final int tvGood1 = 0x7f09016d;

  public static final int tvGreat = 0x7f09016e;

  public static final int tvGreat1 = 0x7f09016f;

  public static final int tvId = 0x7f090170;

  public static final int tvImageName = 0x7f090171;

  public static final int tvIssue = 0x7f090172;

  public static final int tvItem = 0x7f090173;

  public static final int tvJobId = 0x7f090174;

  public static final int tvJobnum = 0x7f090175;

  public static final int tvMachine = 0x7f090176;

  public static final int tvModel = 0x7f090177;

  public static final int tvOkay = 0x7f090178;

  public static final int tvOkay1 = 0x7f090179;

  public static final int tvPersonName = 0x7f09017a;

  public static final int tvPhone = 0x7f09017b;

  public static final int tvProduct = 0x7f09017c;

  public static final int tvProductName = 0x7f09017d;

  public static final int tvRegisteredOn = 0x7f09017e;

  public static final int tvSave = 0x7f09017f;

  public static final int tvSearch = 0x7f090180;

  public static final int tvSerial = 0x7f090181;

  public static final int tvStatus = 0x7f090182;

  public static final int tvTerrible = 0x7f090183;

  public static final int tvTerrible1 = 0x7f090184;

  public static final int tvText = 0x7f090185;

  /**
   * The value of tvTitle, 0x7f090186, minus the base 0x7f090000 gives 0x186, which is 390. That
   * makes tvTitle the 391st name in sort order, counting ALT as the first.
   */
  public static final int tvTitle = 0x7f090186;

  public static final int tvTop = 0x7f090187;

  public static final int tvVisitDate = 0x7f090188;

  /**
   * tvmachine_model, tvmachine_name and tvmsg close the tv run because lowercase m sorts after
   * every uppercase letter. Between themselves, "ma" sorts before "ms".
   */
  public static final int tvmachine_model = 0x7f090189;

  public static final int tvmachine_name = 0x7f09018a;

  public static final int tvmsg = 0x7f09018b;

  public static final int uniform = 0x7f09018c;

  public static final int unlabeled = 0x7f09018d;

  public static final int up = 0x7f09018e;

  public static final int upload_image_rv = 0x7f09018f;

  public static final int upload_images_grd = 0x7f090190;

  public static final int useLogo = 0x7f090191;

  public static final int user_add_imageView = 0x7f090192;

  public static final int user_details_lv = 0x7f090193;

  public static final int vLine = 0x7f090194;

  public static final int vStatus = 0x7f090195;

  public static final int view_offset_helper = 0x7f090196;

  public static final int visible = 0x7f090197;

  public static final int wide = 0x7f090198;

  public static final int withText = 0x7f090199;

  public static final int wrap = 0x7f09019a;

  /**
   * wrap_content holds the largest value, 0x7f09019b, which is offset 411, so the class holds 412
   * constants. Every value lies between 0x7f090000 and 0x7f09019b, below Integer.MAX_VALUE, so all
   * of them are positive and none is zero.
   */
  public static final int wrap_content = 0x7f09019b;
}
