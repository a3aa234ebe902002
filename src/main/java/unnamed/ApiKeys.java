/*
 * Supplies fixed identifier strings and numeric codes through getters. Each identifier getter
 * calls isTestMode first and returns an empty string while the controller's flags report test
 * mode, otherwise its literal. The code getters and getBlank return their literal in both modes.
 * The flags are read again on every call, so a change to testMode applies to the next call.
 */
package unnamed;

public class ApiKeys {

    public static boolean isTestMode() {
        // A null flags object counts as not in test mode, so the identifier getters then return
        // their literal values.
        ServerConfig.Flags flags = AppController.getInstance().getFlags();
        return flags != null && flags.testMode;
    }

    /**
     * Each identifier getter below follows this pattern. For example, with testMode set, getUuidA
     * returns an empty string; with testMode cleared or no flags, it returns its literal.
     */
    public String getUuidA() {
        return isTestMode() ? "" : "YOUR_UUID_A";
    }

    public String getUuidB() {
        return isTestMode() ? "" : "YOUR_UUID_B";
    }

    public String getUuidC() {
        return isTestMode() ? "" : "YOUR_UUID_C";
    }

    public String getUuidD() {
        return isTestMode() ? "" : "YOUR_UUID_D";
    }

    public String getUuidE() {
        return isTestMode() ? "" : "YOUR_UUID_E";
    }

    public String getUuidF() {
        return isTestMode() ? "" : "YOUR_UUID_F";
    }

    public String getUuidG() {
        return isTestMode() ? "" : "YOUR_UUID_G";
    }

    public String getUuidH() {
        return isTestMode() ? "" : "YOUR_UUID_H";
    }

    public String getUuidI() {
        return isTestMode() ? "" : "YOUR_UUID_I";
    }

    public String getUuidJ() {
        return isTestMode() ? "" : "YOUR_UUID_J";
    }

    public String getEmptyK() {
        return isTestMode() ? "" : "";
    }

    public String getUuidL() {
        return isTestMode() ? "" : "YOUR_UUID_L";
    }

    public String getUuidM() {
        return isTestMode() ? "" : "YOUR_UUID_M";
    }

    public String getUuidN() {
        return isTestMode() ? "" : "YOUR_UUID_N";
    }

    public String getUuidO() {
        return isTestMode() ? "" : "YOUR_UUID_O";
    }

    public String getEmptyP() {
        return isTestMode() ? "" : "";
    }

    public String getEmptyQ() {
        return isTestMode() ? "" : "";
    }

    public String getUuidR() {
        return isTestMode() ? "" : "YOUR_UUID_R";
    }

    public String getUuidS() {
        return isTestMode() ? "" : "YOUR_UUID_S";
    }

    public String getUuidT() {
        return isTestMode() ? "" : "YOUR_UUID_T";
    }

    public String getUuidU() {
        return isTestMode() ? "" : "YOUR_UUID_U";
    }

    public String getUuidW() {
        return isTestMode() ? "" : "YOUR_UUID_W";
    }

    public String getUuidX() {
        return isTestMode() ? "" : "YOUR_UUID_X";
    }

    public String getUuidY() {
        return isTestMode() ? "" : "YOUR_UUID_Y";
    }

    /**
     * Unlike the identifier getters, the code getters and getBlank ignore test mode and return the
     * same literal every time.
     */
    public String getCodeA() {
        return "3092";
    }

    public String getCodeB() {
        return "3091";
    }

    public String getBlank() {
        return "";
    }

    public String getCodeZ() {
        return "3155";
    }
}
