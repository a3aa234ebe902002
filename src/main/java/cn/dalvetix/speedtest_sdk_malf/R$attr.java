/*
 * Maps attribute names to fixed int identifiers, one public static final int per attribute, with
 * no methods, state or call order. Every value is a compile-time constant, so javac copies the
 * number into each class that names a field here rather than reading it at run time. Code compiled
 * against one set of values therefore keeps those numbers until it is rebuilt, even if this table
 * changes. The fields appear in ascending numeric order, which matches their name order, but the
 * numbering has gaps. Code must look each one up by name and never compute one from another.
 */
package cn.dalvetix.speedtest_sdk_malf;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so the implicit public
 * one exists, but all members are static and an instance has no use. The name is used exactly as
 * written, including the dollar sign.
 */
public final class R$attr {
    /**
     * The smallest value in the table, 2130968580, belongs to the first field. Each field below is
     * larger than the one before it, so the file can be scanned as a sorted table. The values run
     * up to 2130969771 on the last line, 1191 higher.
     */
    public static final int actionBarDivider = 2130968580;
    /**
     * Consecutive fields often differ by exactly one, as here: 2130968580 then 2130968581. This
     * local density does not hold for the whole class, so do not extend it into an offset rule.
     */
    public static final int actionBarItemBackground = 2130968581;
    public static final int actionBarPopupTheme = 2130968582;
    public static final int actionBarSize = 2130968583;
    public static final int actionBarSplitStyle = 2130968584;
    public static final int actionBarStyle = 2130968585;
    public static final int actionBarTabBarStyle = 2130968586;
    public static final int actionBarTabStyle = 2130968587;
    public static final int actionBarTabTextStyle = 2130968588;
    public static final int actionBarTheme = 2130968589;
    public static final int actionBarWidgetTheme = 2130968590;
    public static final int actionButtonStyle = 2130968591;
    public static final int actionDropDownStyle = 2130968592;
    public static final int actionLayout = 2130968593;
    public static final int actionMenuTextAppearance = 2130968594;
    public static final int actionMenuTextColor = 2130968595;
    public static final int actionModeBackground = 2130968596;
    public static final int actionModeCloseButtonStyle = 2130968597;
    public static final int actionModeCloseDrawable = 2130968598;
    public static final int actionModeCopyDrawable = 2130968599;
    public static final int actionModeCutDrawable = 2130968600;
    public static final int actionModeFindDrawable = 2130968601;
    public static final int actionModePasteDrawable = 2130968602;
    public static final int actionModePopupWindowStyle = 2130968603;
    public static final int actionModeSelectAllDrawable = 2130968604;
    public static final int actionModeShareDrawable = 2130968605;
    public static final int actionModeSplitBackground = 2130968606;
    public static final int actionModeStyle = 2130968607;
    public static final int actionModeWebSearchDrawable = 2130968608;
    public static final int actionOverflowButtonStyle = 2130968609;
    public static final int actionOverflowMenuStyle = 2130968610;
    /**
     * Fields that share a prefix, such as the action names from actionBarDivider down to
     * actionViewClass, sit on unbroken consecutive values. That holds only within such runs.
     */
    public static final int actionProviderClass = 2130968611;
    public static final int actionViewClass = 2130968612;
    /**
     * Worked gap: activityChooserViewStyle is 2130968613 and the next field,
     * alertDialogButtonGroupStyle, is 2130968620. The six values 2130968614 through 2130968619
     * have no field in this class, so adding 1 to an identifier can land on a number nothing here
     * names.
     */
    public static final int activityChooserViewStyle = 2130968613;
    public static final int alertDialogButtonGroupStyle = 2130968620;
    public static final int alertDialogCenterButtons = 2130968621;
    public static final int alertDialogStyle = 2130968622;
    public static final int alertDialogTheme = 2130968623;
    /**
     * allowStacking, 2130968626, skips 2130968624 and 2130968625 after alertDialogTheme at
     * 2130968623. It shows that small gaps also occur between neighbours whose names are close.
     */
    public static final int allowStacking = 2130968626;
    public static final int alpha = 2130968627;
    public static final int alphabeticModifiers = 2130968628;
    public static final int arrowHeadLength = 2130968630;
    public static final int arrowShaftLength = 2130968631;
    /**
     * arrowShaftLength is 2130968631 and this field is 2130968636, a gap of four unused values.
     * The five autoSize fields that follow are then consecutive from 2130968637 to 2130968641.
     */
    public static final int autoCompleteTextViewStyle = 2130968636;
    public static final int autoSizeMaxTextSize = 2130968637;
    public static final int autoSizeMinTextSize = 2130968638;
    public static final int autoSizePresetSizes = 2130968639;
    public static final int autoSizeStepGranularity = 2130968640;
    public static final int autoSizeTextType = 2130968641;
    /**
     * background at 2130968643 skips one value on each side, 2130968642 and 2130968644.
     * backgroundSplit therefore does not equal background plus one, despite the shared prefix.
     */
    public static final int background = 2130968643;
    public static final int backgroundSplit = 2130968645;
    public static final int backgroundStacked = 2130968646;
    public static final int backgroundTint = 2130968647;
    public static final int backgroundTintMode = 2130968648;
    public static final int barLength = 2130968649;
    /**
     * The largest gap in the table: barLength is 2130968649 and borderlessButtonStyle is
     * 2130968849. That leaves 199 values with no field, so the position of a line in this file
     * does not predict its number.
     */
    public static final int borderlessButtonStyle = 2130968849;
    public static final int buttonBarButtonStyle = 2130968864;
    public static final int buttonBarNegativeButtonStyle = 2130968865;
    public static final int buttonBarNeutralButtonStyle = 2130968866;
    public static final int buttonBarPositiveButtonStyle = 2130968867;
    public static final int buttonBarStyle = 2130968868;
    public static final int buttonCompat = 2130968869;
    public static final int buttonGravity = 2130968870;
    public static final int buttonIconDimen = 2130968871;
    public static final int buttonPanelSideLayout = 2130968872;
    public static final int buttonStyle = 2130968874;
    public static final int buttonStyleSmall = 2130968875;
    public static final int buttonTint = 2130968876;
    public static final int buttonTintMode = 2130968877;
    /**
     * After buttonTintMode at 2130968877, eight values are skipped before checkboxStyle at
     * 2130968886. Then 18 more (2130968892 through 2130968909) are skipped before circleColor.
     */
    public static final int checkboxStyle = 2130968886;
    public static final int checkedTextViewStyle = 2130968891;
    /**
     * circleColor, 2130968910, is a different field from st_circleColor, 2130969454, further down.
     * Code that names one gets that number only, so swapping them in source silently changes which
     * identifier is compiled in.
     */
    public static final int circleColor = 2130968910;
    public static final int circleProgressColor = 2130968912;
    public static final int circleWidth = 2130968913;
    public static final int closeIcon = 2130968914;
    public static final int closeItemLayout = 2130968921;
    public static final int collapseContentDescription = 2130968922;
    public static final int collapseIcon = 2130968923;
    /**
     * The color fields run mostly consecutively from 2130968926. There is a two-value hole between
     * colorPrimaryDark at 2130968935 and colorSwitchThumbNormal at 2130968938.
     */
    public static final int color = 2130968926;
    public static final int colorAccent = 2130968927;
    public static final int colorBackgroundFloating = 2130968928;
    public static final int colorButtonNormal = 2130968929;
    public static final int colorControlActivated = 2130968930;
    public static final int colorControlHighlight = 2130968931;
    public static final int colorControlNormal = 2130968932;
    public static final int colorError = 2130968933;
    public static final int colorPrimary = 2130968934;
    public static final int colorPrimaryDark = 2130968935;
    public static final int colorSwitchThumbNormal = 2130968938;
    public static final int commitIcon = 2130968940;
    public static final int contentDescription = 2130968944;
    public static final int contentInsetEnd = 2130968945;
    public static final int contentInsetEndWithActions = 2130968946;
    public static final int contentInsetLeft = 2130968947;
    public static final int contentInsetRight = 2130968948;
    public static final int contentInsetStart = 2130968949;
    public static final int contentInsetStartWithNavigation = 2130968950;
    /**
     * controlBackground is 2130968957 and currentProgress is 2130968996, leaving 38 unused values
     * between them. currentProgress also stands apart from the differently named maxProgress at
     * 2130969257.
     */
    public static final int controlBackground = 2130968957;
    public static final int currentProgress = 2130968996;
    public static final int customNavigationLayout = 2130968997;
    public static final int defaultQueryHint = 2130968998;
    public static final int dialogCornerRadius = 2130969002;
    public static final int dialogPreferredPadding = 2130969003;
    public static final int dialogTheme = 2130969004;
    public static final int displayOptions = 2130969005;
    public static final int divider = 2130969006;
    public static final int dividerHorizontal = 2130969010;
    public static final int dividerPadding = 2130969011;
    public static final int dividerVertical = 2130969012;
    /**
     * The drawable fields from drawableBottomCompat to drawableTopCompat are consecutive,
     * 2130969013 to 2130969021. Within this run, each name is exactly one above its alphabetical
     * predecessor.
     */
    public static final int drawableBottomCompat = 2130969013;
    public static final int drawableEndCompat = 2130969014;
    public static final int drawableLeftCompat = 2130969015;
    public static final int drawableRightCompat = 2130969016;
    public static final int drawableSize = 2130969017;
    public static final int drawableStartCompat = 2130969018;
    public static final int drawableTint = 2130969019;
    public static final int drawableTintMode = 2130969020;
    public static final int drawableTopCompat = 2130969021;
    public static final int drawerArrowStyle = 2130969022;
    public static final int dropDownListViewStyle = 2130969023;
    public static final int dropdownListPreferredItemHeight = 2130969024;
    public static final int editTextBackground = 2130969025;
    public static final int editTextColor = 2130969026;
    public static final int editTextStyle = 2130969027;
    public static final int elevation = 2130969028;
    public static final int expandActivityOverflowButtonDrawable = 2130969036;
    /**
     * The fastScroll group occupies 2130969054 through 2130969058 with no holes. The font fields
     * that follow resume at 2130969060 after one skipped value, and run to 2130969074.
     */
    public static final int fastScrollEnabled = 2130969054;
    public static final int fastScrollHorizontalThumbDrawable = 2130969055;
    public static final int fastScrollHorizontalTrackDrawable = 2130969056;
    public static final int fastScrollVerticalThumbDrawable = 2130969057;
    public static final int fastScrollVerticalTrackDrawable = 2130969058;
    public static final int firstBaselineToTopHeight = 2130969060;
    public static final int font = 2130969064;
    public static final int fontFamily = 2130969065;
    /**
     * The fontProvider fields are consecutive from 2130969066 to 2130969071. fontStyle,
     * fontVariationSettings and fontWeight continue the same run up to 2130969074.
     */
    public static final int fontProviderAuthority = 2130969066;
    public static final int fontProviderCerts = 2130969067;
    public static final int fontProviderFetchStrategy = 2130969068;
    public static final int fontProviderFetchTimeout = 2130969069;
    public static final int fontProviderPackage = 2130969070;
    public static final int fontProviderQuery = 2130969071;
    public static final int fontStyle = 2130969072;
    public static final int fontVariationSettings = 2130969073;
    public static final int fontWeight = 2130969074;
    public static final int gapBetweenBars = 2130969079;
    public static final int goIcon = 2130969080;
    /**
     * height sits alone at 2130969083 between goIcon at 2130969080 and hideOnContentScroll at
     * 2130969088. This is typical of the short irregular holes through the middle of the table.
     */
    public static final int height = 2130969083;
    public static final int hideOnContentScroll = 2130969088;
    public static final int homeAsUpIndicator = 2130969095;
    public static final int homeLayout = 2130969096;
    public static final int icon = 2130969099;
    public static final int iconTint = 2130969105;
    public static final int iconTintMode = 2130969106;
    public static final int iconifiedByDefault = 2130969107;
    public static final int imageButtonStyle = 2130969111;
    public static final int indeterminateProgressStyle = 2130969112;
    public static final int initialActivityCount = 2130969113;
    public static final int isLightTheme = 2130969115;
    public static final int itemPadding = 2130969124;
    public static final int lastBaselineToBottomHeight = 2130969136;
    public static final int layout = 2130969137;
    /**
     * Second large gap: layoutManager is 2130969138 and lineHeight is 2130969210, so 71 values in
     * between have no field here.
     */
    public static final int layoutManager = 2130969138;
    public static final int lineHeight = 2130969210;
    /**
     * The list fields from listChoiceBackgroundIndicator to listPreferredItemPaddingStart are
     * consecutive, 2130969212 to 2130969226. Their order follows plain character comparison of the
     * names, as everywhere in this class.
     */
    public static final int listChoiceBackgroundIndicator = 2130969212;
    public static final int listChoiceIndicatorMultipleAnimated = 2130969213;
    public static final int listChoiceIndicatorSingleAnimated = 2130969214;
    public static final int listDividerAlertDialog = 2130969215;
    public static final int listItemLayout = 2130969216;
    public static final int listLayout = 2130969217;
    public static final int listMenuViewStyle = 2130969218;
    public static final int listPopupWindowStyle = 2130969219;
    public static final int listPreferredItemHeight = 2130969220;
    public static final int listPreferredItemHeightLarge = 2130969221;
    public static final int listPreferredItemHeightSmall = 2130969222;
    public static final int listPreferredItemPaddingEnd = 2130969223;
    public static final int listPreferredItemPaddingLeft = 2130969224;
    public static final int listPreferredItemPaddingRight = 2130969225;
    public static final int listPreferredItemPaddingStart = 2130969226;
    public static final int logo = 2130969230;
    public static final int logoDescription = 2130969231;
    public static final int maxButtonHeight = 2130969253;
    /**
     * maxProgress, 2130969257, and the unrelated-looking measureWithLargestChild and menu at
     * 2130969268 and 2130969269 show gaps of ten and more inside one letter of the alphabet.
     */
    public static final int maxProgress = 2130969257;
    public static final int measureWithLargestChild = 2130969268;
    public static final int menu = 2130969269;
    public static final int multiChoiceItemLayout = 2130969277;
    public static final int navigationContentDescription = 2130969286;
    public static final int navigationIcon = 2130969287;
    public static final int navigationMode = 2130969288;
    public static final int numericModifiers = 2130969290;
    public static final int overlapAnchor = 2130969292;
    /**
     * The four padding fields are consecutive, 2130969294 to 2130969297. Only paddingEnd and
     * paddingStart are present, with no left or right counterparts in this class.
     */
    public static final int paddingBottomNoButtons = 2130969294;
    public static final int paddingEnd = 2130969295;
    public static final int paddingStart = 2130969296;
    public static final int paddingTopNoTitle = 2130969297;
    public static final int panelBackground = 2130969298;
    public static final int panelMenuListTheme = 2130969299;
    public static final int panelMenuListWidth = 2130969300;
    public static final int popupMenuStyle = 2130969312;
    public static final int popupTheme = 2130969313;
    public static final int popupWindowStyle = 2130969314;
    public static final int preserveIconSpacing = 2130969315;
    public static final int progressBarPadding = 2130969322;
    public static final int progressBarStyle = 2130969323;
    public static final int queryBackground = 2130969341;
    public static final int queryHint = 2130969342;
    /**
     * radioButtonStyle through recyclerViewStyle form a run from 2130969343 to 2130969347.
     * reverseLayout then follows at 2130969352, after four skipped values.
     */
    public static final int radioButtonStyle = 2130969343;
    public static final int ratingBarStyle = 2130969344;
    public static final int ratingBarStyleIndicator = 2130969345;
    public static final int ratingBarStyleSmall = 2130969346;
    public static final int recyclerViewStyle = 2130969347;
    public static final int reverseLayout = 2130969352;
    /**
     * searchHintIcon at 2130969392 follows reverseLayout at 2130969352, a jump of 40. The search
     * and selectable fields after it are consecutive up to 2130969397.
     */
    public static final int searchHintIcon = 2130969392;
    public static final int searchIcon = 2130969393;
    public static final int searchViewStyle = 2130969394;
    public static final int seekBarStyle = 2130969395;
    public static final int selectableItemBackground = 2130969396;
    public static final int selectableItemBackgroundBorderless = 2130969397;
    public static final int showAsAction = 2130969399;
    public static final int showDividers = 2130969403;
    public static final int showText = 2130969405;
    public static final int showTitle = 2130969406;
    public static final int singleChoiceItemLayout = 2130969413;
    /**
     * spanCount, 2130969418, starts a short run through splitTrack at 2130969422. srcCompat then
     * resumes at 2130969434 after eleven unused values.
     */
    public static final int spanCount = 2130969418;
    public static final int spinBars = 2130969419;
    public static final int spinnerDropDownItemStyle = 2130969420;
    public static final int spinnerStyle = 2130969421;
    public static final int splitTrack = 2130969422;
    public static final int srcCompat = 2130969434;
    /**
     * Start of the block of fields whose names begin with st_. They run without any hole from
     * 2130969435 here to 2130969556 at st_waveviewMargin: 122 fields on 122 consecutive values.
     * st_Dash_circle_color comes first because in character order an uppercase D sorts before
     * every lowercase letter.
     */
    public static final int st_Dash_circle_color = 2130969435;
    public static final int st_Dash_paint = 2130969436;
    public static final int st_Dash_pointer_color = 2130969437;
    public static final int st_Dash_textColor = 2130969438;
    /**
     * Inside the st_ block the order is still by character code, so st_animRate follows the four
     * st_Dash names. For example, this field is 2130969435 plus 4, matching its fourth position
     * after the first st_ entry.
     */
    public static final int st_animRate = 2130969439;
    public static final int st_animRun = 2130969440;
    public static final int st_arcColor = 2130969441;
    public static final int st_arcWidth = 2130969442;
    public static final int st_backColor = 2130969443;
    public static final int st_backWidth = 2130969444;
    public static final int st_background_color = 2130969445;
    public static final int st_bannerHeight = 2130969446;
    public static final int st_bigValueTextColor = 2130969447;
    public static final int st_border_color = 2130969448;
    public static final int st_border_width = 2130969449;
    public static final int st_bottomTextMargin = 2130969450;
    public static final int st_centerText = 2130969451;
    public static final int st_centerTextColor = 2130969452;
    public static final int st_centerTextSize = 2130969453;
    public static final int st_circleColor = 2130969454;
    public static final int st_circleColors = 2130969455;
    /**
     * Worked check of the no-gap rule: st_circleNum is the 22nd st_ field, so its value is
     * 2130969435 plus 21, which is 2130969456.
     */
    public static final int st_circleNum = 2130969456;
    public static final int st_circleRadius = 2130969457;
    public static final int st_clip_background = 2130969458;
    public static final int st_connectText = 2130969459;
    public static final int st_connectTextSize = 2130969460;
    public static final int st_connectingText = 2130969461;
    public static final int st_connectingTextColor = 2130969462;
    public static final int st_connectingTextSize = 2130969463;
    public static final int st_defCircleColor = 2130969464;
    public static final int st_downTextColor = 2130969465;
    public static final int st_downloadColor = 2130969466;
    public static final int st_flicker = 2130969467;
    public static final int st_innerCircleRadius = 2130969468;
    public static final int st_lineColor = 2130969469;
    public static final int st_lineTextColor = 2130969470;
    public static final int st_lineTextSize = 2130969471;
    public static final int st_location_start = 2130969472;
    public static final int st_maxValue = 2130969473;
    public static final int st_minValue = 2130969474;
    public static final int st_net_bitmap_height = 2130969475;
    public static final int st_net_bitmap_width = 2130969476;
    public static final int st_net_circle_radius = 2130969477;
    public static final int st_net_margin_bottom = 2130969478;
    public static final int st_net_margin_top = 2130969479;
    public static final int st_net_suggest_height = 2130969480;
    public static final int st_net_suggest_width = 2130969481;
    public static final int st_netcircleColor = 2130969482;
    public static final int st_netcurrentColor = 2130969483;
    public static final int st_neterrorColor = 2130969484;
    public static final int st_nethintColor = 2130969485;
    public static final int st_nethintDefaltColor = 2130969486;
    public static final int st_netlineColor = 2130969487;
    public static final int st_netpaintColor = 2130969488;
    /**
     * st_percent is 2130969489, which is 2130969435 plus 54, matching its 55th place in the block.
     * Any insertion inside this block would shift every later st_ value by one.
     */
    public static final int st_percent = 2130969489;
    public static final int st_pointerCircleRadius = 2130969490;
    public static final int st_pointerColor = 2130969491;
    public static final int st_pointerHeaderRadius = 2130969492;
    public static final int st_pointerPadding = 2130969493;
    public static final int st_processBackgroudColor = 2130969494;
    public static final int st_processBgColor = 2130969495;
    /**
     * st_processBackgroudColor and st_processBgColor are two separate fields at 2130969494 and
     * 2130969495. Each name must be used exactly as spelled to obtain its own number.
     */
    public static final int st_processStrokeWidth = 2130969496;
    public static final int st_progColor = 2130969497;
    public static final int st_progFirstColor = 2130969498;
    public static final int st_progStartColor = 2130969499;
    public static final int st_progWidth = 2130969500;
    /**
     * The progress fields from st_progress to st_progress_width are consecutive, 2130969501 to
     * 2130969507. st_progressColor and st_progress_color are distinct entries one apart, so using
     * the wrong spelling compiles fine but yields the neighbouring number.
     */
    public static final int st_progress = 2130969501;
    public static final int st_progressColor = 2130969502;
    public static final int st_progress_color = 2130969503;
    /**
     * Names with numeric suffixes sort by character, not by number, so st_progress_color_100 at
     * 2130969504 comes before st_progress_color_50 and st_progress_color_70.
     */
    public static final int st_progress_color_100 = 2130969504;
    public static final int st_progress_color_50 = 2130969505;
    public static final int st_progress_color_70 = 2130969506;
    public static final int st_progress_width = 2130969507;
    public static final int st_raindropColor = 2130969508;
    public static final int st_raindropNum = 2130969509;
    public static final int st_rateTextColor = 2130969510;
    public static final int st_rateTextSize = 2130969511;
    public static final int st_rateUnitTextColor = 2130969512;
    public static final int st_rateUnitTextSize = 2130969513;
    /**
     * The six st_round fields are consecutive, 2130969514 to 2130969519. The four corner-specific
     * names follow the plain st_round_corner field in character order.
     */
    public static final int st_round_as_circle = 2130969514;
    public static final int st_round_corner = 2130969515;
    public static final int st_round_corner_bottom_left = 2130969516;
    public static final int st_round_corner_bottom_right = 2130969517;
    public static final int st_round_corner_top_left = 2130969518;
    public static final int st_round_corner_top_right = 2130969519;
    public static final int st_scaleColor = 2130969520;
    public static final int st_scaleTextColor = 2130969521;
    public static final int st_scaleTextPadding = 2130969522;
    public static final int st_scaleTextSize = 2130969523;
    public static final int st_shaderEndColor = 2130969524;
    public static final int st_shaderStartColor = 2130969525;
    public static final int st_shadowColor = 2130969526;
    public static final int st_showCross = 2130969527;
    public static final int st_showHint1 = 2130969528;
    public static final int st_showHint2 = 2130969529;
    public static final int st_showRaindrop = 2130969530;
    public static final int st_smallValueTextColor = 2130969531;
    public static final int st_speed = 2130969532;
    public static final int st_startText = 2130969533;
    public static final int st_startTextColor = 2130969534;
    public static final int st_startTextSize = 2130969535;
    /**
     * st_stokeWidth, st_stroke_color and st_stroke_width are three separate fields, 2130969536 to
     * 2130969538. None is an alias of another.
     */
    public static final int st_stokeWidth = 2130969536;
    public static final int st_stroke_color = 2130969537;
    public static final int st_stroke_width = 2130969538;
    public static final int st_sweepColor = 2130969539;
    public static final int st_text = 2130969540;
    public static final int st_text_color = 2130969541;
    public static final int st_text_size = 2130969542;
    public static final int st_tikeCount = 2130969543;
    public static final int st_unit = 2130969544;
    public static final int st_unitTextColor = 2130969545;
    public static final int st_uploadColor = 2130969546;
    public static final int st_viewMargin = 2130969547;
    /**
     * The st_wave fields close the block, consecutive from 2130969548 to 2130969556. The same
     * suffix order seen earlier puts st_waveargb100Color before the 50 and 70 variants.
     */
    public static final int st_waveanimRate = 2130969548;
    public static final int st_waveargb100Color = 2130969549;
    public static final int st_waveargb50Color = 2130969550;
    public static final int st_waveargb70Color = 2130969551;
    public static final int st_wavecircleColor = 2130969552;
    public static final int st_waveinnerCircleRadius = 2130969553;
    public static final int st_wavelineColor = 2130969554;
    public static final int st_wavepaintColor = 2130969555;
    public static final int st_waveviewMargin = 2130969556;
    /**
     * stackFromEnd, 2130969557, comes right after the last st_ field. It sorts after every st_
     * name because the underscore sorts before the lowercase letter a.
     */
    public static final int stackFromEnd = 2130969557;
    /**
     * state_above_anchor is 2130969559, skipping 2130969558. The sub and suggestion fields that
     * follow run from 2130969571 after eleven more skipped values.
     */
    public static final int state_above_anchor = 2130969559;
    public static final int subMenuArrow = 2130969571;
    public static final int submitBackground = 2130969572;
    public static final int subtitle = 2130969573;
    public static final int subtitleTextAppearance = 2130969574;
    public static final int subtitleTextColor = 2130969575;
    public static final int subtitleTextStyle = 2130969576;
    public static final int suggestionRowLayout = 2130969577;
    public static final int switchMinWidth = 2130969579;
    public static final int switchPadding = 2130969580;
    public static final int switchStyle = 2130969581;
    public static final int switchTextAppearance = 2130969582;
    /**
     * textAllCaps at 2130969609 follows switchTextAppearance at 2130969582 after 26 unused values.
     * The textAppearance fields then skip 2130969610 through 2130969619 and 2130969624.
     */
    public static final int textAllCaps = 2130969609;
    public static final int textAppearanceLargePopupMenu = 2130969620;
    public static final int textAppearanceListItem = 2130969621;
    public static final int textAppearanceListItemSecondary = 2130969622;
    public static final int textAppearanceListItemSmall = 2130969623;
    public static final int textAppearancePopupMenuHeader = 2130969625;
    public static final int textAppearanceSearchResultSubtitle = 2130969626;
    public static final int textAppearanceSearchResultTitle = 2130969627;
    public static final int textAppearanceSmallPopupMenu = 2130969628;
    /**
     * The textColor fields run consecutively from 2130969631 to 2130969633. textLocale and
     * textSize at 2130969636 and 2130969637 follow after two skipped values.
     */
    public static final int textColor = 2130969631;
    public static final int textColorAlertDialogListItem = 2130969632;
    public static final int textColorSearchUrl = 2130969633;
    public static final int textLocale = 2130969636;
    public static final int textSize = 2130969637;
    public static final int theme = 2130969639;
    public static final int thickness = 2130969640;
    public static final int thumbTextPadding = 2130969641;
    public static final int thumbTint = 2130969642;
    public static final int thumbTintMode = 2130969643;
    public static final int tickMark = 2130969644;
    public static final int tickMarkTint = 2130969645;
    public static final int tickMarkTintMode = 2130969646;
    public static final int tint = 2130969647;
    public static final int tintMode = 2130969648;
    /**
     * title is 2130969649, and the title fields run to 2130969659 with only 2130969650 missing.
     * toolbarNavigationButtonStyle then jumps to 2130969700, 40 values later.
     */
    public static final int title = 2130969649;
    public static final int titleMargin = 2130969651;
    public static final int titleMarginBottom = 2130969652;
    public static final int titleMarginEnd = 2130969653;
    public static final int titleMarginStart = 2130969654;
    public static final int titleMarginTop = 2130969655;
    public static final int titleMargins = 2130969656;
    public static final int titleTextAppearance = 2130969657;
    public static final int titleTextColor = 2130969658;
    public static final int titleTextStyle = 2130969659;
    public static final int toolbarNavigationButtonStyle = 2130969700;
    public static final int toolbarStyle = 2130969701;
    public static final int tooltipForegroundColor = 2130969702;
    public static final int tooltipFrameBackground = 2130969703;
    public static final int tooltipText = 2130969704;
    public static final int track = 2130969706;
    public static final int trackTint = 2130969707;
    public static final int trackTintMode = 2130969708;
    /**
     * ttcIndex at 2130969709 and typeImage at 2130969711 are separated by one unused value.
     * viewInflaterClass then follows at 2130969734 after 21 more.
     */
    public static final int ttcIndex = 2130969709;
    public static final int typeImage = 2130969711;
    public static final int typeImageSize = 2130969712;
    public static final int viewInflaterClass = 2130969734;
    public static final int voiceIcon = 2130969735;
    /**
     * Between voiceIcon at 2130969735 and windowActionBar at 2130969762 there are 26 values with
     * no field. The ten window fields that close the class are consecutive.
     */
    public static final int windowActionBar = 2130969762;
    public static final int windowActionBarOverlay = 2130969763;
    public static final int windowActionModeOverlay = 2130969764;
    public static final int windowFixedHeightMajor = 2130969765;
    public static final int windowFixedHeightMinor = 2130969766;
    public static final int windowFixedWidthMajor = 2130969767;
    public static final int windowFixedWidthMinor = 2130969768;
    public static final int windowMinWidthMajor = 2130969769;
    public static final int windowMinWidthMinor = 2130969770;
    /**
     * Last and largest value, 2130969771. Every field in this class is positive and at least
     * 2130968580, so zero or any negative int can never equal one of them when used as a "no
     * attribute" marker.
     */
    public static final int windowNoTitle = 2130969771;
}
