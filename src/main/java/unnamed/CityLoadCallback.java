/*
 * Second load step: takes one province's cities, puts the any entry in front, selects the city
 * whose a field equals mSelectedCodes[1] and fills the city tab. It then either shows only any in
 * the district tab or loads districts through DistrictLoadCallback.
 */
package unnamed;

import com.bytedance.bdp.ua;

import java.util.ArrayList;
import java.util.List;

public class CityLoadCallback implements AddressLoader.LoadCallback {
    public final ProvinceLoadCallback province;

    public CityLoadCallback(ProvinceLoadCallback province) {
        this.province = province;
    }

    @Override
    public void onLoad(String key, List<ua> items, int level) {
        // Only started when hasCity holds, so mSelectedCodes is set. cityIndex serves when no code
        // matches.
        int selectedIndex = this.province.cityIndex;
        List<ua> withAny = this.province.selector.prependAny(items);

        for (int i = 0; i < withAny.size(); ++i) {
            if (withAny.get(i).a.equals(this.province.selector.mSelectedCodes[1])) {
                selectedIndex = i;
                this.province.selector.mCityItem = withAny.get(i);
                break;
            }

            this.province.selector.mCityItem = this.province.selector.mAnyItem != null && this.province.selector.mAnyItem.a.equals(this.province.selector.mSelectedCodes[1]) ? this.province.selector.mAnyItem : withAny.get(0);
        }

        // A null city code, or one equal to any's a field, selects any and starts no district
        // load.
        if (this.province.selector.mAnyItem != null && (this.province.selector.mAnyItem.a.equals(this.province.selector.mSelectedCodes[1]) || this.province.selector.mSelectedCodes[1] == null)) {
            this.province.selector.mCityItem = this.province.selector.mAnyItem;
            this.province.selector.loadLevel(1, withAny, 0);
            ArrayList anyList = new ArrayList();
            anyList.add(this.province.selector.mAnyItem);
            this.province.selector.loadLevel(2, anyList, 0);
        } else {
            this.province.selector.loadLevel(1, withAny, selectedIndex);
            if (AddressSelector.hasDistrict(this.province.selector)) {
                AddressLoader districtLoader = new AddressLoader(this.province.selector.activity, new DistrictLoadCallback(this));
                // items lacks the any entry: with any set, a match at withAny position 3 is items
                // index 2.
                districtLoader.execute(new String[]{items.get(this.province.selector.mAnyItem != null ? selectedIndex - 1 : selectedIndex).a()});
            }

        }
    }
}
