package com.melverel.cloudoffice.UI.Task.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.TagInfo;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.UI.Message.Adapter.SortOptionAdapter;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskRemindAdapter;
import com.melverel.cloudoffice.UI.Task.event.PositionEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.DividerItemDecoration;
import com.melverel.cloudoffice.View.material.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/***
 *  日程提醒时间的activity
 */
public class TaskRemindMainActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TaskRemindAdapter.RemindClickListener {

    /**
     * 1表示分钟，2表示小时，3表示天
     */
    public int remindType;

    /***
     * 提醒的频率
     */
    public int remindCycle;

    /***
     * 选中adapter的索引
     */
    private int selectTime;

    /**
     * 是否打开提前
     */
    private boolean isOpen;


    /**
     * 时间
     */
    private String time;

    /***
     * 0：分钟，1：小时，2：天
     */
    private int unit;

    @BindView(R.id.rv_remind)
    RecyclerView mRemindRecyclerView;

    @BindView(R.id.bt_remind_switch)
    SwitchButton btRemindSwitch;

    @BindView(R.id.ll_time_and_unit)
    LinearLayout llTimeAndUnit;

    @BindView(R.id.et_time)
    EditText etTime;

    @BindView(R.id.tv_unit)
    TextView tvUnit;

    protected TaskRemindAdapter<TagInfo> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79302);
        super.onCreate(savedInstanceState);

        // Values come from the launching intent on first creation and from the saved bundle after
        // recreation, so the keys here must match the ones written in onSaveInstanceState.
        if (savedInstanceState == null) {
            selectTime = getIntent().getIntExtra("select_time", 0);
            isOpen = getIntent().getBooleanExtra("is_open", false);
            time = getIntent().getStringExtra("time");
            unit = getIntent().getIntExtra("unit", 0);
            // The key is spelled "remind_cylce" in start, here and when saving; changing one
            // spelling alone loses the cycle.
            remindCycle = getIntent().getIntExtra("remind_cylce", 0);
            remindType = getIntent().getIntExtra("remind_type", 0);
        } else {
            selectTime = savedInstanceState.getInt("select_time", 0);
            isOpen = savedInstanceState.getBoolean("is_open", false);
            time = savedInstanceState.getString("time");
            unit = savedInstanceState.getInt("unit", 0);
            remindCycle = savedInstanceState.getInt("remind_cylce", 0);
            remindType = savedInstanceState.getInt("remind_type", 0);
        }

        // initViews must run before loadRemindItems, because it creates the adapter and may change
        // selectTime and isOpen that the item list reads.
        initViews();
        loadRemindItems();
        MethodBeat.o(79302);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(79303);
        super.onSaveInstanceState(outState);
        outState.putInt("select_time", selectTime);
        outState.putBoolean("is_open", isOpen);
        outState.putString("time", time);
        outState.putInt("unit", unit);
        outState.putInt("remind_cylce", remindCycle);
        outState.putInt("remind_type", remindType);
        MethodBeat.o(79303);
    }

    private void loadRemindItems() {
        MethodBeat.i(79304);
        // Without an adapter there is nothing to fill, so the list stays empty.
        if (adapter == null) {
            MethodBeat.o(79304);
            return;
        }
        adapter.setOnItemClickListener(this);
        List<TagInfo> tags = new ArrayList<>();
        String[] tmps = getResources().getStringArray(R.array.c1);
        for (int i = 0; i < tmps.length; i++) {
            // An item is marked selected only when the custom-time switch is off, so the list and
            // the custom input are never both active.
            tags.add(new TagInfo(tmps[i], i, selectTime == i && !isOpen));
        }
        adapter.setData(tags);
        if (!isOpen)
            adapter.setSelectedPosition(selectTime);
        MethodBeat.o(79304);
    }

    @Override
    protected int getTitleResId() {
        return R.string.zr;
    }

    private void initViews() {
        MethodBeat.i(79305);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRemindRecyclerView.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(this,
                1, ContextCompat.getDrawable(this, R.drawable.df));
        mRemindRecyclerView.addItemDecoration(decoration);
        adapter = new TaskRemindAdapter<>(this);
        mRemindRecyclerView.setAdapter(adapter);


        // A positive remindType means a custom time (1 minutes, 2 hours, 3 days); 0 means one of
        // the preset list items.
        isOpen = remindType > 0;

        btRemindSwitch.setChecked(remindType > 0 ? true : false);
        llTimeAndUnit.setVisibility(btRemindSwitch.isChecked() ? View.VISIBLE : View.GONE);

        if (remindType > 0) {

            // remindCycle is stored in minutes, so it is scaled back to the chosen unit for
            // display, e.g. 2880 with type 3 shows 2880/60/24 = 2.
            if (remindType == 2) {
                etTime.setText(remindCycle / 60 + "");
            } else if (remindType == 3) {
                etTime.setText(remindCycle / 60 / 24 + "");
            } else {
                etTime.setText(remindCycle + "");
            }
            // -1 clears the list selection while the custom time is in use.
            selectTime = -1;
            // unit counts from 0 while remindType counts from 1, so type 2 (hours) gives unit 1.
            unit = remindType - 1;
            tvUnit.setText(remindType == 1 ? R.string.d3e : remindType == 2 ? R.string.d3d : R.string.d3b);
        } else {
            convertCycleToIndex();
        }

        btRemindSwitch.setOnCheckedChangeListener(this);

        tvUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(79826);
                // Clicks within 500 ms of the previous one are ignored so the picker does not open
                // twice.
                if (DisplayUtil.isFastClick(500L)) {
                    MethodBeat.o(79826);
                    return;
                }

                showUnitPicker(tvUnit);
                MethodBeat.o(79826);
            }
        });
        MethodBeat.o(79305);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gy;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(79306);
        // add menu item
        MenuItemCompat.setShowAsAction(menu.add(0, 1, 0, R.string.c0_), MenuItem.SHOW_AS_ACTION_ALWAYS);
        boolean ret = super.onCreateOptionsMenu(menu);
        MethodBeat.o(79306);
        return ret;
    }

    /***
     * 将频率转换成索引
     */
    private void convertCycleToIndex() {
        // Maps a preset cycle in minutes to its list index; this must stay the exact inverse of
        // convertIndexToCycle, and any unlisted value falls back to index 0.
        switch (remindCycle) {
            case 0:
                selectTime = 0;
                break;
            case 15:
                selectTime = 1;
                break;
            case 30:
                selectTime = 2;
                break;
            case 60:
                selectTime = 3;
                break;
            case 120:
                selectTime = 4;
                break;
            case 180:
                selectTime = 5;
                break;
            case 360:
                selectTime = 6;
                break;
            case 720:
                selectTime = 7;
                break;
            case 1440:
                selectTime = 8;
                break;
            default:
                selectTime = 0;
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(79307);
        int itemId = item.getItemId();
        if (itemId == 1) {
            // Repeated taps within 500 ms do not post the result twice.
            if (!DisplayUtil.isFastClick(500L))
                saveRemind();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(79307);
        return onOptionsItemSelected;
    }

    /***
     * 保存日程提前提醒时间
     */
    private void saveRemind() {
        MethodBeat.i(79308);
        if (etTime != null && etTime.getText() != null)
            time = etTime.getText().toString().trim();

        // A custom time must be present and not the literal "0" before it can be saved.
        if (isOpen) {
            if (TextUtils.isEmpty(time)) {
                ToastUtils.showWithType(this, getString(R.string.czs), 3);
                MethodBeat.o(79308);
                return;
            } else if (TextUtils.equals("0", time)) {
                ToastUtils.showWithType(this, getString(R.string.czr), 3);
                MethodBeat.o(79308);
                return;
            }
        }

        if (isOpen) {
            remindType = unit + 1;
            try {
                int temp;
                // The input is converted to minutes for the chosen unit, e.g. 3 hours gives 3 * 60
                // = 180 and 2 days gives 2 * 60 * 24 = 2880.
                int result = Integer.parseInt(time);
                if (unit == 1) {
                    temp = result * 60;
                    remindCycle = temp;
                } else if (unit == 2) {
                    temp = result * 60 * 24;//一天
                    remindCycle = temp;
                } else {
                    remindCycle = result;
                }
            } catch (Exception e) {

            }

        } else {
            convertIndexToCycle();
        }

        PositionEvent.post(remindType, remindCycle);

        navigateBack();
        MethodBeat.o(79308);
    }

    /***
     * 将索引转成频率
     */
    private void convertIndexToCycle() {
        // Preset items are always posted with remindType 0, so the receiver reads remindCycle as a
        // preset value in minutes.
        remindType = 0;
        switch (selectTime) {
            case 0:
                remindCycle = 0;
                break;
            case 1:
                remindCycle = 15;
                break;
            case 2:
                remindCycle = 30;
                break;
            case 3:
                remindCycle = 60;
                break;
            case 4:
                remindCycle = 120;
                break;
            case 5:
                remindCycle = 180;
                break;
            case 6:
                remindCycle = 360;
                break;
            case 7:
                remindCycle = 720;
                break;
            case 8:
                remindCycle = 1440;
                break;
            default:
                remindCycle = 0;
                break;
        }
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(79309);
        super.onDestroy();
        MethodBeat.o(79309);
    }

    /**
     * 启动提醒设置页面
     */
    public static void start(Context context, int remindType, int remindCycle) {
        MethodBeat.i(79310);
        Intent intent = new Intent(context, TaskRemindMainActivity.class);
        intent.putExtra("remind_cylce", remindCycle);
        intent.putExtra("remind_type", remindType);
        context.startActivity(intent);
        MethodBeat.o(79310);
    }

    @Override
    public void onItemClick(int position, TagInfo tag) {
        MethodBeat.i(79311);
        // Set before unchecking the switch so onCheckedChanged keeps the tapped item instead of
        // resetting the selection to index 3.
        skipCheckChange = true;
        // The item's color index is its position in the string array, as set in loadRemindItems.
        adapter.setSelectedPosition(tag.getColorIndex());
        selectTime = tag.getColorIndex();

        if (isOpen && btRemindSwitch != null && tvUnit != null) {
            btRemindSwitch.setChecked(false);
            isOpen = false;
            unit = 0;
            if (etTime != null) {
                etTime.setText("");
            }
            tvUnit.setText(R.string.d3e);
        }
        MethodBeat.o(79311);
    }


    private boolean skipCheckChange;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(79312);
        if (isChecked) {
            llTimeAndUnit.setVisibility(View.VISIBLE);
            // Turning the custom time on clears the preset list selection.
            adapter.setSelectedPosition(-1);
            selectTime = -1;

        } else {
            llTimeAndUnit.setVisibility(View.GONE);
            //由列表点击引起的关闭不重置默认选中项
            if (!skipCheckChange) {
                // Turning the switch off by hand selects index 3 by default, which maps to 60
                // minutes.
                adapter.setSelectedPosition(3);
                selectTime = 3;
            }
        }
        // The flag applies to one change only and is cleared after each callback.
        skipCheckChange = false;
        isOpen = isChecked;
        MethodBeat.o(79312);
    }

    /**
     * 显示时间单位的UnitPicker
     */
    private void showUnitPicker(TextView tv) {
        MethodBeat.i(79313);
        // The order here must match unit: 0 minutes, 1 hours, 2 days.
        String[] days = new String[]{getString(R.string.d3e), getString(R.string.d3d), getString(R.string.d3b)};
        SortOptionAdapter adapter = new SortOptionAdapter(this, 0, days);
        ListPopWindow popWindow = new ListPopWindow(this, adapter, getString(R.string.a6l), "");
        popWindow.setBottomListener(popWindow::dismiss);
        popWindow.setPopItemListener((view, position) -> onUnitSelected(popWindow, view, position));
        popWindow.showAtLocation(tv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MethodBeat.o(79313);
    }

    private void onUnitSelected(ListPopWindow popWindow, View view, int position) {
        MethodBeat.i(79314);
        popWindow.dismiss();
        if (position == 0)
            tvUnit.setText(R.string.d3e);
        else if (position == 1) {
            tvUnit.setText(R.string.d3d);
        } else {
            tvUnit.setText(R.string.d3b);
        }
        // position is used directly as unit, so it relies on the same order as the picker list.
        unit = position;
        MethodBeat.o(79314);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
