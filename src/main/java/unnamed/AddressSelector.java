/*
 * Drives a three-tab picker for province, city and district on top of BasePicker, keeping one list
 * per tab in levelItems. loadAddress fills the tabs asynchronously through ProvinceLoadCallback,
 * CityLoadCallback and DistrictLoadCallback. Each of them matches the codes from setSelectedCodes
 * and starts the next load. onSelect answers taps by querying children directly. An optional any
 * entry from setAnyItem heads every level, so setAnyItem and setSelectedCodes go before
 * loadAddress.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdp.ua;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector extends BasePicker implements AddressLoader.LoadCallback {

    public ua mAnyItem = null;
    /**
     * Length three once setSelectedCodes runs, with null for the levels not given.
     */
    public String[] mSelectedCodes = null;
    public ua mProvinceItem = new ua("", "", "");
    public ua mCityItem = new ua("", "", "");
    public ua mDistrictItem = new ua("", "", "");
    /**
     * Both start at -2 so that a first tap at tab 0, index 0 is not taken as a repeat.
     */
    public int mLastTab = -2;
    public int mLastIndex = -2;

    public AddressSelector(Activity activity) {
        super(activity, null);
        this.levelItems = new ArrayList();
        List provinceList = new ArrayList();
        this.levelItems.add(provinceList);
        List cityList = new ArrayList();
        this.levelItems.add(cityList);
        List districtList = new ArrayList();
        this.levelItems.add(districtList);
        this.setLevels(this.levelItems);
    }

    /**
     * Through setSelectedCodes the array always has length three, so all three checks pass even
     * for null entries: codes {"11"} give {"11", null, null}.
     */
    public static boolean hasProvince(AddressSelector selector) {
        return selector.mSelectedCodes != null && selector.mSelectedCodes.length >= 1;
    }

    public static boolean hasCity(AddressSelector selector) {
        return selector.mSelectedCodes != null && selector.mSelectedCodes.length >= 2;
    }

    public static boolean hasDistrict(AddressSelector selector) {
        return selector.mSelectedCodes != null && selector.mSelectedCodes.length >= 3;
    }

    /**
     * The indices are fallbacks for when no code matches. If preparing the address resource fails,
     * nothing loads.
     */
    public final void loadAddress(int provinceIndex, int cityIndex, int districtIndex) {
        AddressLoader loader = new AddressLoader(this.activity, new ProvinceLoadCallback(this, provinceIndex, cityIndex, districtIndex));
        // The address data has to be prepared before the first query can run.
        if (TextUtils.isEmpty(ResourceStore.INSTANCE.getPath(this.activity, "address"))) {
            ResourceStore.INSTANCE.prepare(this.activity, new ResourceCallback() {
                @Override
                public void onComplete(boolean success) {
                    if (success) {
                        loader.execute(new String[]{"province"});
                    }

                }
            }, "address");
        } else {
            loader.execute(new String[]{"province"});
        }

    }

    @Override
    public void onSelect(TabView tabView, int index) {
        super.onSelect(tabView, index);
        int tab = (Integer) tabView.getTag();
        if (index == this.mLastIndex && tab == this.mLastTab) {
            return;
        }

        this.mLastTab = tab;
        this.mLastIndex = index;
        List anyList;
        // Picking the "any" entry carries it down to the lower levels.
        if (index == 0 && this.mAnyItem != null) {
            anyList = new ArrayList();
            anyList.add(this.mAnyItem);
            // Any at province or city forces every lower pick to any and shows only the any entry
            // in the tabs below. Any at district changes only that pick.
            if (tab == 0) {
                this.mDistrictItem = this.mCityItem = this.mProvinceItem = this.mAnyItem;
                this.loadLevel(1, anyList, 0);
                this.loadLevel(2, anyList, 0);
            }

            //third: district
            if (tab == 2) {
                this.mDistrictItem = this.mAnyItem;
            }

            if (tab == 1) {
                this.mDistrictItem = this.mCityItem = this.mAnyItem;
                this.loadLevel(2, anyList, 0);
            }
        } else {
            AddressLoader loader = new AddressLoader(this.activity, this);
            synchronized (this.levelItems) {
                List items = (List) this.levelItems.get(tab);
                // mLastTab and mLastIndex are already updated, so after this early return the same
                // tap is skipped too.
                if (items.isEmpty() || items.size() <= index) {
                    return;
                }

                ua selected = (ua) items.get(index);
                List<ua> children = this.prependAny(loader.queryChildren(selected.a()));
                if (tab == 0) {
                    this.mProvinceItem = selected;
                    ((TabView) tabViews.get(1)).setSelectedIndex(0);
                    // The first child is the any entry when one is set. The district tab goes one
                    // level below what getLevel reported.
                    this.mCityItem = children.get(0);
                    int level = loader.getLevel();
                    this.loadLevel(level, children, 0);
                    List districts = this.prependAny(loader.queryChildren(this.mCityItem.a()));
                    this.mDistrictItem = (ua) districts.get(0);
                    this.loadLevel(level + 1, districts, 0);
                } else if (tab == 1) {
                    ((TabView) tabViews.get(2)).setSelectedIndex(0);
                    this.mDistrictItem = children.get(0);
                    this.mCityItem = selected;
                    this.loadLevel(loader.getLevel(), children, 0);
                } else if (tab == 2) {
                    this.mDistrictItem = selected;
                }
            }
        }
    }

    /**
     * A null name leaves any off. City and district get their own copies with this name, and the
     * province pick is unchanged.
     */
    public void setAnyItem(String name) {
        if (name != null) {
            this.mAnyItem = new ua(name, "", "");
            this.mCityItem = new ua(name, "", "");
            this.mDistrictItem = new ua(name, "", "");
        }

    }

    /**
     * Loaders built with this selector, as in onSelect, land here. The list replaces its level
     * with entry 0 selected.
     */
    @Override
    public void onLoad(String key, List<ua> items, int level) {
        this.loadLevel(level, items, 0);
    }

    public void setSelectedCodes(@NonNull String[] codes) {
        this.mSelectedCodes = new String[3];

        for (int i = 0; i < codes.length && i < this.mSelectedCodes.length; ++i) {
            this.mSelectedCodes[i] = codes[i];
        }

    }

    // Puts the "any" entry in front of the list when one is set.
    public final List<ua> prependAny(List<ua> items) {
        // Builds a new list rather than changing the input, so a null input gives only the any
        // entry. Without any, the input, even null, is returned as is.
        if (this.mAnyItem != null) {
            List result = new ArrayList();
            result.add(this.mAnyItem);
            if (items != null) {
                result.addAll(items);
            }

            return result;
        } else {
            return items;
        }
    }

    public ua[] getSelectedItems() {
        return new ua[]{this.mProvinceItem, this.mCityItem, this.mDistrictItem};
    }

    /**
     * mSelectedCodes is kept, so matching codes still win over the index 0 fallbacks.
     */
    public void reset() {
        this.loadAddress(0, 0, 0);
    }
}
