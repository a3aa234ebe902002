/*
 * Records ROM details into JSON. "rom" is always written: a vendor prefix, an optional version and
 * Build.VERSION.INCREMENTAL. "rom_version" is added only when one of the vendor-specific property
 * chains yields a non-empty string. The RomUtils checks are tried in a fixed order, and the first
 * match wins. The method returns true in every case.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RomInfoCollector extends BaseParamProvider {
    public RomInfoCollector() {
        super(true, false);
    }

    @Override
    public boolean collectRomInfo(JSONObject json) throws JSONException {
        // With the third branch, isEmui true, version "v9" and INCREMENTAL "100", the value is the
        // prefix, then "v9-", then "100".
        StringBuilder sb = new StringBuilder(16);
        if (RomUtils.isMiui()) {
            sb.append("MIUI-");
        } else if (RomUtils.isFlyme()) {
            sb.append("FLYME-");
        } else {
            // The version is appended even when isEmui rejects it, as long as it is non-empty.
            String emuiVersion = RomUtils.getEmuiVersion();
            if (RomUtils.isEmui(emuiVersion)) {
                sb.append("EMUI-");
            }
            if (!TextUtils.isEmpty(emuiVersion)) {
                sb.append(emuiVersion);
                sb.append("-");
            }
        }
        sb.append(Build.VERSION.INCREMENTAL);
        json.put("rom", sb.toString());
        // Stays empty unless a branch finds a usable value, and an empty value means the key is
        // left out.
        String romVersion = "";
        if (RomUtils.isMiui()) {
            if (RomUtils.isMiui()) {
                romVersion = PrefUtils.newBuilder("miui_").append(RomUtils.getSystemProperty("ro.miui.ui.version.name")).append("_").append(Build.VERSION.INCREMENTAL).toString();
            }
        } else if (RomUtils.isFlyme()) {
            String display = Build.DISPLAY;
            // The display string is used only when it contains "flyme" in any letter case.
            // Otherwise no rom_version is written.
            if (display != null && display.toLowerCase().contains("flyme")) {
                romVersion = display;
            }
        } else if (RomUtils.isColorOs()) {
            if (RomUtils.isColorOs()) {
                romVersion = PrefUtils.newBuilder("coloros_").append(RomUtils.getSystemProperty("ro.build.version.opporom")).append("_").append(Build.DISPLAY).toString();
            }
        } else {
            String emuiVersion = RomUtils.getEmuiVersion();
            StringBuilder sb2 = new StringBuilder();
            if (emuiVersion != null && emuiVersion.toLowerCase().contains("emotionui")) {
                sb2.append(emuiVersion);
                sb2.append("_");
                sb2.append(Build.DISPLAY);
            }
            romVersion = sb2.toString();
            // Fallback chain, used only when the version string had no "emotionui" match.
            if (TextUtils.isEmpty(romVersion)) {
                StringBuilder sb3 = new StringBuilder();
                String vivoDisplayId = RomUtils.getSystemProperty("ro.vivo.os.build.display.id");
                // The negated ternaries enter this block unless the display id is non-empty and
                // contains RomUtils.VIVO_KEYWORD. If it does, the else branch builds the id, then
                // "_", then the product version.
                if (!(TextUtils.isEmpty(vivoDisplayId) || !vivoDisplayId.toLowerCase().contains(RomUtils.VIVO_KEYWORD) ? false : true)) {
                    // Same pattern: Build.DISPLAY containing RomUtils.GIONEE_KEYWORD in lower case
                    // sends control to the else branch, which builds the display, then "_", then
                    // the ro.gn.sv.version value.
                    if (!(TextUtils.isEmpty(Build.DISPLAY) || !Build.DISPLAY.toLowerCase().contains(RomUtils.GIONEE_KEYWORD) ? false : true)) {
                        String manufacturerBrand = Build.MANUFACTURER + Build.BRAND;
                        String lowerManufacturerBrand = !TextUtils.isEmpty(manufacturerBrand) ? manufacturerBrand.toLowerCase() : "";
                        // Manufacturer and brand are joined and lowercased, then matched against
                        // two literal substrings.
                        if (lowerManufacturerBrand.contains("360") || lowerManufacturerBrand.contains("qiku")) {
                            sb3.append(RomUtils.getSystemProperty("ro.build.uiversion"));
                            sb3.append("_");
                            sb3.append(Build.DISPLAY);
                        } else {
                            if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.letv.release.version"))) {
                                sb3.append(PrefUtils.newBuilder("eui_").append(RomUtils.getSystemProperty("ro.letv.release.version")).append("_").append(Build.DISPLAY).toString());
                            }
                            // When the property is missing, the plain Build.DISPLAY is used, so
                            // this path usually ends non-empty.
                            if (TextUtils.isEmpty(sb3.toString())) {
                                sb3.append(Build.DISPLAY);
                            }
                        }
                    } else {
                        sb3.append(Build.DISPLAY);
                        sb3.append("_");
                        sb3.append(RomUtils.getSystemProperty("ro.gn.sv.version"));
                    }
                } else {
                    sb3.append(RomUtils.getSystemProperty("ro.vivo.os.build.display.id"));
                    sb3.append("_");
                    sb3.append(RomUtils.getSystemProperty("ro.vivo.product.version"));
                }
                romVersion = sb3.toString();
            }
        }
        // An empty result leaves "rom_version" out while "rom" is still present.
        if (!TextUtils.isEmpty(romVersion)) {
            json.put("rom_version", romVersion);
        }
        return true;
    }
}
