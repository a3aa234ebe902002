/*
 * Declares three constant int identifiers in the 0x7F03 range, starting at 2130903040 =
 * 0x7F030000.
 */
package cn.dalvetix.speedtest_sdk_malf;

public final class R$array {
    public static final int st_button_color_array = 2130903040;
    public static final int st_tet_color_array = 2130903041;
    public static final int st_theme_color_array = 2130903042;
}
