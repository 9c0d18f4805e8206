/*
 * Stand-in for AndroidWheelView's picker fragment, which no registry serves. An android.app.Fragment with one
 * wheel (NumberPicker) a level of the region tree: province, city, county. newInstance(type, data, current[,
 * textSize, selectedTextSize]) makes it (type 4 = region picker; current = the ids or names of the path to
 * preselect, separated by spaces); getSelectedNames() = the chosen names joined by spaces,
 * getSelectedIndexes() = the chosen index of each level.
 */
package androidwheelview.dusunboy.github.com.library;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidwheelview.dusunboy.github.com.library.c.RegionModel;
import androidwheelview.dusunboy.github.com.library.model.AddressModel;
import androidwheelview.dusunboy.github.com.library.model.CityModel;
import androidwheelview.dusunboy.github.com.library.model.ProvinceModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelFragment extends Fragment {

    public static final int TYPE_REGION = 4;

    private int type = TYPE_REGION;
    private AddressModel data;
    private int textSize = 16;
    private int selectedTextSize = 16;
    private final int[] indexes = new int[3];
    private final NumberPicker[] pickers = new NumberPicker[3];

    public WheelFragment() {
    }

    public static WheelFragment newInstance(int type, AddressModel data, String current) {
        return newInstance(type, data, current, 16, 16);
    }

    public static WheelFragment newInstance(int type, AddressModel data, String current, int textSize, int selectedTextSize) {
        WheelFragment fragment = new WheelFragment();
        fragment.type = type;
        fragment.data = data == null ? new AddressModel() : data;
        fragment.textSize = textSize;
        fragment.selectedTextSize = selectedTextSize;
        fragment.preselect(current);
        return fragment;
    }

    private void preselect(String current) {
        if (current == null || current.trim().isEmpty()) {
            return;
        }
        List<String> tokens = Arrays.asList(current.trim().split("[\\s,]+"));
        indexes[0] = find(data.getProvinces(), tokens);
        List<CityModel> cities = level1();
        indexes[1] = find(cities, tokens);
        indexes[2] = find(level2(), tokens);
    }

    private static int find(List<? extends RegionModel> items, List<String> tokens) {
        for (int i = 0; i < items.size(); i++) {
            RegionModel item = items.get(i);
            if (tokens.contains(item.getId()) || tokens.contains(item.getName())) {
                return i;
            }
        }
        return 0;
    }

    private List<CityModel> level1() {
        List<ProvinceModel> provinces = data.getProvinces();
        return indexes[0] < provinces.size() ? provinces.get(indexes[0]).getCities() : new ArrayList<CityModel>();
    }

    private List<? extends RegionModel> level2() {
        List<CityModel> cities = level1();
        return indexes[1] < cities.size() ? cities.get(indexes[1]).getCounties() : new ArrayList<CityModel>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < pickers.length; i++) {
            NumberPicker picker = new NumberPicker(inflater.getContext());
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(selectedTextSize * inflater.getContext().getResources().getDisplayMetrics().scaledDensity);
            }
            final int level = i;
            picker.setOnValueChangedListener((p, oldValue, newValue) -> onPicked(level, newValue));
            pickers[i] = picker;
            root.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        fill(0);
        return root;
    }

    private void onPicked(int level, int index) {
        indexes[level] = index;
        for (int i = level + 1; i < indexes.length; i++) {
            indexes[i] = 0;
        }
        fill(level + 1);
    }

    private void fill(int fromLevel) {
        for (int level = fromLevel; level < pickers.length; level++) {
            List<? extends RegionModel> items =
                    level == 0 ? data.getProvinces() : level == 1 ? level1() : level2();
            NumberPicker picker = pickers[level];
            if (picker == null) {
                continue;
            }
            if (items.isEmpty()) {
                picker.setVisibility(View.GONE);
                continue;
            }
            picker.setVisibility(View.VISIBLE);
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = items.get(i).getName();
            }
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
            picker.setValue(Math.min(indexes[level], names.length - 1));
        }
    }

    /** The chosen names, joined by spaces. */
    public String getSelectedNames() {
        StringBuilder sb = new StringBuilder();
        List<? extends RegionModel>[] levels = levels();
        for (int level = 0; level < levels.length; level++) {
            List<? extends RegionModel> items = levels[level];
            if (indexes[level] < items.size()) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(items.get(indexes[level]).getName());
            }
        }
        return sb.toString();
    }

    /** The chosen index of each level. */
    public int[] getSelectedIndexes() {
        return indexes.clone();
    }

    @SuppressWarnings("unchecked")
    private List<? extends RegionModel>[] levels() {
        return new List[]{data.getProvinces(), level1(), level2()};
    }
}
