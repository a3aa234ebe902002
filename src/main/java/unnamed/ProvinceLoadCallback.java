/*
 * First load step: receives the province list, selects the province whose a field equals
 * mSelectedCodes[0] and fills the province tab. When a city code exists, it loads that province's
 * cities through CityLoadCallback. The later callbacks reach the selector and the fallback indices
 * through this object.
 */
package unnamed;

import com.bytedance.bdp.ua;

import java.util.ArrayList;
import java.util.List;

public class ProvinceLoadCallback implements AddressLoader.LoadCallback {
    public final int cityIndex;
    public final int districtIndex;
    public final int provinceIndex;
    public final AddressSelector selector;

    public ProvinceLoadCallback(AddressSelector selector, int provinceIndex, int cityIndex, int districtIndex) {
        this.selector = selector;
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
        this.districtIndex = districtIndex;
    }

    @Override
    public void onLoad(String key, List<ua> items, int level) {
        List<ua> withAny = this.selector.prependAny(items);
        int selectedIndex = this.provinceIndex;

        // Without selected codes the loop is skipped, keeping the current province pick and
        // provinceIndex.
        for (int i = 0; i < withAny.size() && AddressSelector.hasProvince(this.selector); ++i) {
            if (withAny.get(i).a.equals(this.selector.mSelectedCodes[0])) {
                this.selector.mProvinceItem = withAny.get(i);
                selectedIndex = i;
                break;
            }

            this.selector.mProvinceItem = withAny.get(0);
        }

        // A null province code, or one matching any, picks the any entry at index 0.
        if (this.selector.mAnyItem != null && (this.selector.mAnyItem.a.equals(this.selector.mSelectedCodes[0]) || this.selector.mSelectedCodes[0] == null)) {
            this.selector.mProvinceItem = this.selector.mAnyItem;
            selectedIndex = 0;
        }

        this.selector.loadLevel(0, withAny, selectedIndex);
        if (AddressSelector.hasCity(this.selector)) {
            AddressLoader cityLoader = new AddressLoader(this.selector.activity, new CityLoadCallback(this));
            // The "any" entry is not part of the loaded list, so the index shifts by one.
            if (this.selector.mAnyItem != null && --selectedIndex < 0) {
                ArrayList anyList = new ArrayList();
                anyList.add(this.selector.mAnyItem);
                this.selector.loadLevel(1, anyList, 0);
                this.selector.loadLevel(2, anyList, 0);
                return;
            }

            cityLoader.execute(new String[]{items.get(selectedIndex).a()});
        }

    }
}
