/*
 * Declares a flat table of 382 public int constants that give each name a fixed number. No method
 * reads, computes or changes them, so the class holds no behavior of its own. Callers read a field
 * by name and get its number. Every value is distinct. Values rise strictly from top to bottom in
 * nine unbroken runs, each run counting up by one per line. Because each field is a constant
 * expression, other classes compile the number in directly rather than reading this class at run
 * time.
 */
package cn.dalvetix.speedtest_sdk_malf;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. An
 * instance would carry no state, because every field is static. The `$` is an ordinary identifier
 * character here, so `R$dimen` is one top-level class name and not a nested class. Every field is
 * `static final` with a literal initializer, which makes it a compile-time constant. A class that
 * uses it copies the number into its own bytecode, so changing a value here reaches that class
 * only once it is recompiled too. The fields can also serve as `switch` case labels, and any two
 * equal values there would fail to compile.
 */
public final class R$dimen {
    /**
     * The first run starts here at 2131165184 and ends at `abc_action_bar_...` through
     * `abc_text_size_title_material_toolbar`, which is 2131165261. That is 77 above the start,
     * matching the 77 lines between them, so the run has no gaps. Within it the names follow plain
     * character order, which is why `abc_action_bar_*` comes before `abc_action_button_*`. The
     * next run starts 51 higher, at 2131165312.
     */
    public static final int abc_action_bar_content_inset_material = 2131165184;
    public static final int abc_action_bar_content_inset_with_nav = 2131165185;
    public static final int abc_action_bar_default_height_material = 2131165186;
    public static final int abc_action_bar_default_padding_end_material = 2131165187;
    public static final int abc_action_bar_default_padding_start_material = 2131165188;
    public static final int abc_action_bar_elevation_material = 2131165189;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165190;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165191;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165192;
    public static final int abc_action_bar_stacked_max_height = 2131165193;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165194;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165195;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165196;
    public static final int abc_action_button_min_height_material = 2131165197;
    public static final int abc_action_button_min_width_material = 2131165198;
    public static final int abc_action_button_min_width_overflow_material = 2131165199;
    public static final int abc_alert_dialog_button_bar_height = 2131165200;
    public static final int abc_alert_dialog_button_dimen = 2131165201;
    public static final int abc_button_inset_horizontal_material = 2131165202;
    public static final int abc_button_inset_vertical_material = 2131165203;
    public static final int abc_button_padding_horizontal_material = 2131165204;
    public static final int abc_button_padding_vertical_material = 2131165205;
    public static final int abc_cascading_menus_min_smallest_width = 2131165206;
    /**
     * This is the only name in the first run with capital letters (`prefDialogWidth`). Character
     * order still places it right after `abc_cascading_...`, because the comparison runs on the
     * shared `abc_c` prefix and then on `o` versus `a`.
     */
    public static final int abc_config_prefDialogWidth = 2131165207;
    public static final int abc_control_corner_material = 2131165208;
    public static final int abc_control_inset_material = 2131165209;
    public static final int abc_control_padding_material = 2131165210;
    public static final int abc_dialog_corner_radius_material = 2131165211;
    public static final int abc_dialog_fixed_height_major = 2131165212;
    public static final int abc_dialog_fixed_height_minor = 2131165213;
    public static final int abc_dialog_fixed_width_major = 2131165214;
    public static final int abc_dialog_fixed_width_minor = 2131165215;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165216;
    public static final int abc_dialog_list_padding_top_no_title = 2131165217;
    public static final int abc_dialog_min_width_major = 2131165218;
    public static final int abc_dialog_min_width_minor = 2131165219;
    public static final int abc_dialog_padding_material = 2131165220;
    public static final int abc_dialog_padding_top_material = 2131165221;
    public static final int abc_dialog_title_divider_material = 2131165222;
    /**
     * Dark and light variants sit next to each other with consecutive numbers, 2131165223 and
     * 2131165224. The same pairing shows up later for the unprefixed `disabled_`, `highlight_` and
     * `hint_` names. Their numbers do not overlap with this pair, so code that compares
     * identifiers can tell each variant apart.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165223;
    public static final int abc_disabled_alpha_material_light = 2131165224;
    public static final int abc_dropdownitem_icon_width = 2131165225;
    public static final int abc_dropdownitem_text_padding_left = 2131165226;
    public static final int abc_dropdownitem_text_padding_right = 2131165227;
    public static final int abc_edit_text_inset_bottom_material = 2131165228;
    public static final int abc_edit_text_inset_horizontal_material = 2131165229;
    public static final int abc_edit_text_inset_top_material = 2131165230;
    public static final int abc_floating_window_z = 2131165231;
    public static final int abc_list_item_height_large_material = 2131165232;
    public static final int abc_list_item_height_material = 2131165233;
    public static final int abc_list_item_height_small_material = 2131165234;
    public static final int abc_list_item_padding_horizontal_material = 2131165235;
    public static final int abc_panel_menu_list_width = 2131165236;
    public static final int abc_progress_bar_height_material = 2131165237;
    public static final int abc_search_view_preferred_height = 2131165238;
    public static final int abc_search_view_preferred_width = 2131165239;
    public static final int abc_seekbar_track_background_height_material = 2131165240;
    public static final int abc_seekbar_track_progress_height_material = 2131165241;
    public static final int abc_select_dialog_padding_start_material = 2131165242;
    public static final int abc_switch_padding = 2131165243;
    /**
     * The numbered text-size names sort by character, so `display_1` through `display_4` take four
     * consecutive values, 2131165248 to 2131165251. `headline` then follows at 2131165252 because
     * `h` sorts after `d`.
     */
    public static final int abc_text_size_body_1_material = 2131165244;
    public static final int abc_text_size_body_2_material = 2131165245;
    public static final int abc_text_size_button_material = 2131165246;
    public static final int abc_text_size_caption_material = 2131165247;
    public static final int abc_text_size_display_1_material = 2131165248;
    public static final int abc_text_size_display_2_material = 2131165249;
    public static final int abc_text_size_display_3_material = 2131165250;
    public static final int abc_text_size_display_4_material = 2131165251;
    public static final int abc_text_size_headline_material = 2131165252;
    public static final int abc_text_size_large_material = 2131165253;
    public static final int abc_text_size_medium_material = 2131165254;
    public static final int abc_text_size_menu_header_material = 2131165255;
    public static final int abc_text_size_menu_material = 2131165256;
    public static final int abc_text_size_small_material = 2131165257;
    public static final int abc_text_size_subhead_material = 2131165258;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165259;
    public static final int abc_text_size_title_material = 2131165260;
    public static final int abc_text_size_title_material_toolbar = 2131165261;
    /**
     * The second run covers seven `compat_` names, 2131165312 through 2131165318. Several mirror
     * names in the `abc_` run, such as `button_inset_horizontal_material`. They still carry their
     * own distinct numbers, so one cannot be used in place of the other.
     */
    public static final int compat_button_inset_horizontal_material = 2131165312;
    public static final int compat_button_inset_vertical_material = 2131165313;
    public static final int compat_button_padding_horizontal_material = 2131165314;
    public static final int compat_button_padding_vertical_material = 2131165315;
    public static final int compat_control_corner_material = 2131165316;
    public static final int compat_notification_large_icon_max_height = 2131165317;
    public static final int compat_notification_large_icon_max_width = 2131165318;
    /**
     * A run of only two values, 2131165368 and 2131165369. The next run starts at 2131165376,
     * seven higher.
     */
    public static final int disabled_alpha_material_dark = 2131165368;
    public static final int disabled_alpha_material_light = 2131165369;
    /**
     * This run joins `fastscroll_`, `highlight_`, `hint_` and `item_touch_helper_` names into one
     * unbroken sequence, from 2131165376 to 2131165388. It is a single run even though the
     * prefixes differ, because the numbers are consecutive.
     */
    public static final int fastscroll_default_thickness = 2131165376;
    public static final int fastscroll_margin = 2131165377;
    public static final int fastscroll_minimum_range = 2131165378;
    public static final int highlight_alpha_material_colored = 2131165379;
    public static final int highlight_alpha_material_dark = 2131165380;
    public static final int highlight_alpha_material_light = 2131165381;
    public static final int hint_alpha_material_dark = 2131165382;
    public static final int hint_alpha_material_light = 2131165383;
    public static final int hint_pressed_alpha_material_dark = 2131165384;
    public static final int hint_pressed_alpha_material_light = 2131165385;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165386;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165387;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165388;
    /**
     * The `margin_` run has 98 names with values from 2131165403 to 2131165500. The numeric suffix
     * is ordered as text, not as a number. So `margin_10` at 2131165405 comes before `margin_100`
     * at 2131165406, and `margin_12` only appears at 2131165412, after every name that starts with
     * `margin_1`. Finding a margin by its suffix therefore means searching by the text order, not
     * by numeric size.
     */
    public static final int margin_0 = 2131165403;
    public static final int margin_1 = 2131165404;
    public static final int margin_10 = 2131165405;
    public static final int margin_100 = 2131165406;
    public static final int margin_102 = 2131165407;
    public static final int margin_108 = 2131165408;
    public static final int margin_110 = 2131165409;
    public static final int margin_114 = 2131165410;
    public static final int margin_115 = 2131165411;
    /**
     * Worked case of the text order: `margin_115` holds 2131165411 and `margin_12` holds
     * 2131165412. When comparing `margin_115` with `margin_12`, the first difference is `1`
     * against `2` in the second suffix digit, so the longer name comes first.
     */
    public static final int margin_12 = 2131165412;
    public static final int margin_120 = 2131165413;
    public static final int margin_124 = 2131165414;
    public static final int margin_125 = 2131165415;
    public static final int margin_130 = 2131165416;
    public static final int margin_132 = 2131165417;
    public static final int margin_14 = 2131165418;
    public static final int margin_140 = 2131165419;
    public static final int margin_15 = 2131165420;
    public static final int margin_150 = 2131165421;
    public static final int margin_16 = 2131165422;
    public static final int margin_160 = 2131165423;
    public static final int margin_170 = 2131165424;
    public static final int margin_176 = 2131165425;
    public static final int margin_178 = 2131165426;
    public static final int margin_18 = 2131165427;
    public static final int margin_180 = 2131165428;
    public static final int margin_183 = 2131165429;
    public static final int margin_190 = 2131165430;
    /**
     * `margin_2` holds 2131165431 and follows `margin_190` at 2131165430. Every suffix starting
     * with `1` sorts ahead of any starting with `2`, whatever its length.
     */
    public static final int margin_2 = 2131165431;
    public static final int margin_20 = 2131165432;
    public static final int margin_200 = 2131165433;
    public static final int margin_205 = 2131165434;
    public static final int margin_21 = 2131165435;
    public static final int margin_210 = 2131165436;
    public static final int margin_22 = 2131165437;
    public static final int margin_220 = 2131165438;
    public static final int margin_23 = 2131165439;
    public static final int margin_230 = 2131165440;
    public static final int margin_234 = 2131165441;
    public static final int margin_24 = 2131165442;
    public static final int margin_240 = 2131165443;
    public static final int margin_25 = 2131165444;
    public static final int margin_250 = 2131165445;
    public static final int margin_26 = 2131165446;
    public static final int margin_260 = 2131165447;
    public static final int margin_268 = 2131165448;
    public static final int margin_27 = 2131165449;
    public static final int margin_270 = 2131165450;
    public static final int margin_28 = 2131165451;
    public static final int margin_280 = 2131165452;
    public static final int margin_29 = 2131165453;
    public static final int margin_3 = 2131165454;
    public static final int margin_30 = 2131165455;
    public static final int margin_300 = 2131165456;
    public static final int margin_310 = 2131165457;
    public static final int margin_32 = 2131165458;
    public static final int margin_320 = 2131165459;
    public static final int margin_34 = 2131165460;
    public static final int margin_35 = 2131165461;
    public static final int margin_36 = 2131165462;
    public static final int margin_37 = 2131165463;
    public static final int margin_38 = 2131165464;
    public static final int margin_380 = 2131165465;
    /**
     * `margin_4` comes after `margin_380` and before `margin_40`, the same rule seen at
     * `margin_2`. A shorter suffix sorts ahead of a longer one only when it is a prefix of it.
     */
    public static final int margin_4 = 2131165466;
    public static final int margin_40 = 2131165467;
    public static final int margin_410 = 2131165468;
    public static final int margin_42 = 2131165469;
    public static final int margin_44 = 2131165470;
    public static final int margin_45 = 2131165471;
    public static final int margin_46 = 2131165472;
    public static final int margin_48 = 2131165473;
    public static final int margin_5 = 2131165474;
    public static final int margin_50 = 2131165475;
    public static final int margin_52 = 2131165476;
    public static final int margin_54 = 2131165477;
    public static final int margin_55 = 2131165478;
    public static final int margin_56 = 2131165479;
    public static final int margin_6 = 2131165480;
    public static final int margin_60 = 2131165481;
    public static final int margin_64 = 2131165482;
    public static final int margin_65 = 2131165483;
    public static final int margin_68 = 2131165484;
    public static final int margin_7 = 2131165485;
    public static final int margin_70 = 2131165486;
    public static final int margin_72 = 2131165487;
    public static final int margin_75 = 2131165488;
    public static final int margin_78 = 2131165489;
    public static final int margin_8 = 2131165490;
    public static final int margin_80 = 2131165491;
    public static final int margin_82 = 2131165492;
    public static final int margin_85 = 2131165493;
    public static final int margin_86 = 2131165494;
    public static final int margin_88 = 2131165495;
    /**
     * `margin_9` holds 2131165496, four below `margin_95` at 2131165500, which ends the run.
     * `margin_90`, `margin_92` and `margin_94` lie between them.
     */
    public static final int margin_9 = 2131165496;
    public static final int margin_90 = 2131165497;
    public static final int margin_92 = 2131165498;
    public static final int margin_94 = 2131165499;
    public static final int margin_95 = 2131165500;
    /**
     * The `notification_` run has fifteen names, from 2131165590 to 2131165604.
     * `notification_top_pad` comes before `notification_top_pad_large_text` because it is a prefix
     * of that longer name.
     */
    public static final int notification_action_icon_size = 2131165590;
    public static final int notification_action_text_size = 2131165591;
    public static final int notification_big_circle_margin = 2131165592;
    public static final int notification_content_margin_start = 2131165593;
    public static final int notification_large_icon_height = 2131165594;
    public static final int notification_large_icon_width = 2131165595;
    public static final int notification_main_column_padding_top = 2131165596;
    public static final int notification_media_narrow_margin = 2131165597;
    public static final int notification_right_icon_size = 2131165598;
    public static final int notification_right_side_padding_top = 2131165599;
    public static final int notification_small_icon_background_padding = 2131165600;
    public static final int notification_small_icon_size_as_large = 2131165601;
    public static final int notification_subtext_size = 2131165602;
    public static final int notification_top_pad = 2131165603;
    public static final int notification_top_pad_large_text = 2131165604;
    /**
     * The `sp_` run is the longest, with 130 names from 2131165606 to 2131165735. It holds the
     * `sp_dp_`, `sp_margin_` and `sp_txt_` families plus a few standalone names, all merged into
     * one character-sorted sequence. `sp_corners_radius` comes first because `c` sorts before `d`,
     * `m`, `s` and `t`.
     */
    public static final int sp_corners_radius = 2131165606;
    public static final int sp_dp_1 = 2131165607;
    public static final int sp_dp_10 = 2131165608;
    public static final int sp_dp_4 = 2131165609;
    public static final int sp_dp_40 = 2131165610;
    public static final int sp_grid_expected_size = 2131165611;
    public static final int sp_height_tool_tab = 2131165612;
    /**
     * `sp_margin_` has 89 names, while the unprefixed `margin_` family has 98, so the two sets are
     * not the same. `sp_margin_` has no suffix 7, 9, 21, 82, 88, 95, 124, 125, 132 or 210. It adds
     * 756, which `margin_` lacks. The two families also number differently: for example,
     * `margin_0` is 2131165403 and `sp_margin_0` is 2131165613. So code that swaps one prefix for
     * the other by name will not find every entry.
     */
    public static final int sp_margin_0 = 2131165613;
    public static final int sp_margin_1 = 2131165614;
    public static final int sp_margin_10 = 2131165615;
    public static final int sp_margin_100 = 2131165616;
    public static final int sp_margin_102 = 2131165617;
    public static final int sp_margin_108 = 2131165618;
    public static final int sp_margin_110 = 2131165619;
    public static final int sp_margin_114 = 2131165620;
    public static final int sp_margin_115 = 2131165621;
    public static final int sp_margin_12 = 2131165622;
    public static final int sp_margin_120 = 2131165623;
    /**
     * `sp_margin_130` directly follows `sp_margin_120` here. There is no `sp_margin_124` or
     * `sp_margin_125` between them, unlike the `margin_` family.
     */
    public static final int sp_margin_130 = 2131165624;
    public static final int sp_margin_14 = 2131165625;
    public static final int sp_margin_140 = 2131165626;
    public static final int sp_margin_15 = 2131165627;
    public static final int sp_margin_150 = 2131165628;
    public static final int sp_margin_16 = 2131165629;
    public static final int sp_margin_160 = 2131165630;
    public static final int sp_margin_170 = 2131165631;
    public static final int sp_margin_176 = 2131165632;
    public static final int sp_margin_178 = 2131165633;
    public static final int sp_margin_18 = 2131165634;
    public static final int sp_margin_180 = 2131165635;
    public static final int sp_margin_183 = 2131165636;
    public static final int sp_margin_190 = 2131165637;
    public static final int sp_margin_2 = 2131165638;
    public static final int sp_margin_20 = 2131165639;
    public static final int sp_margin_200 = 2131165640;
    public static final int sp_margin_205 = 2131165641;
    public static final int sp_margin_22 = 2131165642;
    public static final int sp_margin_220 = 2131165643;
    public static final int sp_margin_23 = 2131165644;
    public static final int sp_margin_230 = 2131165645;
    public static final int sp_margin_234 = 2131165646;
    public static final int sp_margin_24 = 2131165647;
    public static final int sp_margin_240 = 2131165648;
    public static final int sp_margin_25 = 2131165649;
    public static final int sp_margin_250 = 2131165650;
    public static final int sp_margin_26 = 2131165651;
    public static final int sp_margin_260 = 2131165652;
    public static final int sp_margin_268 = 2131165653;
    public static final int sp_margin_27 = 2131165654;
    public static final int sp_margin_270 = 2131165655;
    public static final int sp_margin_28 = 2131165656;
    public static final int sp_margin_280 = 2131165657;
    public static final int sp_margin_29 = 2131165658;
    public static final int sp_margin_3 = 2131165659;
    public static final int sp_margin_30 = 2131165660;
    public static final int sp_margin_300 = 2131165661;
    public static final int sp_margin_310 = 2131165662;
    public static final int sp_margin_32 = 2131165663;
    public static final int sp_margin_320 = 2131165664;
    public static final int sp_margin_34 = 2131165665;
    public static final int sp_margin_35 = 2131165666;
    public static final int sp_margin_36 = 2131165667;
    public static final int sp_margin_37 = 2131165668;
    public static final int sp_margin_38 = 2131165669;
    public static final int sp_margin_380 = 2131165670;
    public static final int sp_margin_4 = 2131165671;
    public static final int sp_margin_40 = 2131165672;
    public static final int sp_margin_410 = 2131165673;
    public static final int sp_margin_42 = 2131165674;
    public static final int sp_margin_44 = 2131165675;
    public static final int sp_margin_45 = 2131165676;
    public static final int sp_margin_46 = 2131165677;
    public static final int sp_margin_48 = 2131165678;
    public static final int sp_margin_5 = 2131165679;
    public static final int sp_margin_50 = 2131165680;
    public static final int sp_margin_52 = 2131165681;
    public static final int sp_margin_54 = 2131165682;
    public static final int sp_margin_55 = 2131165683;
    public static final int sp_margin_56 = 2131165684;
    public static final int sp_margin_6 = 2131165685;
    public static final int sp_margin_60 = 2131165686;
    public static final int sp_margin_64 = 2131165687;
    public static final int sp_margin_65 = 2131165688;
    public static final int sp_margin_68 = 2131165689;
    public static final int sp_margin_70 = 2131165690;
    public static final int sp_margin_72 = 2131165691;
    public static final int sp_margin_75 = 2131165692;
    /**
     * `sp_margin_756` has no `margin_` counterpart. It sorts between `sp_margin_75` and
     * `sp_margin_78` because `756` begins with `75`.
     */
    public static final int sp_margin_756 = 2131165693;
    public static final int sp_margin_78 = 2131165694;
    public static final int sp_margin_8 = 2131165695;
    public static final int sp_margin_80 = 2131165696;
    public static final int sp_margin_85 = 2131165697;
    public static final int sp_margin_86 = 2131165698;
    public static final int sp_margin_90 = 2131165699;
    public static final int sp_margin_92 = 2131165700;
    public static final int sp_margin_94 = 2131165701;
    /**
     * These three named entries end the `sp_margin` names. Character order puts
     * `sp_margin_common_...` and `sp_margin_tool_tab` after every numeric suffix, since letters
     * sort after digits, and then `sp_padding_` follows.
     */
    public static final int sp_margin_common_dialog_landscape = 2131165702;
    public static final int sp_margin_tool_tab = 2131165703;
    public static final int sp_padding_common_dialog_landscape = 2131165704;
    /**
     * `sp_sp_14` sits alone between `sp_padding_...` and `sp_txt_...`, which is where the
     * character order places it. Its numeric suffix does not make it part of either family.
     */
    public static final int sp_sp_14 = 2131165705;
    /**
     * The `sp_txt_` numbers run from 2131165706 to 2131165729. As with margins, `sp_txt_7` comes
     * last among the numeric ones, at 2131165729, because `7` sorts after `5` in `sp_txt_54`.
     */
    public static final int sp_txt_10 = 2131165706;
    public static final int sp_txt_11 = 2131165707;
    public static final int sp_txt_12 = 2131165708;
    public static final int sp_txt_13 = 2131165709;
    public static final int sp_txt_14 = 2131165710;
    public static final int sp_txt_15 = 2131165711;
    public static final int sp_txt_16 = 2131165712;
    public static final int sp_txt_18 = 2131165713;
    public static final int sp_txt_20 = 2131165714;
    public static final int sp_txt_22 = 2131165715;
    public static final int sp_txt_24 = 2131165716;
    public static final int sp_txt_26 = 2131165717;
    public static final int sp_txt_27 = 2131165718;
    public static final int sp_txt_28 = 2131165719;
    public static final int sp_txt_32 = 2131165720;
    public static final int sp_txt_34 = 2131165721;
    public static final int sp_txt_36 = 2131165722;
    public static final int sp_txt_40 = 2131165723;
    public static final int sp_txt_42 = 2131165724;
    public static final int sp_txt_46 = 2131165725;
    public static final int sp_txt_48 = 2131165726;
    public static final int sp_txt_50 = 2131165727;
    public static final int sp_txt_54 = 2131165728;
    public static final int sp_txt_7 = 2131165729;
    /**
     * Six named `sp_txt_` entries close the `sp_` run, ending at `sp_txt_title_main` with
     * 2131165735. Each has a same-named counterpart in the unprefixed `txt_` run.
     */
    public static final int sp_txt_auxiliary = 2131165730;
    public static final int sp_txt_content = 2131165731;
    public static final int sp_txt_hint_main = 2131165732;
    public static final int sp_txt_navigation = 2131165733;
    public static final int sp_txt_subtitle = 2131165734;
    public static final int sp_txt_title_main = 2131165735;
    /**
     * The `tooltip_` run has eight names, from 2131165740 to 2131165747.
     * `tooltip_y_offset_non_touch` comes before `tooltip_y_offset_touch` because `n` sorts before
     * `t`.
     */
    public static final int tooltip_corner_radius = 2131165740;
    public static final int tooltip_horizontal_padding = 2131165741;
    public static final int tooltip_margin = 2131165742;
    public static final int tooltip_precise_anchor_extra_offset = 2131165743;
    public static final int tooltip_precise_anchor_threshold = 2131165744;
    public static final int tooltip_vertical_padding = 2131165745;
    public static final int tooltip_y_offset_non_touch = 2131165746;
    public static final int tooltip_y_offset_touch = 2131165747;
    /**
     * The last run, `txt_`, has 31 names from 2131165752 to 2131165782. It matches the `sp_txt_`
     * family name for name except that it also has `txt_9`.
     */
    public static final int txt_10 = 2131165752;
    public static final int txt_11 = 2131165753;
    public static final int txt_12 = 2131165754;
    public static final int txt_13 = 2131165755;
    public static final int txt_14 = 2131165756;
    public static final int txt_15 = 2131165757;
    public static final int txt_16 = 2131165758;
    public static final int txt_18 = 2131165759;
    public static final int txt_20 = 2131165760;
    public static final int txt_22 = 2131165761;
    public static final int txt_24 = 2131165762;
    public static final int txt_26 = 2131165763;
    public static final int txt_27 = 2131165764;
    public static final int txt_28 = 2131165765;
    public static final int txt_32 = 2131165766;
    public static final int txt_34 = 2131165767;
    public static final int txt_36 = 2131165768;
    public static final int txt_40 = 2131165769;
    public static final int txt_42 = 2131165770;
    public static final int txt_46 = 2131165771;
    public static final int txt_48 = 2131165772;
    public static final int txt_50 = 2131165773;
    public static final int txt_54 = 2131165774;
    public static final int txt_7 = 2131165775;
    /**
     * `txt_9` holds 2131165776, right after `txt_7` at 2131165775. No `sp_txt_9` exists, so code
     * that maps between the two prefixes finds no partner for this name.
     */
    public static final int txt_9 = 2131165776;
    /**
     * The six named text entries take the final values, 2131165777 to 2131165782. `txt_title_main`
     * is the highest number in the class.
     */
    public static final int txt_auxiliary = 2131165777;
    public static final int txt_content = 2131165778;
    public static final int txt_hint_main = 2131165779;
    public static final int txt_navigation = 2131165780;
    public static final int txt_subtitle = 2131165781;
    public static final int txt_title_main = 2131165782;
}
