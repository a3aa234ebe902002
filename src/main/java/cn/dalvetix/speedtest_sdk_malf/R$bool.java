/*
 * Declares three constant int identifiers in the 0x7F05 range, running from 2131034114 =
 * 0x7F050002 to 0x7F050004.
 */
package cn.dalvetix.speedtest_sdk_malf;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131034114;
    public static final int abc_allow_stacked_button_bar = 2131034115;
    public static final int abc_config_actionMenuItemAllCaps = 2131034116;
}
