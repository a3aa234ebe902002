package unnamed;

import com.bytedance.bdp.ua;

import java.util.List;

/**
 * Last step of the chain. It only fills the district level and starts no further load.
 */
public class DistrictLoadCallback implements AddressLoader.LoadCallback {
    public final CityLoadCallback city;

    public DistrictLoadCallback(CityLoadCallback city) {
        this.city = city;
    }

    @Override
    public void onLoad(String key, List<ua> items, int level) {
        int matchedIndex = this.city.province.districtIndex;
        List withAny = AddressSelector.prependAnyItem(this.city.province.selector, items);
        int position;
        // Same fallback rule as for cities: a miss picks "any" when it matches code 2, otherwise
        // the first entry.
        for (position = 0; position < withAny.size(); ++position) {
            if (((ua) withAny.get(position)).a.equals(AddressSelector.getSelectedCodes(this.city.province.selector)[2])) {
                matchedIndex = position;
                AddressSelector.setDistrictItem(this.city.province.selector, (ua) withAny.get(position));
                break;
            }

            AddressSelector.setDistrictItem(this.city.province.selector, AddressSelector.getAnyItem(this.city.province.selector) != null && AddressSelector.getAnyItem(this.city.province.selector).a.equals(AddressSelector.getSelectedCodes(this.city.province.selector)[2]) ? AddressSelector.getAnyItem(this.city.province.selector) : (ua) withAny.get(0));
        }

        position = 0;
        // When "any" is set and code 2 is null or matches it, position stays 0. Otherwise the
        // matched index is used, or the districtIndex fallback if nothing matched.
        if (AddressSelector.getAnyItem(this.city.province.selector) == null || !AddressSelector.getAnyItem(this.city.province.selector).a.equals(AddressSelector.getSelectedCodes(this.city.province.selector)[2]) && AddressSelector.getSelectedCodes(this.city.province.selector)[2] != null) {
            position = matchedIndex;
        } else {
            AddressSelector.setDistrictItem(this.city.province.selector, AddressSelector.getAnyItem(this.city.province.selector));
        }

        this.city.province.selector.loadLevel(2, withAny, position);
    }
}
