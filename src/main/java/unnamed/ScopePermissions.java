/*
 * Holds the optional description text for five permission scopes, read from a JSON object keyed by
 * scope name. fromJson is the builder: it starts from an instance with every field null. It fills
 * a field only when the matching scope entry is a JSON object with a desc value. The getters
 * return the fields as they stand, so a null means the scope or its desc was absent.
 */
package unnamed;

import org.json.JSONObject;

public class ScopePermissions {

    public String location = null;
    public String address = null;
    public String record = null;
    public String album = null;
    public String camera = null;

    /**
     * A null json yields an instance with all five fields null. Example:
     * {"scope.camera":{"desc":"Take photos"}} sets only camera to "Take photos" and leaves the
     * other four null.
     */
    public static ScopePermissions fromJson(JSONObject json) {
        ScopePermissions scopePermissions = new ScopePermissions();

        if (json != null) {
            // optJSONObject returns null when the key is missing or its value is not a JSON
            // object, so a scope given as a plain string is skipped.
            JSONObject userLocationObj = json.optJSONObject("scope.userLocation");
            if (userLocationObj != null) {
                // The null fallback keeps the field null when the scope object has no desc key.
                scopePermissions.location = userLocationObj.optString("desc", null);
            }
            JSONObject addressObj = json.optJSONObject("scope.address");
            if (addressObj != null) {
                scopePermissions.address = addressObj.optString("desc", null);
            }
            JSONObject recordObj = json.optJSONObject("scope.record");
            if (recordObj != null) {
                scopePermissions.record = recordObj.optString("desc", null);
            }
            JSONObject albumObj = json.optJSONObject("scope.album");
            if (albumObj != null) {
                scopePermissions.album = albumObj.optString("desc", null);
            }
            JSONObject cameraObj = json.optJSONObject("scope.camera");
            if (cameraObj != null) {
                scopePermissions.camera = cameraObj.optString("desc", null);
            }
        }

        return scopePermissions;
    }


    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getRecord() {
        return record;
    }

    public String getAlbum() {
        return album;
    }

    public String getCamera() {
        return camera;
    }

}
