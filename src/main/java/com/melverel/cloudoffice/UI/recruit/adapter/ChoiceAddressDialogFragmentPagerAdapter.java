package com.melverel.cloudoffice.UI.recruit.adapter;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidwheelview.dusunboy.github.com.library.model.CityModel;
import androidwheelview.dusunboy.github.com.library.model.AddressModel;
import androidwheelview.dusunboy.github.com.library.model.ProvinceModel;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.ChoiceAddressDialogListFragment;
import com.melverel.cloudoffice.UI.recruit.view.ChoiceAddressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态显示页面，省、市选择弹出框中页面的适配器
 */

public class ChoiceAddressDialogFragmentPagerAdapter extends BaseFragmentPagerAdapter {
    /**
     * Last province tapped or restored through setSelection; null means nothing chosen, and page 0
     * then shows the default title.
     */
    private ProvinceModel selectedProvince;
    private CityModel selectedCity;
    /**
     * Whether page 1 gets a title; it is true only when the selected province has at least one
     * city.
     */
    private boolean hasCities;

    private ChoiceAddressDialogRecyclerAdapter.OnItemClickListener provinceListener;
    private ChoiceAddressDialogRecyclerAdapter.OnItemClickListener cityListener;

    public ChoiceAddressDialogFragmentPagerAdapter(FragmentManager fm, ChoiceAddressDialog.SelectionListener listener) {
        super(fm);
        MethodBeat.i(39502);

        hasCities = false;

        // Stores the tapped province, then either clears both choices for the nationwide item or
        // refills the city page with that province's cities.
        provinceListener = (ChoiceAddressDialogRecyclerAdapter.OnItemClickListener) (view, position, item) -> {
            MethodBeat.i(39515);
            selectedProvince = (ProvinceModel) item;
            //如果是全国这一项，省和市的选择都置空
            if (selectedProvince.getId().equals("100000")) {
                listener.onProvinceSelected((ProvinceModel) null);
                listener.onCitySelected((CityModel) null);
            } else {
                hasCities = selectedProvince.getCities().size() > 0;
                List<CityModel> cities = new ArrayList<>();
                Stream.of(selectedProvince.getCities())
                        .forEach(c -> {
                            MethodBeat.i(39516);
                            cities.add(c);
                            MethodBeat.o(39516);
                        });
                // Page 1 must already exist, so refreshFragments has to run before any province
                // can be tapped.
                ChoiceAddressDialogListFragment cityFragment = getFragment(1);
                cityFragment.setAddresses(cities);
                listener.onProvinceSelected(selectedProvince);
            }
            MethodBeat.o(39515);
        };
        cityListener = (ChoiceAddressDialogRecyclerAdapter.OnItemClickListener) (view, position, item) -> {
            MethodBeat.i(39514);
            selectedCity = (CityModel) item;
            listener.onCitySelected(selectedCity);
            MethodBeat.o(39514);
        };
        MethodBeat.o(39502);
    }

    /**
     * Copies the province list into page 0; the wrapper only runs the body when page 0 is present.
     */
    public void loadProvinces(AddressModel provinceData) {
        MethodBeat.i(39503);
        List<ProvinceModel> provinces = new ArrayList<>();
        Stream.of(provinceData.getProvinces())
                .forEach(p -> {
                    MethodBeat.i(39513);
                    provinces.add(p);
                    MethodBeat.o(39513);
                });

        Optional listObservable = Optional.ofNullable(getFragment(0));
        listObservable.ifPresent(f -> {
            MethodBeat.i(39512);
            ((ChoiceAddressDialogListFragment) f).setAddresses(provinces);
            MethodBeat.o(39512);
        });
        MethodBeat.o(39503);
    }

    /**
     * Only updates the fields that titles and new pages read; call refreshFragments afterwards to
     * build pages that use this selection.
     */
    public void setSelection(ProvinceModel selectedProvince, CityModel selectedCity) {
        MethodBeat.i(39504);
        this.selectedProvince = selectedProvince;
        this.selectedCity = selectedCity;
        // A null province leaves hasCities false, so page 1 shows an empty title.
        hasCities = this.selectedProvince != null && this.selectedProvince.getCities().size() > 0;
        MethodBeat.o(39504);
    }

    public ChoiceAddressDialogListFragment getFragment(int position) {
        MethodBeat.i(39505);
        ChoiceAddressDialogListFragment fragment = (ChoiceAddressDialogListFragment) super.getItem(position);
        MethodBeat.o(39505);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(39510);
        ChoiceAddressDialogListFragment fragment = getFragment(position);
        MethodBeat.o(39510);
        return fragment;
    }

    /**
     * Adds the province page first and the city page second, because indices 0 and 1 are assumed
     * everywhere else in this class. Each call appends two more pages.
     */
    public void refreshFragments() {
        MethodBeat.i(39506);
        addFragment(ChoiceAddressDialogListFragment.newInstance(selectedProvince, provinceListener));
        addFragment(ChoiceAddressDialogListFragment.newInstance(selectedCity, cityListener));
        // With a province restored, the city page is filled right away so it does not open empty.
        if (selectedProvince != null) {
            List<CityModel> cities = new ArrayList<>();
            Stream.of(selectedProvince.getCities())
                    .forEach(city -> {
                        MethodBeat.i(39511);
                        cities.add(city);
                        MethodBeat.o(39511);
                    });
            ChoiceAddressDialogListFragment cityFragment = getFragment(1);
            cityFragment.setAddresses(cities);
        }
        MethodBeat.o(39506);
    }

    @Override
    protected String getTagPrefix() {
        MethodBeat.i(39507);
        String simpleName = getClass().getSimpleName();
        MethodBeat.o(39507);
        return simpleName;
    }

    @Override
    protected int getPageCount() {
        MethodBeat.i(39508);
        int size = getFragments().size();
        MethodBeat.o(39508);
        return size;
    }

    /**
     * Each tab shows the chosen name, or the default string when nothing is chosen there. The city
     * tab stays blank while the province has no cities.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(39509);
        if (position == 0) {
            if (selectedProvince == null) {
                String title = getStringRes(R.string.cf3);
                MethodBeat.o(39509);
                return title;
            } else {
                String title = selectedProvince.getName();
                MethodBeat.o(39509);
                return title;
            }
        } else if (position == 1) {
            if (hasCities) {
                if (selectedCity == null) {
                    String title = getStringRes(R.string.cf3);
                    MethodBeat.o(39509);
                    return title;
                } else {
                    String title = selectedCity.getName();
                    MethodBeat.o(39509);
                    return title;
                }
            } else {
                MethodBeat.o(39509);
                return "";
            }
        } else {
            CharSequence pageTitle = super.getPageTitle(position);
            MethodBeat.o(39509);
            return pageTitle;
        }
    }
}
