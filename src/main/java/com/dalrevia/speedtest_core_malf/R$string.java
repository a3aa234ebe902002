package com.dalrevia.speedtest_core_malf;

/**
 * 转发 cn.dalvetix.speedtest_sdk_malf 中 R.string 的资源 ID。
 */
public final class R$string {
    /**
     * Each field copies the ID of the same-named string in the source R class when this class is
     * initialized, so both hold equal values at run time. Renaming or removing a string in the
     * source stops this file compiling. A string added there cannot be reached through this class
     * until a matching field is added here.
     */
    public final static int abc_action_bar_home_description = cn.dalvetix.speedtest_sdk_malf.R.string.abc_action_bar_home_description;
    public final static int abc_action_bar_up_description = cn.dalvetix.speedtest_sdk_malf.R.string.abc_action_bar_up_description;
    public final static int abc_action_menu_overflow_description = cn.dalvetix.speedtest_sdk_malf.R.string.abc_action_menu_overflow_description;
    public final static int abc_action_mode_done = cn.dalvetix.speedtest_sdk_malf.R.string.abc_action_mode_done;
    public final static int abc_activity_chooser_view_see_all = cn.dalvetix.speedtest_sdk_malf.R.string.abc_activity_chooser_view_see_all;
    public final static int abc_activitychooserview_choose_application = cn.dalvetix.speedtest_sdk_malf.R.string.abc_activitychooserview_choose_application;
    public final static int abc_capital_off = cn.dalvetix.speedtest_sdk_malf.R.string.abc_capital_off;
    public final static int abc_capital_on = cn.dalvetix.speedtest_sdk_malf.R.string.abc_capital_on;
    public final static int abc_menu_alt_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_alt_shortcut_label;
    public final static int abc_menu_ctrl_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_ctrl_shortcut_label;
    public final static int abc_menu_delete_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_delete_shortcut_label;
    public final static int abc_menu_enter_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_enter_shortcut_label;
    public final static int abc_menu_function_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_function_shortcut_label;
    public final static int abc_menu_meta_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_meta_shortcut_label;
    public final static int abc_menu_shift_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_shift_shortcut_label;
    public final static int abc_menu_space_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_space_shortcut_label;
    public final static int abc_menu_sym_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_sym_shortcut_label;
    public final static int abc_prepend_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_prepend_shortcut_label;
    public final static int abc_search_hint = cn.dalvetix.speedtest_sdk_malf.R.string.abc_search_hint;
    public final static int abc_searchview_description_clear = cn.dalvetix.speedtest_sdk_malf.R.string.abc_searchview_description_clear;
    public final static int abc_searchview_description_query = cn.dalvetix.speedtest_sdk_malf.R.string.abc_searchview_description_query;
    public final static int abc_searchview_description_search = cn.dalvetix.speedtest_sdk_malf.R.string.abc_searchview_description_search;
    public final static int abc_searchview_description_submit = cn.dalvetix.speedtest_sdk_malf.R.string.abc_searchview_description_submit;
    public final static int abc_searchview_description_voice = cn.dalvetix.speedtest_sdk_malf.R.string.abc_searchview_description_voice;
    public final static int abc_shareactionprovider_share_with = cn.dalvetix.speedtest_sdk_malf.R.string.abc_shareactionprovider_share_with;
    public final static int abc_shareactionprovider_share_with_application = cn.dalvetix.speedtest_sdk_malf.R.string.abc_shareactionprovider_share_with_application;
    public final static int abc_toolbar_collapse_description = cn.dalvetix.speedtest_sdk_malf.R.string.abc_toolbar_collapse_description;
    /**
     * These two names lack the abc_ prefix but are forwarded the same way. Keep each name the same
     * as its source field so both classes resolve to one string.
     */
    public final static int search_menu_title = cn.dalvetix.speedtest_sdk_malf.R.string.search_menu_title;
    public final static int status_bar_notification_info_overflow = cn.dalvetix.speedtest_sdk_malf.R.string.status_bar_notification_info_overflow;
}
