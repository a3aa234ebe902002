package com.dalrevia.speedtest_api_malf;

public final class R {
    /**
     * Each field copies the id of the same-named drawable from the resource class in
     * cn.dalvetix.speedtest_sdk_malf, so code in this package can reach those drawables through its
     * own R.drawable. The class holds nothing else. Values are read once, when this class is
     * initialized, and first use of any field here also initializes the source class.
     */
    public static final class drawable {
        /**
         * Every entry follows one rule: the field name must equal the name on the right-hand side. A
         * mismatched pair still compiles but hands callers the id of a different drawable, and nothing
         * reports the mix-up.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ab_share_pack_mtrl_alpha;

        public static final int abc_action_bar_item_background_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_action_bar_item_background_material;

        public static final int abc_btn_borderless_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_borderless_material;

        public static final int abc_btn_check_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_check_material;

        public static final int abc_btn_check_material_anim = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_check_material_anim;

        /**
         * The numbered suffixes name distinct drawables, so _000 and _015 each need their own entry.
         * Dropping one breaks only the callers that use that exact name.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_check_to_on_mtrl_000;

        public static final int abc_btn_check_to_on_mtrl_015 = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_check_to_on_mtrl_015;

        public static final int abc_btn_colored_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_colored_material;

        public static final int abc_btn_default_mtrl_shape = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_default_mtrl_shape;

        public static final int abc_btn_radio_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_radio_material;

        public static final int abc_btn_radio_material_anim = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_radio_material_anim;

        public static final int abc_btn_radio_to_on_mtrl_000 = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_radio_to_on_mtrl_000;

        public static final int abc_btn_radio_to_on_mtrl_015 = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_radio_to_on_mtrl_015;

        /**
         * The switch pair works the same way: 00001 and 00012 are separate ids copied from separate
         * fields, not a range or a first and last value.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_switch_to_on_mtrl_00001;

        public static final int abc_btn_switch_to_on_mtrl_00012 = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_btn_switch_to_on_mtrl_00012;

        public static final int abc_cab_background_internal_bg = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_cab_background_internal_bg;

        public static final int abc_cab_background_top_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_cab_background_top_material;

        public static final int abc_cab_background_top_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_cab_background_top_mtrl_alpha;

        public static final int abc_control_background_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_control_background_material;

        public static final int abc_dialog_material_background = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_dialog_material_background;

        public static final int abc_edit_text_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_edit_text_material;

        public static final int abc_ic_ab_back_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_ab_back_material;

        public static final int abc_ic_arrow_drop_right_black_24dp = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_arrow_drop_right_black_24dp;

        public static final int abc_ic_clear_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_clear_material;

        public static final int abc_ic_commit_search_api_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_commit_search_api_mtrl_alpha;

        public static final int abc_ic_go_search_api_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_go_search_api_material;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

        public static final int abc_ic_menu_cut_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_menu_cut_mtrl_alpha;

        public static final int abc_ic_menu_overflow_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_menu_overflow_material;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

        public static final int abc_ic_menu_selectall_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_menu_selectall_mtrl_alpha;

        public static final int abc_ic_menu_share_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_menu_share_mtrl_alpha;

        public static final int abc_ic_search_api_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_search_api_material;

        public static final int abc_ic_star_black_16dp = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_star_black_16dp;

        public static final int abc_ic_star_black_36dp = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_star_black_36dp;

        public static final int abc_ic_star_black_48dp = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_star_black_48dp;

        public static final int abc_ic_star_half_black_16dp = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_star_half_black_16dp;

        public static final int abc_ic_star_half_black_36dp = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_star_half_black_36dp;

        public static final int abc_ic_star_half_black_48dp = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_star_half_black_48dp;

        public static final int abc_ic_voice_search_api_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ic_voice_search_api_material;

        /**
         * Dark and light variants are separate ids. Swapping the right-hand sides of a pair would still
         * compile and would silently swap which drawable each name yields.
         */
        public static final int abc_item_background_holo_dark = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_item_background_holo_dark;

        public static final int abc_item_background_holo_light = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_item_background_holo_light;

        public static final int abc_list_divider_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_list_divider_material;

        public static final int abc_list_divider_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_list_divider_mtrl_alpha;

        public static final int abc_list_focused_holo = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_list_focused_holo;

        public static final int abc_list_longpressed_holo = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_list_longpressed_holo;

        public static final int abc_list_pressed_holo_dark = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_list_pressed_holo_dark;

        public static final int abc_list_pressed_holo_light = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_list_pressed_holo_light;

        /**
         * The transition, disabled and plain selector entries for each theme are three independent ids.
         * Keep each one pointing at the source field with the same name rather than sharing one value.
         */
        public static final int abc_list_selector_background_transition_holo_dark = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_list_selector_background_transition_holo_dark;

        public static final int abc_list_selector_background_transition_holo_light = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_list_selector_background_transition_holo_light;

        public static final int abc_list_selector_disabled_holo_dark = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_list_selector_disabled_holo_dark;

        public static final int abc_list_selector_disabled_holo_light = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_list_selector_disabled_holo_light;

        public static final int abc_list_selector_holo_dark = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_list_selector_holo_dark;

        public static final int abc_list_selector_holo_light = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_list_selector_holo_light;

        public static final int abc_menu_hardkey_panel_mtrl_mult = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_menu_hardkey_panel_mtrl_mult;

        public static final int abc_popup_background_mtrl_mult = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_popup_background_mtrl_mult;

        public static final int abc_ratingbar_indicator_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ratingbar_indicator_material;

        public static final int abc_ratingbar_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ratingbar_material;

        public static final int abc_ratingbar_small_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_ratingbar_small_material;

        public static final int abc_scrubber_control_off_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_scrubber_control_off_mtrl_alpha;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

        public static final int abc_scrubber_primary_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_scrubber_primary_mtrl_alpha;

        public static final int abc_scrubber_track_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_scrubber_track_mtrl_alpha;

        public static final int abc_seekbar_thumb_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_seekbar_thumb_material;

        public static final int abc_seekbar_tick_mark_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_seekbar_tick_mark_material;

        public static final int abc_seekbar_track_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_seekbar_track_material;

        public static final int abc_spinner_mtrl_am_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_spinner_mtrl_am_alpha;

        public static final int abc_spinner_textfield_background_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_spinner_textfield_background_material;

        public static final int abc_switch_thumb_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_switch_thumb_material;

        public static final int abc_switch_track_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_switch_track_mtrl_alpha;

        public static final int abc_tab_indicator_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_tab_indicator_material;

        public static final int abc_tab_indicator_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_tab_indicator_mtrl_alpha;

        public static final int abc_text_cursor_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_text_cursor_material;

        public static final int abc_text_select_handle_left_mtrl_dark = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_text_select_handle_left_mtrl_dark;

        public static final int abc_text_select_handle_left_mtrl_light = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_text_select_handle_left_mtrl_light;

        public static final int abc_text_select_handle_middle_mtrl_dark = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_text_select_handle_middle_mtrl_dark;

        public static final int abc_text_select_handle_middle_mtrl_light = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_text_select_handle_middle_mtrl_light;

        public static final int abc_text_select_handle_right_mtrl_dark = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_text_select_handle_right_mtrl_dark;

        public static final int abc_text_select_handle_right_mtrl_light = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_text_select_handle_right_mtrl_light;

        public static final int abc_textfield_activated_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_textfield_activated_mtrl_alpha;

        public static final int abc_textfield_default_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_textfield_default_mtrl_alpha;

        public static final int abc_textfield_search_activated_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_textfield_search_activated_mtrl_alpha;

        public static final int abc_textfield_search_default_mtrl_alpha = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_textfield_search_default_mtrl_alpha;

        public static final int abc_textfield_search_material = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_textfield_search_material;

        /**
         * If the source class renames or removes this name, or any other name listed here, this file
         * fails to compile. Changes there must be mirrored here.
         */
        public static final int abc_vector_test = cn.dalvetix.speedtest_sdk_malf.R.drawable.abc_vector_test;

        public static final int btn_checkbox_checked_mtrl = cn.dalvetix.speedtest_sdk_malf.R.drawable.btn_checkbox_checked_mtrl;

        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = cn.dalvetix.speedtest_sdk_malf.R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

        public static final int btn_checkbox_unchecked_mtrl = cn.dalvetix.speedtest_sdk_malf.R.drawable.btn_checkbox_unchecked_mtrl;

        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = cn.dalvetix.speedtest_sdk_malf.R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

        public static final int btn_radio_off_mtrl = cn.dalvetix.speedtest_sdk_malf.R.drawable.btn_radio_off_mtrl;

        public static final int btn_radio_off_to_on_mtrl_animation = cn.dalvetix.speedtest_sdk_malf.R.drawable.btn_radio_off_to_on_mtrl_animation;

        public static final int btn_radio_on_mtrl = cn.dalvetix.speedtest_sdk_malf.R.drawable.btn_radio_on_mtrl;

        public static final int btn_radio_on_to_off_mtrl_animation = cn.dalvetix.speedtest_sdk_malf.R.drawable.btn_radio_on_to_off_mtrl_animation;

        /**
         * The notification entries use the same one-to-one mapping. A drawable added to the source class
         * is not reachable under this class until a matching field is added.
         */
        public static final int notification_action_background = cn.dalvetix.speedtest_sdk_malf.R.drawable.notification_action_background;

        public static final int notification_bg = cn.dalvetix.speedtest_sdk_malf.R.drawable.notification_bg;

        public static final int notification_bg_low = cn.dalvetix.speedtest_sdk_malf.R.drawable.notification_bg_low;

        public static final int notification_bg_low_normal = cn.dalvetix.speedtest_sdk_malf.R.drawable.notification_bg_low_normal;

        public static final int notification_bg_low_pressed = cn.dalvetix.speedtest_sdk_malf.R.drawable.notification_bg_low_pressed;

        public static final int notification_bg_normal = cn.dalvetix.speedtest_sdk_malf.R.drawable.notification_bg_normal;

        public static final int notification_bg_normal_pressed = cn.dalvetix.speedtest_sdk_malf.R.drawable.notification_bg_normal_pressed;

        public static final int notification_icon_background = cn.dalvetix.speedtest_sdk_malf.R.drawable.notification_icon_background;

        public static final int notification_template_icon_bg = cn.dalvetix.speedtest_sdk_malf.R.drawable.notification_template_icon_bg;

        public static final int notification_template_icon_low_bg = cn.dalvetix.speedtest_sdk_malf.R.drawable.notification_template_icon_low_bg;

        public static final int notification_tile_bg = cn.dalvetix.speedtest_sdk_malf.R.drawable.notification_tile_bg;

        public static final int notify_panel_notification_icon_bg = cn.dalvetix.speedtest_sdk_malf.R.drawable.notify_panel_notification_icon_bg;

        public static final int tooltip_frame_dark = cn.dalvetix.speedtest_sdk_malf.R.drawable.tooltip_frame_dark;

        public static final int tooltip_frame_light = cn.dalvetix.speedtest_sdk_malf.R.drawable.tooltip_frame_light;
    }

    /**
     * Each field aliases the string resource ID of the same name in the SDK's R.string, so both names
     * always resolve to the same resource.
     */
    public static final class string {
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
         * Unlike the entries above, these last two lack the abc_ prefix, but they come from the same
         * SDK R.string class.
         */
        public static final int search_menu_title = cn.dalvetix.speedtest_sdk_malf.R.string.search_menu_title;
        public static final int status_bar_notification_info_overflow = cn.dalvetix.speedtest_sdk_malf.R.string.status_bar_notification_info_overflow;
    }
}
