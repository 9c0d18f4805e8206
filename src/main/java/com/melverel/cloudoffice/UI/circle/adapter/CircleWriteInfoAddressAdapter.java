package com.melverel.cloudoffice.UI.circle.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidwheelview.dusunboy.github.com.library.WheelFragment;
import androidwheelview.dusunboy.github.com.library.model.CityModel;
import androidwheelview.dusunboy.github.com.library.c.CountyModel;
import androidwheelview.dusunboy.github.com.library.model.AddressModel;
import androidwheelview.dusunboy.github.com.library.model.ProvinceModel;
import butterknife.BindView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ProfileItem;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Adapter for address rows. Each row holds an area picked from a cascading wheel (kept as code and
 * title) and a free-text detailed address (kept as subtitle).
 */
public class CircleWriteInfoAddressAdapter extends SolidListAdapter<ProfileItem> {
    private static final String TAG = "jdoe 三级联动";
    private int viewTypeCount = 1;
    DialogPlus pickerDialog;
    /**
     * Caps the rows offered: the add button shows only on the last row while its position is below
     * this minus one, so with 5 it disappears once position 4 exists.
     */
    private int maxAddressCount = 5;
    /**
     * Set by add and delete clicks so the next bind of the last row moves focus to its detail
     * field; cleared as soon as it is used.
     */
    private boolean needFocus;
    private String selectedAddress = null;
    FragmentManager  fragmentManager;
    private AddressModel wheelData;
    private AddressCallback callback;
    /**
     * Indexes of the last confirmed wheel selection, one per level.
     */
    private int[] selectedIndexes;

    public interface AddressCallback {
        void onAddressAdded();
    }

    public void setAddressCallback(AddressCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public CircleWriteInfoAddressAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;

    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        MethodBeat.i(86681);
        BindableViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new AddressViewHolder(view);
                break;
        }
        MethodBeat.o(86681);
        return viewHolder;
    }

    @Override
    protected View createItemView(int i, ViewGroup viewGroup, int viewType) {
        MethodBeat.i(86682);
        View view = LayoutInflater.from(context).inflate(viewType, viewGroup, false);
        MethodBeat.o(86682);
        return view;
    }

    /**
     * Every position uses the same row layout.
     */
    @Override
    public int setLoadedCount(int position) {
        return R.layout.a43;
    }

    class AddressViewHolder extends BindableViewHolder {


        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.et_detailed_address)
        EditText et_detailed_address;
        @BindView(R.id.add_address)
        TextView add_address;
        @BindView(R.id.rl_add_address)
        RelativeLayout rl_add_address;
        private TextWatcher addressWatcher;

        public AddressViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(86720);
            ProfileItem item = getItem(position);
            Drawable drawable = ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.yc);
            add_address.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            add_address.setOnClickListener(v -> onAddClick(v));
            tv_delete.setOnClickListener(view ->  onDeleteClick(position, view));
            // Area clicks are throttled to one per 800 ms so a quick double tap does not reach the
            // picker twice.
            com.jakewharton.rxbinding.view.RxView.clicks(tv_area).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(  areaTv -> {
                onAreaClick(position, areaTv);
            });
            if (!TextUtils.isEmpty(item.getTitle())) {
                tv_area.setText(item.getTitle());
            }
            // The watcher writes into the row at the captured position, creating an item there if
            // none exists yet.
            if (addressWatcher != null) {
                et_detailed_address.removeTextChangedListener(addressWatcher);
            }
            addressWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    MethodBeat.i(86606);
                    if (getItem(position) == null) {
                        ProfileItem item = new ProfileItem();
                        // All spaces are removed before storing, so "a b" is saved as "ab".
                        item.setSubtitle(editable.toString().replace(" ", ""));
                        addItem(item, false);
                    } else {
                        ProfileItem item = getItem(position);
                        item.setSubtitle(editable.toString().replace(" ", ""));
                        setItem(position, item, false);
                    }
                    MethodBeat.o(86606);
                }
            };
            et_detailed_address.addTextChangedListener(addressWatcher);

            // The first row never shows a delete button; only rows after it can be removed.
            if (position > 0) {
                tv_delete.setVisibility(View.VISIBLE);

            } else {
                tv_delete.setVisibility(View.GONE);
            }
            if (position == items.size() - 1 && position < maxAddressCount - 1) {
                rl_add_address.setVisibility(View.VISIBLE);
            } else {
                rl_add_address.setVisibility(View.GONE);
            }
            // Only a non-empty subtitle is written back into the field, which also triggers the
            // watcher above.
            if (!TextUtils.isEmpty(item.getSubtitle())) {
                et_detailed_address.setText(item.getSubtitle());
            }

            if (position == items.size() - 1 && needFocus) {
                needFocus = false;
                et_detailed_address.setFocusable(true);
                et_detailed_address.requestFocus();
            }
            MethodBeat.o(86720);
        }

        private void onAddClick(View v) {
            MethodBeat.i(86723);
            // Consumed in bindData by the newly appended last row.
            needFocus = true;
            appendItem(new ProfileItem());

            if (callback != null) {
                callback.onAddressAdded();
            }
            MethodBeat.o(86723);
        }

        private void onDeleteClick(final int position, View v) {
            MethodBeat.i(86722);
            needFocus = true;
            removeItemAt(position);
            MethodBeat.o(86722);
        }

        private void onAreaClick(final int position, Void aVoid) {
            MethodBeat.i(86721);
            KeyboardUtils.hideSoftInput(tv_area);
            // pickerDialog stays non-null while a picker is open, so this keeps a second one from
            // being shown.
            if (tv_area != null && pickerDialog == null) {
                showAddressPicker(tv_area, position, getItem(position).getCode());
            }
            MethodBeat.o(86721);
        }


    }

    /**
     * Parses the raw wheel data once and caches it. On a JSON error wheelData stays null and the
     * next call tries again.
     */
    private void loadWheelData() {
        MethodBeat.i(86683);
        if (wheelData == null) {
            try {
                wheelData = new AddressModel(
                        DisplayUtil.readRawResource(context, R.raw.b));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(86683);
    }

    /**
     * Removes whatever fragment sits in that container, then drops the dialog reference.
     */
    private void dismissPickerFragment() {
        MethodBeat.i(86684);
        Fragment fragment = fragmentManager.findFragmentById(R.id.time_fragment);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        closePicker(false);
        MethodBeat.o(86684);
    }

    /**
     * With fromNoti the dialog is always dismissed; otherwise only after it is
     * checked with isShowing. The reference is cleared either way, which lets onAreaClick open a new picker.
     */
    private void closePicker(boolean fromNoti) {
        MethodBeat.i(86685);
        if (pickerDialog != null) {
            if (fromNoti) {
                pickerDialog.dismiss();
            } else if (pickerDialog.isShowing()) {
                pickerDialog.dismiss();
            }
            pickerDialog = null;
        }
        MethodBeat.o(86685);
    }

    public   void showAddressPicker(final TextView tv_level, final int position, String code) {
        MethodBeat.i(86686);
        // wheelData must be loaded before it is handed to the wheel fragment below.
        loadWheelData();
        com.orhanobut.dialogplus.Holder contentHolder = new ViewHolder(R.layout.a65);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.mh);
        pickerDialog =
                DialogPlus.newDialog(context).setContentHolder(contentHolder).setMargin(margin, margin, margin, margin).setGravity(Gravity.BOTTOM).setContentBackgroundResource(R.color.ak).setCancelable(false).setExpanded(true)
                        .setOnDismissListener((com.orhanobut.dialogplus.OnDismissListener) dialog -> onPickerDismiss(dialog)).create();
        pickerDialog.show();

        final WheelFragment wheelView = WheelFragment.newInstance(
                4, wheelData, code, 14, 14);
        // commitAllowingStateLoss lets the add go through even after the host has saved its state.
        fragmentManager.beginTransaction().add(R.id.time_fragment, wheelView).commitAllowingStateLoss();
        TextView tvTitle = (TextView) pickerDialog.findViewById(R.id.time_header_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(context.getString(R.string.c6l));

        pickerDialog.findViewById(R.id.time_header_cancel).setOnClickListener(v -> onCancelClick(v));
        pickerDialog.findViewById(R.id.time_header_ok).setOnClickListener(v -> onPickerConfirmed(wheelView, position, tv_level, v));
        MethodBeat.o(86686);
    }

    private void onPickerDismiss(DialogPlus dialog) {
        MethodBeat.i(86689);
        dismissPickerFragment();
        MethodBeat.o(86689);
    }

    private void onCancelClick(View v) {
        MethodBeat.i(86688);
        closePicker(false);
        MethodBeat.o(86688);
    }


    private void onPickerConfirmed( WheelFragment wheelView, int position, TextView tv_level, View v) {
        MethodBeat.i(86687);
        String addressText = wheelView.getSelectedNames();
        int[] ids = wheelView.getSelectedIndexes();
        Log.d(TAG, addressText);
        selectedIndexes = ids;
        List<ProvinceModel> data = wheelData.getProvinces();
        // 依次取省、市、区中最后一级选中项的编码
        if (ids.length > 0 &&  data.size() > 0) {

            int pos1 = ids[0];
            selectedAddress = data.get(pos1).getId();
            List<CityModel> city = data.get(ids[0]).getCities();
            if (ids.length > 1 && city .size() > 0) {
                selectedAddress = city.get(ids[1]).getId();
                List<CountyModel> area = city.get(ids[1]).getCounties();
                if (ids.length > 2 && area.size() > 0) {
                    selectedAddress = area.get(ids[2]).getId();
                }
            }
        }

        // A missing row is created here, so a pick made before any item exists is still kept.
        if (getItem(position) == null) {
            ProfileItem item = new ProfileItem();
            item.setCode(selectedAddress);
            item.setTitle(addressText);

            // parseInt throws NumberFormatException for a null or non-numeric code. For code
            // 100000 the label shows the picker title string, while the item keeps the picked text
            // as its title.
            if (Integer.parseInt(item.getCode()) == 100000) {
                addressText = context.getString(R.string.c6l);
            }
            addItem(item, false);
        } else {
            ProfileItem item = getItem(position);
            item.setCode(selectedAddress);
            item.setTitle(addressText);
            if (Integer.parseInt(item.getCode()) == 100000) {
                addressText = context.getString(R.string.c6l);
            }
            setItem(position, item, false);
        }
        // The label is set directly because setItem is called with false.
        tv_level.setText(addressText);
        closePicker(false);
        MethodBeat.o(86687);
    }

}
