/*
 * Maps each color name to a fixed int identifier, held as public static final compile-time
 * constants in the 0x7F06 range, from abc_background_cache_hint_selector_material_dark =
 * 2131099648 = 0x7F060000 up to upload_speed_color = 2131100171 = 0x7F06020B. The values are
 * constant expressions, so javac copies them into every class that reads them, and a changed
 * number reaches those callers only after they are recompiled. The values rise in the order the
 * fields are listed but skip numbers, so code must treat each one as an opaque key and not as an
 * index. The class has no methods or instance state.
 */
package cn.dalvetix.speedtest_sdk_malf;

public final class R$color {
    /**
     * In every _dark/_light pair in this class, the _light value is the _dark value plus one, as
     * 2131099648 and 2131099649 show here. This pattern comes from the name order, so code should
     * still read each field rather than add one.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    /**
     * The value jumps from 2131099652 to 2131099655 here, so 0x7F060005 and 0x7F060006 belong to
     * no field in this class, and abc_color_highlight_material + 1 is not a valid color id.
     */
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    /**
     * Names without the abc_ prefix or a _material suffix share one numeric sequence with the
     * rest, so the value alone does not tell the groups apart; only the field name does.
     */
    public static final int abnormal_color = 2131099673;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * The sequence jumps by 14 here, from 2131099675 to 2131099689, and by 2 again between
     * background_floating_material_light (2131099691) and background_material_dark (2131099693).
     */
    public static final int back_btn_color = 2131099689;
    public static final int background_floating_material_dark = 2131099690;
    public static final int background_floating_material_light = 2131099691;
    public static final int background_material_dark = 2131099693;
    public static final int background_material_light = 2131099694;
    public static final int bg_dialog_main = 2131099723;
    public static final int bg_dialog_result = 2131099724;
    public static final int bg_system = 2131099725;
    public static final int bright_foreground_disabled_material_dark = 2131099727;
    public static final int bright_foreground_disabled_material_light = 2131099728;
    public static final int bright_foreground_inverse_material_dark = 2131099729;
    public static final int bright_foreground_inverse_material_light = 2131099730;
    public static final int bright_foreground_material_dark = 2131099731;
    public static final int bright_foreground_material_light = 2131099732;
    public static final int btn_check_report_color = 2131099733;
    public static final int button_material_dark = 2131099734;
    public static final int button_material_light = 2131099735;
    public static final int circle_txt_title_color = 2131099747;
    public static final int color_item_name_title = 2131099766;
    public static final int color_start_speed_title = 2131099767;
    public static final int dim_foreground_disabled_material_dark = 2131099802;
    public static final int dim_foreground_disabled_material_light = 2131099803;
    public static final int dim_foreground_material_dark = 2131099804;
    public static final int dim_foreground_material_light = 2131099805;
    /**
     * These four similarly named fields hold four distinct consecutive values, 2131099806 to
     * 2131099809, so choosing the wrong one reads a different entry without any compile error.
     */
    public static final int divider = 2131099806;
    public static final int divider2 = 2131099807;
    public static final int divider_color = 2131099808;
    public static final int dividerweb = 2131099809;
    public static final int error_color_material_dark = 2131099810;
    public static final int error_color_material_light = 2131099811;
    public static final int foreground_material_dark = 2131099814;
    public static final int foreground_material_light = 2131099815;
    public static final int highlighted_text_material_dark = 2131099820;
    public static final int highlighted_text_material_light = 2131099821;
    /**
     * The values follow the text order of the names, not their numeric suffixes: indicator_100 is
     * 2131099823 and indicator_50 is 2131099824, so the larger suffix gets the smaller id.
     */
    public static final int indicator = 2131099822;
    public static final int indicator_100 = 2131099823;
    public static final int indicator_50 = 2131099824;
    /**
     * The same text ordering applies in the grey series: material_grey_100, _300 and _50 take
     * 2131099870, 2131099871 and 2131099872 in that order.
     */
    public static final int material_blue_grey_800 = 2131099865;
    public static final int material_blue_grey_900 = 2131099866;
    public static final int material_blue_grey_950 = 2131099867;
    public static final int material_deep_teal_200 = 2131099868;
    public static final int material_deep_teal_500 = 2131099869;
    public static final int material_grey_100 = 2131099870;
    public static final int material_grey_300 = 2131099871;
    public static final int material_grey_50 = 2131099872;
    public static final int material_grey_600 = 2131099873;
    public static final int material_grey_800 = 2131099874;
    public static final int material_grey_850 = 2131099875;
    public static final int material_grey_900 = 2131099876;
    /**
     * The numbering jumps by 112 here, from 2131099876 to 2131099988.
     */
    public static final int notification_action_color_filter = 2131099988;
    public static final int notification_icon_bg_color = 2131099989;
    public static final int primary_dark_material_dark = 2131099991;
    public static final int primary_dark_material_light = 2131099992;
    public static final int primary_material_dark = 2131099993;
    public static final int primary_material_light = 2131099994;
    public static final int primary_text_default_material_dark = 2131099995;
    public static final int primary_text_default_material_light = 2131099996;
    public static final int primary_text_disabled_material_dark = 2131099997;
    public static final int primary_text_disabled_material_light = 2131099998;
    public static final int progress_bar_back_color = 2131099999;
    public static final int progress_bar_before_color = 2131100000;
    public static final int ripple_material_dark = 2131100001;
    public static final int ripple_material_light = 2131100002;
    public static final int secondary_text_default_material_dark = 2131100007;
    public static final int secondary_text_default_material_light = 2131100008;
    public static final int secondary_text_disabled_material_dark = 2131100009;
    public static final int secondary_text_disabled_material_light = 2131100010;
    public static final int signal_strong_color = 2131100012;
    public static final int signal_type_color = 2131100013;
    public static final int signal_weak_color = 2131100014;
    /**
     * Each sp_ field has its own id, distinct from the field without the prefix, for example
     * sp_state_block = 2131100016 against state_block = 2131100024. Swapping one name for the
     * other still compiles but reads a different entry.
     */
    public static final int sp_bg_dialog_main = 2131100015;
    public static final int sp_state_block = 2131100016;
    public static final int sp_state_normal = 2131100017;
    public static final int sp_state_pass = 2131100018;
    public static final int sp_state_warning = 2131100019;
    public static final int sp_transparent = 2131100020;
    public static final int sp_txt_auxiliary = 2131100021;
    public static final int sp_txt_subtitle = 2131100022;
    public static final int sp_txt_title = 2131100023;
    public static final int state_block = 2131100024;
    public static final int state_normal = 2131100025;
    public static final int state_pass = 2131100026;
    public static final int state_warning = 2131100027;
    public static final int sub_bg_color = 2131100028;
    public static final int switch_thumb_disabled_material_dark = 2131100030;
    public static final int switch_thumb_disabled_material_light = 2131100031;
    public static final int switch_thumb_material_dark = 2131100032;
    public static final int switch_thumb_material_light = 2131100033;
    public static final int switch_thumb_normal_material_dark = 2131100034;
    public static final int switch_thumb_normal_material_light = 2131100035;
    public static final int title_diagnosis_report = 2131100037;
    public static final int toolbar_right_icon = 2131100038;
    public static final int tooltip_background_dark = 2131100039;
    public static final int tooltip_background_light = 2131100040;
    public static final int transparent = 2131100042;
    /**
     * The sequence skips 68 numbers here, from transparent at 2131100042 to txt_auxiliary at
     * 2131100110.
     */
    public static final int txt_auxiliary = 2131100110;
    public static final int txt_input_title = 2131100111;
    public static final int txt_input_title2 = 2131100112;
    public static final int txt_login_text = 2131100113;
    public static final int txt_subtitle = 2131100114;
    public static final int txt_task_auxiliary = 2131100115;
    public static final int txt_task_point = 2131100116;
    public static final int txt_task_subtitle = 2131100117;
    public static final int txt_task_title = 2131100118;
    public static final int txt_title = 2131100119;
    /**
     * This is the last and highest value, 2131100171 = 0x7F06020B, which comes 52 after txt_title
     * at 2131100119.
     */
    public static final int upload_speed_color = 2131100171;
}
