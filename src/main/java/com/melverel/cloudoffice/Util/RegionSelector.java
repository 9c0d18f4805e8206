package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地区选择器
 */
public class RegionSelector {
    androidwheelview.dusunboy.github.com.library.WheelFragment wheelFragment;
    Context context;
    String currentValue;
    androidwheelview.dusunboy.github.com.library.model.AddressModel regionData = null;
    com.orhanobut.dialogplus.DialogPlus dialog;
    RegionSelectedListener listener;

    /**
     * Requires an Activity because the dialog and fragment transactions need one; the region data
     * failing to parse leaves regionData null.
     */
    public RegionSelector(Context context) {
        MethodBeat.i(90391);
        if (!(context instanceof Activity)) {
            IllegalArgumentException e = new IllegalArgumentException("RegionSelector must have a Activity Context!");
            MethodBeat.o(90391);
            throw e;
        }

        this.context = context;
        try {
            regionData = new androidwheelview.dusunboy.github.com.library.model.AddressModel(
                    DisplayUtil.readRawText(this.context, R.raw.b));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.orhanobut.dialogplus.Holder viewBuilder = new com.orhanobut.dialogplus.ViewHolder(R.layout.a65);
        int padding = this.context.getResources().getDimensionPixelSize(R.dimen.mh);
        // the padding is given to the dialog builder below
        dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(this.context).setContentHolder(viewBuilder).setPadding(padding, padding, padding, padding)
                .setGravity(Gravity.BOTTOM).setOverlayBackgroundResource(R.color.ak)
                .setExpanded(false).setCancelable(true)
                .setOnDismissListener(item -> RegionSelector.this.onDialogDismissed(item))
                .create();
        TextView header_title = (TextView) dialog.findViewById(R.id.time_header_title);
        header_title.setVisibility(View.VISIBLE);
        header_title.setText(this.context.getString(R.string.c6g));
        dialog.findViewById(R.id.time_header_cancel).setOnClickListener(view -> RegionSelector.this.onCancel(view));
        dialog.findViewById(R.id.time_header_ok).setOnClickListener(view -> RegionSelector.this.onConfirm(view));
        MethodBeat.o(90391);
    }

    /**
     * Whatever closes the dialog, the wheel fragment is removed along with it.
     */
    private void onDialogDismissed(com.orhanobut.dialogplus.DialogPlus item) {
        MethodBeat.i(90397);
        removeFragment();
        MethodBeat.o(90397);
    }

    private void onCancel(View view) {
        MethodBeat.i(90396);
        dismissDialog(false);
        MethodBeat.o(90396);
    }

    /**
     * Resolves IDs level by level from the wheel's indexes; a deeper level is read only when the
     * upper one exists and has entries.
     */
    private void onConfirm(View view) {
        MethodBeat.i(90395);
        String value = wheelFragment.getSelectedNames();
        int[] indexes = wheelFragment.getSelectedIndexes();
        String provinceID = "";
        String cityID = "";
        String countryID = "";
        List<androidwheelview.dusunboy.github.com.library.model.ProvinceModel> provinceArray = regionData.getProvinces();
        if (indexes.length > 0 && provinceArray.size() > 0) {
            provinceID = provinceArray.get(indexes[0]).getId();
            List<androidwheelview.dusunboy.github.com.library.model.CityModel> cityArray = provinceArray.get(indexes[0]).getCities();
            if (indexes.length > 1 && cityArray.size() > 0) {
                cityID = cityArray.get(indexes[1]).getId();
                List<androidwheelview.dusunboy.github.com.library.c.CountyModel> countryArray = cityArray.get(indexes[1]).getCounties();
                if (indexes.length > 2 && countryArray.size() > 0) {
                    countryID = countryArray.get(indexes[2]).getId();
                }
            }

            // Names come from splitting the displayed value on spaces, so their order matches
            // province, city, country.
            if (!TextUtils.isEmpty(value) && listener != null) {
                try {
                    String[] names = value.split(" ");
                    JSONObject json = new JSONObject();
                    json.put("provinceID", provinceID);
                    json.put("provinceName", names.length > 0 ? names[0] : "");
                    json.put("cityID", cityID);
                    json.put("cityName", names.length > 1 ? names[1] : "");
                    json.put("countryID", countryID);
                    json.put("countryName", names.length > 2 ? names[2] : "");

                    // Reports the deepest ID picked: the country ID when present, else the city
                    // ID.
                    String lastID = !TextUtils.isEmpty(countryID) ? countryID : cityID;

                    listener.onRegionSelected(json.toString(), value, lastID);
                } catch (JSONException e) {
                    Logger.error(e);
                }
            }
        }
        // The dialog is dismissed and dropped after confirming, even when nothing was reported.
        dismissDialog(false);
        MethodBeat.o(90395);
    }

    public void removeFragment() {
        MethodBeat.i(90392);
        if (context instanceof Activity) {
            FragmentManager fragmentManages = ((Activity) context).getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManages
                    .beginTransaction();
            fragmentTransaction.remove(wheelFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(90392);
    }

    /**
     * Sets dialog to null afterwards, so show cannot be called again on this instance.
     */
    private void dismissDialog(boolean now) {
        MethodBeat.i(90393);
        if (null != dialog) {
            if (now) {
                dialog.dismiss();
            } else if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        MethodBeat.o(90393);
    }

    /**
     * The fragment is only attached for an AppCompatActivity context; other activities show the
     * dialog without the wheel.
     */
    public void show(String currentValue, RegionSelectedListener listener) {
        MethodBeat.i(90394);
        this.currentValue = currentValue;
        wheelFragment = androidwheelview.dusunboy.github.com.library.WheelFragment.newInstance(4, regionData, this.currentValue);
        this.listener = listener;
        dialog.show();
        if (context instanceof AppCompatActivity) {
            FragmentManager fragmentManages = ((AppCompatActivity) context).getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManages
                    .beginTransaction();
            fragmentTransaction.add(R.id.time_fragment, wheelFragment).commitAllowingStateLoss();
        }

        MethodBeat.o(90394);
    }

    // 地区选择监听器
    public interface RegionSelectedListener {
        void onRegionSelected(String regionJson, String regionTips, String regionID);
    }
}
