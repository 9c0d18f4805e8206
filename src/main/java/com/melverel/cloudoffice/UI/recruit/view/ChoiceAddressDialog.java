package com.melverel.cloudoffice.UI.recruit.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidwheelview.dusunboy.github.com.library.model.AddressModel;
import androidwheelview.dusunboy.github.com.library.model.CityModel;
import androidwheelview.dusunboy.github.com.library.model.ProvinceModel;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.util.DisplayUtils;
import com.melverel.cloudoffice.UI.recruit.adapter.ChoiceAddressDialogFragmentPagerAdapter;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.ViewPagerSlide;

import java.util.concurrent.TimeUnit;

/**
 * Bottom-sheet style picker: province page first, then a city page when the chosen province has
 * cities. The listener hears the final choice once, then the dialog closes.
 */
public class ChoiceAddressDialog extends DialogFragment {
    private boolean hasCities = false;

    @BindView(R.id.view_pager)
    ViewPagerSlide view_pager;
    @BindView(R.id.tabs_view)
    PagerSlidingTabStripWithRedDot tabs_view;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private ChoiceAddressDialogFragmentPagerAdapter adapter;
    private AddressModel addressData;
    private ProvinceModel province;
    private CityModel city;
    private EndChoiceListener listener;

    /**
     * Arguments are kept in fields, not in a Bundle, so they are not restored if the fragment is
     * recreated by the system.
     */
    public static ChoiceAddressDialog newInstance(AddressModel addressData, ProvinceModel province, CityModel city, EndChoiceListener listener) {
        MethodBeat.i(41143);
        ChoiceAddressDialog dialog = new ChoiceAddressDialog();
        dialog.setAddressData(addressData);
        dialog.province = province;
        dialog.city = city;
        dialog.listener = listener;
        MethodBeat.o(41143);
        return dialog;
    }

    private void setAddressData(AddressModel addressData) {
        this.addressData = addressData;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(41144);
        View v = inflater.inflate(R.layout.rp, container, false);
        ButterKnife.bind(this, v);
        setupViews();
        setupWindow();
        MethodBeat.o(41144);
        return v;
    }

    /**
     * requestFeature must run before the window content is added, which is why this runs inside
     * onCreateView and not later.
     */
    private void setupWindow() {
        MethodBeat.i(41145);
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        Rect rect = new Rect();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Height is 60% of screen height, e.g. 2000 px screen gives a 1200 px sheet. The
        // visible-frame rect above is filled but not used.
        params.height = (int) ((double) DisplayUtils.getScreenHeight(getActivity()) * 0.6);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(41145);
    }

    /**
     * hasCities must be known before the pager is built, so the initial page is the city page when
     * the preset province has cities.
     */
    private void setupViews() {
        MethodBeat.i(41146);
        ChoiceAddressDialog dialog = this;
        Optional.ofNullable(province).ifPresent(p -> {
            dialog.updateHasCities(p);
        });
        view_pager.setSlide(hasCities);
        adapter = new ChoiceAddressDialogFragmentPagerAdapter(getChildFragmentManager(), new SelectionListener() {
            @Override
            public void onProvinceSelected(ProvinceModel province) {
                MethodBeat.i(41104);
                ChoiceAddressDialog.this.province = province;
                if (ChoiceAddressDialog.this.province == null) {
                    MethodBeat.o(41104);
                    return;
                }

                // A province with no cities ends the choice right away, with a null city.
                // Otherwise the pager unlocks sliding and moves to the city page.
                hasCities = province.getCities().size() > 0;
                view_pager.setSlide(hasCities);
                view_pager.setCurrentItem(hasCities ? 1 : 0);
                // Passing null as the city clears any earlier city, so the tab titles rebuilt
                // below show only the new province.
                adapter.setSelection(province, null);
                for (int i = 0; i < adapter.getCount(); i++) {
                    PagerSlidingTabStripWithRedDot.TabView tab = tabs_view.getTabView(i);
                    tab.getTitleView().setText(String.valueOf(adapter.getPageTitle(i)));
                    tab.requestLayout();
                }

                // dismissAllowingStateLoss avoids a crash if the selection arrives after state was
                // saved.
                if (!hasCities) {
                    Optional.ofNullable(listener).ifPresent(endListener -> {
                        notifyEndChoice(province, endListener);
                    });
                    dismissAllowingStateLoss();
                }
                MethodBeat.o(41104);
            }

            private void notifyEndChoice(ProvinceModel province, ChoiceAddressDialog.EndChoiceListener listener) {
                MethodBeat.i(41107);
                listener.onEndChoice(province, null);
                MethodBeat.o(41107);
            }

            @Override
            public void onCitySelected(CityModel city) {
                MethodBeat.i(41105);
                Optional.ofNullable(listener).ifPresent(endListener -> {
                    notifyEndChoiceWithCity(city, endListener);
                });
                dismissAllowingStateLoss();
                MethodBeat.o(41105);
            }

            // province here is the dialog field, which was last set by onProvinceSelected or
            // newInstance.
            private void notifyEndChoiceWithCity(CityModel city, ChoiceAddressDialog.EndChoiceListener listener) {
                MethodBeat.i(41106);
                listener.onEndChoice(province, city);
                MethodBeat.o(41106);
            }
        });
        adapter.setSelection(province, city);
        adapter.refreshFragments();
        //去掉国外
        addressData.getProvinces().removeAll(Stream.of(addressData.getProvinces()).filter(p -> {
            return isForeignCountry(p);
        }).collect(Collectors.toList()));
        addressData.getProvinceNames().removeAll(Stream.of(addressData.getProvinceNames()).filter(s -> {
            return isForeignCountry(s);
        }).collect(Collectors.toList()));
        // Provinces must be loaded before the adapter is attached, so the first pages render with
        // data.
        adapter.loadProvinces(addressData);
        view_pager.setAdapter(adapter);
        tabs_view.setViewPager(view_pager);
        view_pager.setCurrentItem(hasCities ? 1 : 0);
        // throttleFirst drops repeat taps within 800 ms, so one burst of taps triggers a single
        // dismiss.
        RxView.clicks(iv_close).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(v -> {
            dialog.dismissDialog(v);
        });
        MethodBeat.o(41146);
    }

    private void updateHasCities(ProvinceModel p) {
        MethodBeat.i(41150);
        hasCities = p.getCities().size() > 0;
        MethodBeat.o(41150);
    }

    /**
     * Matches by exact name only. Any name not in these three strings is kept.
     */
    private static boolean isForeignCountry(ProvinceModel p) {
        MethodBeat.i(41149);
        boolean foreignCountry = "美国".equals(p.getName()) || "日本".equals(p.getName()) || "韩国".equals(p.getName());
        MethodBeat.o(41149);
        return foreignCountry;
    }

    private static boolean isForeignCountry(String s) {
        MethodBeat.i(41148);
        boolean foreignCountry = "美国".equals(s) || "日本".equals(s) || "韩国".equals(s);
        MethodBeat.o(41148);
        return foreignCountry;
    }

    private void dismissDialog(Void aVoid) {
        MethodBeat.i(41147);
        dismissAllowingStateLoss();
        MethodBeat.o(41147);
    }

    public interface EndChoiceListener {
        void onEndChoice(ProvinceModel province, CityModel city);
    }

    public interface SelectionListener {
        void onProvinceSelected(ProvinceModel province);

        void onCitySelected(CityModel city);
    }
}
