package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.WeekDaySwitchAdapter;
import com.melverel.cloudoffice.UI.Me.event.PairEvent;
import com.melverel.cloudoffice.UI.Me.entity.location.CheckableItem;
import com.melverel.cloudoffice.Util.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks working weekdays and posts them back as a PairEvent of ids and names.
 */
public class AttendanceWeekWorkActivity extends BaseActivity {

    @BindView(R.id.lv_week_list)
    ListView lv_week_list;

    private WeekDaySwitchAdapter adapter;
    private String weekDays;
    private List<CheckableItem> weekItems;

    public AttendanceWeekWorkActivity() {
        MethodBeat.i(75259);
        weekItems = new ArrayList<CheckableItem>();
        MethodBeat.o(75259);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75260);
        super.onCreate(savedInstanceState);

        // The saved state wins over the intent; a first launch requires intent extras, or
        // getExtras() returns null.
        if (savedInstanceState != null) {
            weekDays = savedInstanceState.getString("week_day_extra");
        } else {
            weekDays = getIntent().getExtras().getString("week_day_extra");
        }
        adapter = new WeekDaySwitchAdapter(this);
        lv_week_list.setAdapter(adapter);
        // Seven days in fixed order; index i maps to day id i + 1. The first five start checked
        // and the last two unchecked.
        weekItems.add(new CheckableItem(getString(R.string.c0b), true));
        weekItems.add(new CheckableItem(getString(R.string.d83), true));
        weekItems.add(new CheckableItem(getString(R.string.d37), true));
        weekItems.add(new CheckableItem(getString(R.string.b9z), true));
        weekItems.add(new CheckableItem(getString(R.string.b9_), true));
        weekItems.add(new CheckableItem(getString(R.string.cvg), false));
        weekItems.add(new CheckableItem(getString(R.string.cxg), false));

        // Without a saved day list the defaults stand; with one, every day is first unchecked and
        // then checked only if listed.
        if (weekDays != null) {
            String[] weeks = weekDays.split(",");
            for (int i = 0; i < weekItems.size(); i++) {
                CheckableItem checkableItem = weekItems.get(i);
                checkableItem.setChecked(false);
                for (int j = 0; j < weeks.length; j++) {
                    // Skips empty pieces, so "1,,3," yields days 1 and 3 only.
                    if (TextUtils.isEmpty(weeks[j])) {
                        continue;
                    }
                    // A non-numeric piece throws NumberFormatException here. Matching is by
                    // display name, so item names must equal the converter's output.
                    String weekStr = TextUtil.toChineseNumberWithSunday(Integer.parseInt(weeks[j]), true);
                    boolean isEquals = checkableItem.getName().equals(weekStr);
                    if (isEquals) {
                        checkableItem.setChecked(isEquals);
                        break;
                    }
                }
            }
        }
        adapter.replaceItems(weekItems);
        MethodBeat.o(75260);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(75261);
        MenuItem add = menu.add(Menu.NONE, 111, Menu.NONE,
                getString(R.string.c0_));
        MenuItemCompat.setShowAsAction(add,
                MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(75261);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(75262);
        if (item.getItemId() == 111) {
            // Builds ids like "1,3,5" and names joined with "、" from checked rows, then trims the
            // trailing separator.
            StringBuffer idBuffer = new StringBuffer();
            StringBuffer nameBuffer = new StringBuffer();
            int totalCount = 0;
            String ids = "";
            String names = "";
            for (int i = 0; i < adapter.getItems().size(); i++) {
                CheckableItem checkableItem = adapter.getItem(i);
                if (checkableItem.isChecked()) {
                    totalCount++;
                    idBuffer.append(String.valueOf(i + 1) + ",");
                    nameBuffer.append(checkableItem.getName() + "、");
                }
            }
            if (idBuffer.length() > 0) {
                ids = idBuffer.substring(0, idBuffer.length() - 1);
            }
            if (nameBuffer.length() > 0) {
                names = nameBuffer.substring(0, nameBuffer.length() - 1);
            }
            // When all seven days are checked, the joined names are replaced by a single summary
            // string.
            if (totalCount == 7) {
                names = getString(R.string.b0q);
            }

            // Posted before navigateBack so the caller receives the choice.
            EventBus.getDefault().post(new PairEvent(ids, names));

            navigateBack();
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(75262);
        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(75263);
        super.onSaveInstanceState(outState);

        // Saves only the original input, not the current checks, so toggles are lost on
        // recreation.
        outState.putString("week_day_extra", weekDays);
        MethodBeat.o(75263);
    }

    public static void start(Context context, Bundle bundle) {
        MethodBeat.i(75264);
        Intent intent = new Intent(context, AttendanceWeekWorkActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        MethodBeat.o(75264);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.in;
    }

    @Override
    protected int getTitleResId() {
        return R.string.w1;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
