/*
 * Gson data holder whose fields are filled from the snake_case JSON keys in each SerializedName
 * annotation; items stay raw JsonObjects.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RealCalculateConfig {
    @SerializedName("is_use_real_calculate")
    public boolean useRealCalculate;
    @SerializedName("disable_cites")
    public List<String> disableCites;
    @SerializedName("items")
    public List<JsonObject> items;
}
