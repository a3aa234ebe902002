/*
 * Last load step: takes one city's districts, puts the any entry in front, selects the district
 * whose a field equals mSelectedCodes[2] and fills the district tab.
 */
package unnamed;

import com.bytedance.bdp.ua;

import java.util.List;

public class DistrictLoadCallback implements AddressLoader.LoadCallback {
    public final CityLoadCallback city;

    public DistrictLoadCallback(CityLoadCallback city) {
        this.city = city;
    }

    @Override
    public void onLoad(String key, List<ua> items, int level) {
        // Only started when hasDistrict holds, so mSelectedCodes[2] is readable. districtIndex
        // serves when nothing matches.
        int matchedIndex = this.city.province.districtIndex;
        List<ua> withAny = this.city.province.selector.prependAny(items);
        int position;
        for (position = 0; position < withAny.size(); ++position) {
            if (withAny.get(position).a.equals(this.city.province.selector.mSelectedCodes[2])) {
                matchedIndex = position;
                this.city.province.selector.mDistrictItem = withAny.get(position);
                break;
            }

            this.city.province.selector.mDistrictItem = this.city.province.selector.mAnyItem != null && this.city.province.selector.mAnyItem.a.equals(this.city.province.selector.mSelectedCodes[2]) ? this.city.province.selector.mAnyItem : withAny.get(0);
        }

        position = 0;
        // The matched index stands when there is no any entry, or when the code is set and differs
        // from it. Otherwise any is selected at position 0.
        if (this.city.province.selector.mAnyItem == null || !this.city.province.selector.mAnyItem.a.equals(this.city.province.selector.mSelectedCodes[2]) && this.city.province.selector.mSelectedCodes[2] != null) {
            position = matchedIndex;
        } else {
            this.city.province.selector.mDistrictItem = this.city.province.selector.mAnyItem;
        }

        this.city.province.selector.loadLevel(2, withAny, position);
    }
}
