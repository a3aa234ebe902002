package com.dalrevia.data_provider_malf;

public final class R
{
    /**
     * Holds string resource IDs for this package. Each is copied unchanged from the field of the same
     * name in cn.dalvetix.speedtest_sdk_malf.R.string, so code here and in that package resolve a
     * given name to the same resource.
     */
    public static final class string
    {

        /**
         * Each value has to stay equal to its source field. Changing one here alone would make this
         * package look up a different string than the other package does. A name that is absent from
         * the source class stops this file from compiling.
         */
        public static final int abc_action_bar_home_description = cn.dalvetix.speedtest_sdk_malf.R.string.abc_action_bar_home_description;
        public static final int abc_action_bar_up_description = cn.dalvetix.speedtest_sdk_malf.R.string.abc_action_bar_up_description;
        public static final int abc_action_menu_overflow_description = cn.dalvetix.speedtest_sdk_malf.R.string.abc_action_menu_overflow_description;
        public static final int abc_action_mode_done = cn.dalvetix.speedtest_sdk_malf.R.string.abc_action_mode_done;
        public static final int abc_activity_chooser_view_see_all = cn.dalvetix.speedtest_sdk_malf.R.string.abc_activity_chooser_view_see_all;
        public static final int abc_activitychooserview_choose_application = cn.dalvetix.speedtest_sdk_malf.R.string.abc_activitychooserview_choose_application;
        public static final int abc_capital_off = cn.dalvetix.speedtest_sdk_malf.R.string.abc_capital_off;
        public static final int abc_capital_on = cn.dalvetix.speedtest_sdk_malf.R.string.abc_capital_on;
        public static final int abc_menu_alt_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_alt_shortcut_label;
        public static final int abc_menu_ctrl_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_ctrl_shortcut_label;
        public static final int abc_menu_delete_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_delete_shortcut_label;
        public static final int abc_menu_enter_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_enter_shortcut_label;
        public static final int abc_menu_function_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_function_shortcut_label;
        public static final int abc_menu_meta_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_meta_shortcut_label;
        public static final int abc_menu_shift_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_shift_shortcut_label;
        public static final int abc_menu_space_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_space_shortcut_label;
        public static final int abc_menu_sym_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_menu_sym_shortcut_label;
        public static final int abc_prepend_shortcut_label = cn.dalvetix.speedtest_sdk_malf.R.string.abc_prepend_shortcut_label;
        public static final int abc_search_hint = cn.dalvetix.speedtest_sdk_malf.R.string.abc_search_hint;
        public static final int abc_searchview_description_clear = cn.dalvetix.speedtest_sdk_malf.R.string.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = cn.dalvetix.speedtest_sdk_malf.R.string.abc_searchview_description_query;
        public static final int abc_searchview_description_search = cn.dalvetix.speedtest_sdk_malf.R.string.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = cn.dalvetix.speedtest_sdk_malf.R.string.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = cn.dalvetix.speedtest_sdk_malf.R.string.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = cn.dalvetix.speedtest_sdk_malf.R.string.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = cn.dalvetix.speedtest_sdk_malf.R.string.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = cn.dalvetix.speedtest_sdk_malf.R.string.abc_toolbar_collapse_description;
        /**
         * These two names lack the shared prefix but still copy the source field unchanged.
         */
        public static final int search_menu_title = cn.dalvetix.speedtest_sdk_malf.R.string.search_menu_title;
        public static final int status_bar_notification_info_overflow = cn.dalvetix.speedtest_sdk_malf.R.string.status_bar_notification_info_overflow;

        /**
         * Instances hold nothing, since every member is static and is read through the class name.
         */
        public string()
        {
        }
    }
}
