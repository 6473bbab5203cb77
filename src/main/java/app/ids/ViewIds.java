/*
 * Holds a flat table of named int ids as public static final fields of one class, with no methods
 * and no state that changes after startup. The values rise by one in declaration order, and the
 * names are ordered by character code, so capitals come before underscores and underscores come
 * before lowercase letters. Most fields take their value in the declaration and are constant
 * variables, which other classes copy in when they are compiled. The rest are blank finals that
 * the static block fills in during class initialization, and callers read those at run time.
 */
package app.ids;

/**
 * The annotation has source retention, so it affects only compiler and tool warnings; it does not
 * change any value or when the class is initialized.
 */
@SuppressWarnings("ALL")
public final class ViewIds {
    /**
     * Capitalized names lead the list because uppercase letters sort before lowercase ones. ALT
     * takes the lowest value, 2131361792, and each later declaration adds one, so SHIFT, seven
     * places further on, is 2131361799.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    public static final int FUNCTION = 2131361796;
    public static final int META = 2131361797;
    public static final int NO_DEBUG = 2131361798;
    public static final int SHIFT = 2131361799;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int SYM = 2131361803;
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    /**
     * The lowercase run starts here at 2131361806, right after TOP_START at 2131361805, so the
     * count carries across the change of case with no gap.
     */
    public static final int accelerate = 2131361806;
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * These 32 entries, with suffixes 0 to 31, are ordered as text, not as numbers: _1 is followed
     * by _10 through _19, and _2 comes only after _19. The suffix therefore does not give the
     * offset: _2 is 2131361820, twelve above _0 at 2131361808, and _9 closes the run at
     * 2131361839.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    /**
     * _3 lands at 2131361831, after _29, because of the same text ordering; reading it as _0 plus
     * three would give the wrong value.
     */
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * action_bar comes before action_bar_activity_content because a name sorts ahead of any longer
     * name it is a prefix of. All of the action_bar names come before action_book_to_chapters
     * because 'a' sorts before 'o' at the first differing character.
     */
    public static final int action_bar = 2131361840;
    public static final int action_bar_activity_content = 2131361841;
    public static final int action_bar_container = 2131361842;
    public static final int action_bar_root = 2131361843;
    public static final int action_bar_spinner = 2131361844;
    public static final int action_bar_subtitle = 2131361845;
    public static final int action_bar_title = 2131361846;
    public static final int action_book_to_chapters = 2131361847;
    public static final int action_bookmark_folder_to_bookmark_item = 2131361848;
    public static final int action_chapter_to_pager = 2131361849;
    public static final int action_chapter_to_verse = 2131361850;
    public static final int action_container = 2131361851;
    public static final int action_context_bar = 2131361852;
    public static final int action_copy = 2131361853;
    public static final int action_divider = 2131361854;
    public static final int action_filter = 2131361855;
    public static final int action_font_size = 2131361856;
    public static final int action_image = 2131361857;
    public static final int action_menu_divider = 2131361858;
    public static final int action_menu_presenter = 2131361859;
    public static final int action_mode_bar = 2131361860;
    public static final int action_mode_bar_stub = 2131361861;
    public static final int action_mode_close_button = 2131361862;
    public static final int action_note_folder_to_notes = 2131361863;
    public static final int action_note_to_verse = 2131361864;
    public static final int action_search = 2131361865;
    public static final int action_share = 2131361866;
    public static final int action_sort = 2131361867;
    public static final int action_text = 2131361868;
    public static final int actions = 2131361869;
    public static final int activity_chooser_view_content = 2131361870;
    /**
     * adView has no initializer, so it is a blank final. The static block gives it 2131361871, the
     * one value left open between activity_chooser_view_content at 2131361870 and add at
     * 2131361872, which keeps the numbering unbroken.
     */
    public static final int adView;
    /**
     * add and the add_text names come before adjust_height because the comparison stops at the
     * first differing character, 'd' against 'j', and ignores the lengths of the names.
     */
    public static final int add = 2131361872;
    public static final int add_text_color_picker_recycler_view = 2131361873;
    public static final int add_text_color_picker_relative_layout = 2131361874;
    /**
     * Two blank finals in a row. The static block assigns them 2131361875 and 2131361876, which
     * fills the space between add_text_color_picker_relative_layout at 2131361874 and
     * adjust_height at 2131361877.
     */
    public static final int add_text_done_tv;
    public static final int add_text_edit_text;
    public static final int adjust_height = 2131361877;
    public static final int adjust_width = 2131361878;
    public static final int alertTitle = 2131361879;
    public static final int aligned = 2131361880;
    public static final int all = 2131361881;
    public static final int always = 2131361882;
    public static final int animateToEnd = 2131361883;
    public static final int animateToStart = 2131361884;
    public static final int appBarLayout = 2131361885;
    /**
     * Placed after appBarLayout because 'L' follows 'B', and before appLogo because 'a' precedes
     * 'o' at the next difference. app_bar follows appLogo because '_' sorts after every uppercase
     * letter but before the lowercase ones.
     */
    public static final int appLanguageSettingsCard;
    public static final int appLogo = 2131361887;
    public static final int app_bar = 2131361888;
    public static final int asConfigured = 2131361889;
    public static final int async = 2131361890;
    public static final int author;
    public static final int auto = 2131361892;
    public static final int autoComplete = 2131361893;
    public static final int autoCompleteToEnd = 2131361894;
    public static final int autoCompleteToStart = 2131361895;
    public static final int barrier = 2131361896;
    public static final int baseline = 2131361897;
    public static final int beginOnFirstDraw = 2131361898;
    public static final int beginning = 2131361899;
    public static final int blocking = 2131361900;
    /**
     * The blank finals from blueView to booksRecycler take the six consecutive values 2131361901
     * to 2131361906 in the static block, in the same order as declared. bookMarkCount precedes
     * bookSelectSwitch ('M' before 'S'), which precedes bookmarkCard ('S' before 'm').
     */
    public static final int blueView;
    public static final int bookCard;
    public static final int bookMarkCount;
    public static final int bookSelectSwitch;
    public static final int bookmarkCard;
    public static final int booksRecycler;
    public static final int bottom = 2131361907;
    public static final int bottomAppBar;
    public static final int bounce = 2131361909;
    public static final int browser_actions_header_text = 2131361910;
    public static final int browser_actions_menu_item_icon = 2131361911;
    public static final int browser_actions_menu_item_text = 2131361912;
    public static final int browser_actions_menu_items = 2131361913;
    public static final int browser_actions_menu_view = 2131361914;
    public static final int btnEraser = 2131361915;
    public static final int buttonPanel = 2131361916;
    public static final int buttonSetWall;
    public static final int cancel_button = 2131361918;
    /**
     * The six cb-prefixed blank finals are assigned 2131361919 through 2131361924 in the static
     * block. They sit between cancel_button at 2131361918 and center at 2131361925.
     */
    public static final int cbBackButton;
    public static final int cbDailyVerse;
    public static final int cbFeast;
    public static final int cbFullScreen;
    public static final int cbHideNavigation;
    public static final int cbScreenOn;
    /**
     * Because these fields have initializers, they are constant variables. A switch in another
     * class may use them as case labels, and their values are compiled into that class, so a value
     * changed here reaches it only after it is recompiled.
     */
    public static final int center = 2131361925;
    public static final int center_horizontal = 2131361926;
    public static final int center_vertical = 2131361927;
    public static final int chain = 2131361928;
    public static final int chains = 2131361929;
    public static final int chapterCard;
    public static final int chapterCount;
    public static final int chaptersPager;
    public static final int checkbox = 2131361933;
    public static final int checked = 2131361934;
    public static final int chip = 2131361935;
    public static final int chip1 = 2131361936;
    public static final int chip2 = 2131361937;
    public static final int chip3 = 2131361938;
    public static final int chip_group = 2131361939;
    public static final int chronometer = 2131361940;
    public static final int circle_center = 2131361941;
    public static final int clear_text = 2131361942;
    public static final int clip_horizontal = 2131361943;
    public static final int clip_vertical = 2131361944;
    public static final int clockwise = 2131361945;
    public static final int collapseActionView = 2131361946;
    public static final int colorWheel;
    public static final int color_picker_view = 2131361948;
    public static final int confirm_button = 2131361949;
    public static final int container = 2131361950;
    public static final int content = 2131361951;
    public static final int contentPanel = 2131361952;
    public static final int coordinator = 2131361953;
    public static final int cos = 2131361954;
    public static final int counterclockwise = 2131361955;
    public static final int custom = 2131361956;
    public static final int customPanel = 2131361957;
    public static final int cut = 2131361958;
    public static final int dark = 2131361959;
    public static final int date_picker_actions = 2131361960;
    public static final int decelerate = 2131361961;
    public static final int decelerateAndComplete = 2131361962;
    public static final int decor_content_parent = 2131361963;
    public static final int default_activity_button = 2131361964;
    public static final int deltaRelative = 2131361965;
    public static final int design_bottom_sheet = 2131361966;
    public static final int design_menu_item_action_area = 2131361967;
    public static final int design_menu_item_action_area_stub = 2131361968;
    public static final int design_menu_item_text = 2131361969;
    public static final int design_navigation_view = 2131361970;
    public static final int dialog_button = 2131361971;
    public static final int dimensions = 2131361972;
    public static final int direct = 2131361973;
    public static final int disableHome = 2131361974;
    public static final int disablePostScroll = 2131361975;
    public static final int disableScroll = 2131361976;
    public static final int downloadFAB;
    public static final int dragDown = 2131361978;
    public static final int dragEnd = 2131361979;
    public static final int dragLeft = 2131361980;
    public static final int dragRight = 2131361981;
    public static final int dragStart = 2131361982;
    public static final int dragUp = 2131361983;
    /**
     * drawerLayout is assigned 2131361984 in the static block, between dragUp at 2131361983 and
     * dropdown_menu at 2131361985. Camel-case dragUp sorts before drawerLayout because 'g'
     * precedes 'w'.
     */
    public static final int drawerLayout;
    public static final int dropdown_menu = 2131361985;
    public static final int easeIn = 2131361986;
    public static final int easeInOut = 2131361987;
    public static final int easeOut = 2131361988;
    public static final int editCard;
    public static final int edit_query = 2131361990;
    public static final int elastic = 2131361991;
    public static final int end = 2131361992;
    public static final int endToStart = 2131361993;
    public static final int enterAlways = 2131361994;
    public static final int enterAlwaysCollapsed = 2131361995;
    public static final int etFolderName;
    public static final int etNote;
    public static final int exitUntilCollapsed = 2131361998;
    public static final int expand_activities_button = 2131361999;
    public static final int expanded_menu = 2131362000;
    public static final int fabVerseBox;
    public static final int fade = 2131362002;
    public static final int feedbackButton;
    public static final int fill = 2131362004;
    public static final int fill_horizontal = 2131362005;
    public static final int fill_vertical = 2131362006;
    public static final int filled = 2131362007;
    public static final int fitToContents = 2131362008;
    public static final int fixed = 2131362009;
    public static final int flip = 2131362010;
    public static final int floating = 2131362011;
    public static final int folderName;
    /**
     * footNoteCard takes 2131362013 inline, while folderName just above is a blank final given
     * 2131362012. Which form a field uses has no effect on its place in the numbering.
     */
    public static final int footNoteCard = 2131362013;
    public static final int forever = 2131362014;
    public static final int fragment_container_view_tag = 2131362015;
    public static final int frmBorder = 2131362016;
    public static final int generalSettingsCard = 2131362017;
    public static final int ghost_view = 2131362018;
    public static final int ghost_view_holder = 2131362019;
    public static final int glide_custom_view_target_tag = 2131362020;
    public static final int gone = 2131362021;
    public static final int graph = 2131362022;
    public static final int graph_wrap = 2131362023;
    public static final int greenView;
    public static final int group_divider = 2131362025;
    public static final int groups = 2131362026;
    public static final int guideline = 2131362027;
    public static final int header_title = 2131362028;
    public static final int heading;
    public static final int hideable = 2131362030;
    public static final int home = 2131362031;
    public static final int homeAsUp = 2131362032;
    public static final int honorRequest = 2131362033;
    public static final int horizontal = 2131362034;
    public static final int icon = 2131362035;
    public static final int icon_group = 2131362036;
    public static final int icon_only = 2131362037;
    public static final int idLabel = 2131362038;
    public static final int ifRoom = 2131362039;
    public static final int ignore = 2131362040;
    public static final int ignoreRequest = 2131362041;
    public static final int image = 2131362042;
    public static final int image_show_layout = 2131362043;
    public static final int image_show_view;
    public static final int imgCamera = 2131362045;
    public static final int imgClose = 2131362046;
    public static final int imgEmoji = 2131362047;
    public static final int imgFilterView = 2131362048;
    public static final int imgGallery = 2131362049;
    public static final int imgPencil = 2131362050;
    public static final int imgPhotoEditorClose = 2131362051;
    public static final int imgPhotoEditorImage = 2131362052;
    public static final int imgRedo = 2131362053;
    public static final int imgRefresh = 2131362054;
    public static final int imgSave = 2131362055;
    public static final int imgShare = 2131362056;
    public static final int imgSticker = 2131362057;
    public static final int imgText = 2131362058;
    public static final int imgToolIcon = 2131362059;
    public static final int imgUndo = 2131362060;
    public static final int info = 2131362061;
    public static final int installKeyboard;
    public static final int invisible = 2131362063;
    public static final int inward = 2131362064;
    public static final int italic = 2131362065;
    public static final int item_touch_helper_previous_elevation = 2131362066;
    public static final int item_unsplash_photo_image_view;
    public static final int item_unsplash_photo_overlay;
    public static final int item_unsplash_photo_text_view;
    public static final int ivDelete;
    public static final int ivDeleteBookMark;
    public static final int ivEdit;
    public static final int ivTag;
    public static final int ivUserImage = 2131362074;
    public static final int jumpToEnd = 2131362075;
    public static final int jumpToStart = 2131362076;
    public static final int keyboardLayout;
    public static final int keywordCard = 2131362078;
    public static final int labelGroup = 2131362079;
    public static final int labeled = 2131362080;
    public static final int languageLayout;
    public static final int languageSettingsCard;
    public static final int largeLabel = 2131362083;
    public static final int layout = 2131362084;
    /**
     * The layout group mixes both forms. layoutBottomButtons and layoutHeader are constants at
     * 2131362087 and 2131362088, while the names around them are blank finals, so whether a name
     * here can be inlined or used as a case label has to be checked one name at a time.
     */
    public static final int layoutAbout;
    public static final int layoutBookmarks;
    public static final int layoutBottomButtons = 2131362087;
    public static final int layoutHeader = 2131362088;
    public static final int layoutIntro;
    public static final int layoutNotes;
    public static final int layoutNotificationTime;
    public static final int layoutRate;
    public static final int layoutSearchHistory;
    public static final int layoutSettings;
    public static final int layoutShare;
    public static final int layoutStickers;
    public static final int layoutWallpapers;
    public static final int left = 2131362098;
    public static final int leftToRight = 2131362099;
    public static final int light = 2131362100;
    /**
     * line1 and line3 hold adjacent values, 2131362101 and 2131362102. The numbering follows only
     * the names that are declared, so a skipped suffix leaves no hole in the values.
     */
    public static final int line1 = 2131362101;
    public static final int line3 = 2131362102;
    public static final int lineView = 2131362103;
    public static final int linear = 2131362104;
    public static final int listMode = 2131362105;
    public static final int list_item = 2131362106;
    public static final int mainLayout;
    public static final int masked = 2131362108;
    public static final int material_clock_display = 2131362109;
    public static final int material_clock_face = 2131362110;
    public static final int material_clock_hand = 2131362111;
    public static final int material_clock_period_am_button = 2131362112;
    public static final int material_clock_period_pm_button = 2131362113;
    public static final int material_clock_period_toggle = 2131362114;
    public static final int material_hour_text_input = 2131362115;
    public static final int material_hour_tv = 2131362116;
    public static final int material_label = 2131362117;
    public static final int material_minute_text_input = 2131362118;
    public static final int material_minute_tv = 2131362119;
    public static final int material_textinput_timepicker = 2131362120;
    public static final int material_timepicker_cancel_button = 2131362121;
    public static final int material_timepicker_container = 2131362122;
    public static final int material_timepicker_edit_text = 2131362123;
    public static final int material_timepicker_mode_button = 2131362124;
    public static final int material_timepicker_ok_button = 2131362125;
    public static final int material_timepicker_view = 2131362126;
    public static final int material_value_index = 2131362127;
    public static final int message = 2131362128;
    public static final int middle = 2131362129;
    public static final int mini = 2131362130;
    public static final int month_grid = 2131362131;
    public static final int month_navigation_bar = 2131362132;
    public static final int month_navigation_fragment_toggle = 2131362133;
    public static final int month_navigation_next = 2131362134;
    public static final int month_navigation_previous = 2131362135;
    public static final int month_title = 2131362136;
    public static final int motionLayout;
    public static final int motion_base = 2131362138;
    public static final int mtrl_anchor_parent = 2131362139;
    public static final int mtrl_calendar_day_selector_frame = 2131362140;
    public static final int mtrl_calendar_days_of_week = 2131362141;
    public static final int mtrl_calendar_frame = 2131362142;
    public static final int mtrl_calendar_main_pane = 2131362143;
    public static final int mtrl_calendar_months = 2131362144;
    public static final int mtrl_calendar_selection_frame = 2131362145;
    public static final int mtrl_calendar_text_input_frame = 2131362146;
    public static final int mtrl_calendar_year_selector_frame = 2131362147;
    public static final int mtrl_card_checked_layer_id = 2131362148;
    public static final int mtrl_child_content_container = 2131362149;
    public static final int mtrl_internal_children_alpha_tag = 2131362150;
    public static final int mtrl_motion_snapshot_view = 2131362151;
    public static final int mtrl_picker_fullscreen = 2131362152;
    public static final int mtrl_picker_header = 2131362153;
    public static final int mtrl_picker_header_selection_text = 2131362154;
    public static final int mtrl_picker_header_title_and_selection = 2131362155;
    public static final int mtrl_picker_header_toggle = 2131362156;
    public static final int mtrl_picker_text_input_date = 2131362157;
    public static final int mtrl_picker_text_input_range_end = 2131362158;
    public static final int mtrl_picker_text_input_range_start = 2131362159;
    public static final int mtrl_picker_title_text = 2131362160;
    public static final int mtrl_view_tag_bottom_padding = 2131362161;
    public static final int multiLanguageCard = 2131362162;
    public static final int multiply = 2131362163;
    public static final int nav_controller_fragment = 2131362164;
    public static final int nav_controller_view_tag = 2131362165;
    public static final int nav_graph = 2131362166;
    public static final int nav_host_fragment = 2131362167;
    public static final int navigationView = 2131362168;
    public static final int navigation_about = 2131362169;
    public static final int navigation_book = 2131362170;
    public static final int navigation_bookmark_folder_list = 2131362171;
    public static final int navigation_bookmark_list = 2131362172;
    public static final int navigation_bookmarks = 2131362173;
    public static final int navigation_chapters = 2131362174;
    public static final int navigation_foot_notes = 2131362175;
    public static final int navigation_header_container = 2131362176;
    public static final int navigation_note = 2131362177;
    public static final int navigation_pager_chapters = 2131362178;
    public static final int navigation_search_history_fragment = 2131362179;
    public static final int navigation_settings_fragment = 2131362180;
    public static final int navigation_verse_fragment = 2131362181;
    public static final int navigation_wallpaper = 2131362182;
    public static final int never = 2131362183;
    public static final int newTestamentCard = 2131362184;
    public static final int noResultsLayout;
    public static final int noScroll = 2131362186;
    public static final int none = 2131362187;
    public static final int normal = 2131362188;
    public static final int note;
    public static final int noteCard;
    public static final int noteCount;
    public static final int noteFoldersFragment = 2131362192;
    public static final int notificationSettingsCard = 2131362193;
    public static final int notification_background = 2131362194;
    public static final int notification_main_column = 2131362195;
    public static final int notification_main_column_container = 2131362196;
    public static final int off = 2131362197;
    public static final int oldTestamentCard = 2131362198;
    public static final int on = 2131362199;
    public static final int outline = 2131362200;
    public static final int outward = 2131362201;
    public static final int packed = 2131362202;
    public static final int parallax = 2131362203;
    public static final int parent = 2131362204;
    public static final int parentPanel = 2131362205;
    public static final int parentRelative = 2131362206;
    public static final int parent_matrix = 2131362207;
    public static final int password_toggle = 2131362208;
    public static final int path = 2131362209;
    public static final int pathRelative = 2131362210;
    public static final int peekHeight = 2131362211;
    public static final int percent = 2131362212;
    public static final int photoEditorView = 2131362213;
    public static final int pin = 2131362214;
    public static final int playControlsLayout = 2131362215;
    public static final int playFab;
    public static final int position = 2131362217;
    public static final int postLayout = 2131362218;
    /**
     * progressBar and progressLayout are blank finals assigned 2131362219 and 2131362220. The
     * constant progress_circular, at 2131362221, follows them because '_' sorts after 'B' and 'L'.
     */
    public static final int progressBar;
    public static final int progressLayout;
    public static final int progress_circular = 2131362221;
    public static final int progress_horizontal = 2131362222;
    public static final int radio = 2131362223;
    public static final int ratio = 2131362224;
    public static final int rectangles = 2131362225;
    public static final int recyclerBooks;
    public static final int recyclerChapters;
    public static final int recyclerNewBooks;
    public static final int recyclerOldBooks;
    public static final int recyclerVersus;
    public static final int redView;
    public static final int refreshCard;
    public static final int reverseSawtooth = 2131362233;
    public static final int right = 2131362234;
    public static final int rightToLeft = 2131362235;
    public static final int right_icon = 2131362236;
    public static final int right_side = 2131362237;
    public static final int rootView = 2131362238;
    public static final int rounded = 2131362239;
    public static final int row_index_key = 2131362240;
    public static final int rvConstraintTools = 2131362241;
    public static final int rvEmoji = 2131362242;
    public static final int rvFilterView = 2131362243;
    public static final int save_non_transition_alpha = 2131362244;
    public static final int save_overlay_view = 2131362245;
    public static final int sawtooth = 2131362246;
    public static final int sbOpacity = 2131362247;
    public static final int sbRotate = 2131362248;
    public static final int sbSize = 2131362249;
    public static final int scale = 2131362250;
    public static final int screen = 2131362251;
    public static final int scroll = 2131362252;
    public static final int scrollIndicatorDown = 2131362253;
    public static final int scrollIndicatorUp = 2131362254;
    public static final int scrollView = 2131362255;
    public static final int scrollable = 2131362256;
    public static final int seamless = 2131362257;
    /**
     * The search names from searchCard to searchKeyword are blank finals at 2131362258 through
     * 2131362263. They are followed by the constant searchListFragment at 2131362264, then by two
     * more blank finals, and then by the search_ names, since '_' sorts after every uppercase
     * letter.
     */
    public static final int searchCard;
    public static final int searchCount;
    public static final int searchDate;
    public static final int searchFrame;
    public static final int searchHistoryCard;
    public static final int searchKeyword;
    public static final int searchListFragment = 2131362264;
    public static final int searchProgressLayout;
    public static final int searchRecycler;
    public static final int search_badge = 2131362267;
    public static final int search_bar = 2131362268;
    public static final int search_button = 2131362269;
    public static final int search_close_btn = 2131362270;
    public static final int search_edit_frame = 2131362271;
    public static final int search_go_btn = 2131362272;
    public static final int search_mag_icon = 2131362273;
    public static final int search_nav_graph = 2131362274;
    public static final int search_plate = 2131362275;
    public static final int search_src_text = 2131362276;
    public static final int search_voice_btn = 2131362277;
    public static final int seekBar;
    public static final int select_dialog_listview = 2131362279;
    public static final int selected = 2131362280;
    public static final int selectedItem;
    public static final int selection_type = 2131362282;
    public static final int settingsCard;
    public static final int shareCard;
    public static final int shortcut = 2131362285;
    public static final int showCustom = 2131362286;
    public static final int showHome = 2131362287;
    public static final int showTitle = 2131362288;
    public static final int sin = 2131362289;
    public static final int skipCollapsed = 2131362290;
    public static final int slide = 2131362291;
    public static final int smallLabel = 2131362292;
    public static final int snackbar_action = 2131362293;
    public static final int snackbar_text = 2131362294;
    public static final int snap = 2131362295;
    public static final int snapMargins = 2131362296;
    public static final int spacer = 2131362297;
    public static final int spacing = 2131362298;
    public static final int spline = 2131362299;
    public static final int split_action_bar = 2131362300;
    public static final int spread = 2131362301;
    public static final int spread_inside = 2131362302;
    public static final int square = 2131362303;
    public static final int src_atop = 2131362304;
    public static final int src_in = 2131362305;
    public static final int src_over = 2131362306;
    public static final int standard = 2131362307;
    public static final int start = 2131362308;
    public static final int startHorizontal = 2131362309;
    public static final int startToEnd = 2131362310;
    public static final int startVertical = 2131362311;
    public static final int staticLayout = 2131362312;
    public static final int staticPostLayout = 2131362313;
    public static final int stop = 2131362314;
    public static final int stretch = 2131362315;
    public static final int submenuarrow = 2131362316;
    public static final int submit_area = 2131362317;
    public static final int switchDarkTheme;
    public static final int switchMultiLanguage;
    public static final int tabMode = 2131362320;
    public static final int tag_accessibility_actions = 2131362321;
    public static final int tag_accessibility_clickable_spans = 2131362322;
    public static final int tag_accessibility_heading = 2131362323;
    public static final int tag_accessibility_pane_title = 2131362324;
    public static final int tag_screen_reader_focusable = 2131362325;
    public static final int tag_transition_group = 2131362326;
    public static final int tag_unhandled_key_event_manager = 2131362327;
    public static final int tag_unhandled_key_listeners = 2131362328;
    public static final int test_checkbox_android_button_tint = 2131362329;
    public static final int test_checkbox_app_button_tint = 2131362330;
    public static final int test_radiobutton_android_button_tint = 2131362331;
    public static final int test_radiobutton_app_button_tint = 2131362332;
    public static final int testament = 2131362333;
    public static final int text = 2131362334;
    /**
     * text2 comes right after text and before textEnd, because the digit '2' sorts before 'E'. The
     * three values run 2131362334, 2131362335 and 2131362336.
     */
    public static final int text2 = 2131362335;
    public static final int textEnd = 2131362336;
    public static final int textSpacerNoButtons = 2131362337;
    public static final int textSpacerNoTitle = 2131362338;
    public static final int textStart = 2131362339;
    public static final int textTop = 2131362340;
    public static final int text_input_end_icon = 2131362341;
    public static final int text_input_error_icon = 2131362342;
    public static final int text_input_start_icon = 2131362343;
    public static final int textinput_counter = 2131362344;
    public static final int textinput_error = 2131362345;
    public static final int textinput_helper_text = 2131362346;
    public static final int textinput_placeholder = 2131362347;
    public static final int textinput_prefix_text = 2131362348;
    public static final int textinput_suffix_text = 2131362349;
    public static final int themeSettingsCard = 2131362350;
    public static final int time = 2131362351;
    public static final int title = 2131362352;
    public static final int titleDividerNoCustom = 2131362353;
    public static final int title_template = 2131362354;
    public static final int title_writer;
    public static final int title_wrote = 2131362356;
    public static final int toggle = 2131362357;
    /**
     * As a blank final, toolbar is not a constant expression. Java rejects it as a switch case
     * label, so code that branches on it has to compare it with ==, and such code sees whatever
     * the static block stored.
     */
    public static final int toolbar;
    /**
     * toolbarLayout and toolbar_layout are separate fields with separate values, 2131362359 and
     * 2131362360. Using the wrong one still compiles and simply gives the other id.
     */
    public static final int toolbarLayout = 2131362359;
    public static final int toolbar_layout = 2131362360;
    public static final int top = 2131362361;
    public static final int topPanel = 2131362362;
    public static final int touch_outside = 2131362363;
    public static final int transitionToEnd = 2131362364;
    public static final int transitionToStart = 2131362365;
    public static final int transition_current_scene = 2131362366;
    public static final int transition_layout_save = 2131362367;
    public static final int transition_position = 2131362368;
    public static final int transition_scene_layoutid_cache = 2131362369;
    public static final int transition_transform = 2131362370;
    public static final int triangle = 2131362371;
    /**
     * Most tv-prefixed names are blank finals assigned from 2131362372 upward. The constants
     * tvEmptyView, tvGoogle, tvNewTestament, tvOldTestament, tvPhotoEditorText and tvTitleText sit
     * among them, each at its own place in the count.
     */
    public static final int tvAddNote;
    public static final int tvBook;
    public static final int tvBookmark;
    public static final int tvCancel;
    public static final int tvChapters;
    public static final int tvEditVerse;
    public static final int tvEmptyView = 2131362378;
    public static final int tvFootNote;
    public static final int tvGoogle = 2131362380;
    public static final int tvHeading;
    public static final int tvHistory;
    public static final int tvNewTestament = 2131362383;
    public static final int tvNotificationTime;
    public static final int tvOldTestament = 2131362385;
    public static final int tvPhotoEditorText = 2131362386;
    public static final int tvPlay;
    public static final int tvProgress;
    public static final int tvRecent;
    public static final int tvSave;
    public static final int tvSearchKeyWord;
    public static final int tvSelectMulti;
    public static final int tvSelectedAppLanguage;
    public static final int tvSelectedLanguage;
    public static final int tvShare;
    public static final int tvTag;
    public static final int tvTitle;
    public static final int tvTitleText = 2131362398;
    public static final int tvVerse;
    public static final int txtBrushSize = 2131362400;
    public static final int txtClose = 2131362401;
    public static final int txtCurrentTool = 2131362402;
    public static final int txtDone = 2131362403;
    public static final int txtEmoji = 2131362404;
    public static final int txtFilterName = 2131362405;
    public static final int txtOpacity = 2131362406;
    public static final int txtRotation = 2131362407;
    public static final int txtTool = 2131362408;
    public static final int unchecked = 2131362409;
    public static final int uniform = 2131362410;
    public static final int unlabeled = 2131362411;
    /**
     * The three unsplash_picker blank finals are assigned 2131362412 to 2131362414, between the
     * constants unlabeled at 2131362411 and up at 2131362415.
     */
    public static final int unsplash_picker_edit_text;
    public static final int unsplash_picker_progress_bar_layout;
    public static final int unsplash_picker_recycler_view;
    public static final int up = 2131362415;
    public static final int useLogo = 2131362416;
    /**
     * The blank finals from verse to verseScratchText receive 2131362417 through 2131362423. The
     * constant vertical follows at 2131362424, after them because 'S' and the other uppercase
     * letters sort before 't'.
     */
    public static final int verse;
    public static final int verseBoxCard;
    public static final int verseBoxToolbar;
    public static final int verseCount;
    public static final int verseEn;
    public static final int verseParent;
    public static final int verseScratchText;
    public static final int vertical = 2131362424;
    public static final int view_offset_helper = 2131362425;
    public static final int visible = 2131362426;
    public static final int visible_removing_fragment_view_tag = 2131362427;
    public static final int wide = 2131362428;
    public static final int withText = 2131362429;
    public static final int withinBounds = 2131362430;
    public static final int wrap = 2131362431;
    public static final int wrap_content = 2131362432;
    public static final int yellowView;
    /**
     * zero_corner_chip holds the last and highest value, 2131362434. With ALT at 2131361792, the
     * 643 declarations use every value in that span exactly once, so no two fields compare equal.
     */
    public static final int zero_corner_chip = 2131362434;

    // assigned at class init, so these ids are not compile-time constants
    static {
        // Java requires each blank static final to be definitely assigned exactly once by the end
        // of the static initializer. Removing an assignment, or writing one twice, is a compile
        // error, and the 121 assignments here match the 121 fields declared without a value.
        adView = 2131361871;
        // These statements run once, when the class is initialized, and each only stores a literal
        // into its own field. Reordering them would not change any value, because no assignment
        // reads another field.
        add_text_done_tv = 2131361875;
        add_text_edit_text = 2131361876;
        appLanguageSettingsCard = 2131361886;
        author = 2131361891;
        blueView = 2131361901;
        bookCard = 2131361902;
        bookMarkCount = 2131361903;
        bookSelectSwitch = 2131361904;
        bookmarkCard = 2131361905;
        booksRecycler = 2131361906;
        bottomAppBar = 2131361908;
        buttonSetWall = 2131361917;
        cbBackButton = 2131361919;
        cbDailyVerse = 2131361920;
        cbFeast = 2131361921;
        cbFullScreen = 2131361922;
        cbHideNavigation = 2131361923;
        cbScreenOn = 2131361924;
        chapterCard = 2131361930;
        chapterCount = 2131361931;
        chaptersPager = 2131361932;
        colorWheel = 2131361947;
        downloadFAB = 2131361977;
        drawerLayout = 2131361984;
        editCard = 2131361989;
        etFolderName = 2131361996;
        etNote = 2131361997;
        fabVerseBox = 2131362001;
        feedbackButton = 2131362003;
        folderName = 2131362012;
        greenView = 2131362024;
        heading = 2131362029;
        image_show_view = 2131362044;
        installKeyboard = 2131362062;
        item_unsplash_photo_image_view = 2131362067;
        item_unsplash_photo_overlay = 2131362068;
        item_unsplash_photo_text_view = 2131362069;
        ivDelete = 2131362070;
        ivDeleteBookMark = 2131362071;
        ivEdit = 2131362072;
        ivTag = 2131362073;
        keyboardLayout = 2131362077;
        languageLayout = 2131362081;
        languageSettingsCard = 2131362082;
        layoutAbout = 2131362085;
        layoutBookmarks = 2131362086;
        layoutIntro = 2131362089;
        layoutNotes = 2131362090;
        layoutNotificationTime = 2131362091;
        layoutRate = 2131362092;
        layoutSearchHistory = 2131362093;
        layoutSettings = 2131362094;
        layoutShare = 2131362095;
        layoutStickers = 2131362096;
        layoutWallpapers = 2131362097;
        mainLayout = 2131362107;
        // motionLayout gets 2131362137, between month_title at 2131362136 and the constant
        // motion_base at 2131362138. It sorts ahead of motion_base because 'L' precedes '_'.
        motionLayout = 2131362137;
        noResultsLayout = 2131362185;
        note = 2131362189;
        noteCard = 2131362190;
        noteCount = 2131362191;
        playFab = 2131362216;
        progressBar = 2131362219;
        progressLayout = 2131362220;
        recyclerBooks = 2131362226;
        recyclerChapters = 2131362227;
        recyclerNewBooks = 2131362228;
        recyclerOldBooks = 2131362229;
        recyclerVersus = 2131362230;
        redView = 2131362231;
        refreshCard = 2131362232;
        searchCard = 2131362258;
        searchCount = 2131362259;
        searchDate = 2131362260;
        searchFrame = 2131362261;
        searchHistoryCard = 2131362262;
        searchKeyword = 2131362263;
        searchProgressLayout = 2131362265;
        searchRecycler = 2131362266;
        seekBar = 2131362278;
        selectedItem = 2131362281;
        settingsCard = 2131362283;
        shareCard = 2131362284;
        switchDarkTheme = 2131362318;
        switchMultiLanguage = 2131362319;
        title_writer = 2131362355;
        toolbar = 2131362358;
        // tvAddNote takes 2131362372, one above the constant triangle at 2131362371, which opens
        // the tv run described at its declarations.
        tvAddNote = 2131362372;
        tvBook = 2131362373;
        tvBookmark = 2131362374;
        tvCancel = 2131362375;
        tvChapters = 2131362376;
        tvEditVerse = 2131362377;
        tvFootNote = 2131362379;
        tvHeading = 2131362381;
        tvHistory = 2131362382;
        tvNotificationTime = 2131362384;
        tvPlay = 2131362387;
        tvProgress = 2131362388;
        tvRecent = 2131362389;
        tvSave = 2131362390;
        tvSearchKeyWord = 2131362391;
        tvSelectMulti = 2131362392;
        tvSelectedAppLanguage = 2131362393;
        tvSelectedLanguage = 2131362394;
        tvShare = 2131362395;
        tvTag = 2131362396;
        tvTitle = 2131362397;
        tvVerse = 2131362399;
        unsplash_picker_edit_text = 2131362412;
        unsplash_picker_progress_bar_layout = 2131362413;
        unsplash_picker_recycler_view = 2131362414;
        verse = 2131362417;
        verseBoxCard = 2131362418;
        verseBoxToolbar = 2131362419;
        verseCount = 2131362420;
        verseEn = 2131362421;
        verseParent = 2131362422;
        verseScratchText = 2131362423;
        // The last assignment, 2131362433, is the highest value given to any blank final. It is
        // one below zero_corner_chip, the last constant.
        yellowView = 2131362433;
    }
}
