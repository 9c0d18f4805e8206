package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.CheckableItemAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerItem;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;
import com.melverel.cloudoffice.UI.CommonUI.Widget.ManagerGuideView;
import com.melverel.cloudoffice.UI.CommonUI.event.StringPairEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.List;

import rx.Observable;

/**
 * Multi-select screen of PowerItem entries. Each exit path, including early returns, calls
 * MethodBeat.o with the same id as the matching MethodBeat.i.
 */
public class SchedulesDetailPowerActivity extends BaseActivity implements CheckableItemAdapter.CheckListener {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.iv_schedules_detail_image)
    protected ImageView mSchedulesDetailImage;
    @BindView(R.id.bt_schedules_detail_next)
    protected RoundedButton mButtonNext;
    @BindView(R.id.mg_manage_guide)
    ManagerGuideView mManagerGuideView;
    protected CheckableItemAdapter adapter;
    protected PowerList wrapper;
    protected boolean modified = false;
    protected MenuItem selectAllItem;   // 全选菜单按钮
    protected MenuItem confirmItem;     // 确定菜单按钮
    protected boolean allSelected;      // 是否全选
    protected String sign;
    protected String groupId;
    protected String userId;
    protected String selectName;
    protected String title;
    private MemberPower model;

    protected String power;

    private boolean showMenu;   // 是否显示菜单按钮
    private boolean showGuide;  // 是否显示引导说明

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73499);
        super.onCreate(savedInstanceState);
        // On restore, the first six fields come from the bundle under the launch-extra keys.
        // Title, guide flag, power and selectName are always re-read from the launch intent.
        if (savedInstanceState == null) {
            sign = getIntent().getStringExtra("extra_sign");
            groupId = getIntent().getStringExtra("extra_gid");
            userId = getIntent().getStringExtra("extra_userId");
            wrapper = getIntent().getParcelableExtra("extra_wrapper");
            model = getIntent().getParcelableExtra("extra_model");
            showMenu = getIntent().getBooleanExtra("extra_showmenu", false);
            title = getIntent().getStringExtra("title");
            showGuide=getIntent().getBooleanExtra("show",false);
            power = getIntent().getStringExtra("power");
            selectName = getIntent().getStringExtra("selectName");
        } else {
            sign = savedInstanceState.getString("extra_sign");
            groupId = savedInstanceState.getString("extra_gid");
            userId = savedInstanceState.getString("extra_userId");
            wrapper = savedInstanceState.getParcelable("extra_wrapper");
            model = savedInstanceState.getParcelable("extra_model");
            showMenu = savedInstanceState.getBoolean("extra_showmenu", false);
            title = getIntent().getStringExtra("title");
            showGuide=getIntent().getBooleanExtra("show",false);
            power = getIntent().getStringExtra("power");
            selectName = getIntent().getStringExtra("selectName");
        }
        // The adapter must exist before applyWrapper, which calls adapter.setItems.
        adapter = new CheckableItemAdapter(this);
        adapter.setListener(this);
        mListView.setAdapter(adapter);
        // getTitleText depends on power and title, so they must be read above.
        setTitle(showGuide?getTitleText():getString(R.string.csp));
        applyWrapper(wrapper);
        initViews();
        MethodBeat.o(73499);
    }

    private void initViews() {
        MethodBeat.i(73500);
        mManagerGuideView.setVisibility(showGuide ? View.VISIBLE : View.GONE);
        mManagerGuideView.setPageAndHighlight(4, 2);
        // INVISIBLE rather than GONE keeps the button's layout space outside guide mode.
        mButtonNext.setVisibility(showGuide ? View.VISIBLE : View.INVISIBLE);
        mButtonNext.setOnClickListener(view -> {
            handleToolbarClick(view);
        });
        MethodBeat.o(73500);
    }
    private void handleToolbarClick(View view) {
        MethodBeat.i(73523);
        // Clicks within 1000 ms of the previous one are ignored.
        if (DisplayUtil.isFastDoubleClick(1000L)) {
            MethodBeat.o(73523);
            return;
        }
        if (!NetworkChecker.isNetworkConnected(getApplicationContext())) {
            ToastUtils.show(getApplicationContext(), getString(R.string.bt_));
            MethodBeat.o(73523);
            return;
        }
        // Moves on only in guide mode with at least one item selected. The selection is posted
        // before the finish screen starts.
        if (!TextUtils.isEmpty(getSelectedNames()) && showGuide) {
            submitSelection();
            ManagerGuideFinishActivity.start(this,title,selectName,power);
        }
        MethodBeat.o(73523);
    }

    protected void applyWrapper(PowerList wrapper) {
        MethodBeat.i(73501);
        // A null wrapper leaves the adapter untouched.
        if (wrapper != null) {
            if (model != null) {
                List<String> powers = model.getPowers();
                if (powers != null) {
                    // An item ends selected only if its power matches one of the model's powers,
                    // ignoring case. The break keeps a match from being cleared by later entries.
                    // With an empty powers list, the inner loop never runs and selections stay as
                    // parceled.
                    for (int i = 0; i < this.wrapper.getModelList().size(); i++) {
                        for (int j = 0; j < powers.size(); j++) {
                            if (this.wrapper.getModelList().get(i).getPower().equalsIgnoreCase(powers.get(j))) {
                                this.wrapper.getModelList().get(i).setSelected(true);
                                break;
                            } else {
                                this.wrapper.getModelList().get(i).setSelected(false);
                            }
                        }
                    }
                }
            } else {//新建
                // No model means a new entry. This flag lets updateMenuState drive the confirm
                // item's enabled state.
                modified = true;
            }
            adapter.setItems(wrapper.getModelList());
        }
        MethodBeat.o(73501);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fy;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(73502);
        // Item id 2 is select-all and id 1 is confirm. In guide mode, item 1 starts with no title
        // and updateSelectAllTitle turns it into the select-all toggle.
        selectAllItem = menu.add(0, 2, 0, "");  // 全选或全不选
        confirmItem = menu.add(0, 1, 1, showGuide?"":getString(R.string.c0_));    // 确定
        selectAllItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        selectAllItem.setVisible(showMenu);
        confirmItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (!showGuide) {
            updateMenuState();
        }
        updateSelectAllTitle();
        boolean create = super.onCreateOptionsMenu(menu);
        MethodBeat.o(73502);
        return create;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(73503);
        if (!showGuide) {
            switch (item.getItemId()) {
                case 1:
                    // 确定按钮
                    submitSelection();
                    break;
                case 2:
                    // 全选或全不选
                    if (allSelected) {
                        deselectAll();
                    } else {
                        selectAll();
                    }
                    updateMenuState();
                    updateSelectAllTitle();
                    break;
            }
        } else {
            switch (item.getItemId()) {
                case 1:
                    // 全选或全不选
                    if (!TextUtils.equals(item.getTitle().toString(), getString(R.string.c0_))) {
                        if (allSelected) {
                            deselectAll();
                        } else {
                            selectAll();
                        }
                        updateNextButton();
                        updateSelectAllTitle();
                    }
                    break;
            }
        }
        boolean selected = super.onOptionsItemSelected(item);
        MethodBeat.o(73503);
        return selected;
    }

    // 全部取消选中
    void deselectAll() {
        MethodBeat.i(73504);
        // Observable.from over a list with no scheduler runs synchronously. All items are updated
        // and the adapter refreshed before this method returns.
        Observable.from(adapter.getItems())
                .subscribe(SchedulesDetailPowerActivity::deselectItem, Throwable::printStackTrace, this::refreshAfterDeselect);
        MethodBeat.o(73504);
    }

    private static void deselectItem(PowerItem item) {
        MethodBeat.i(73522);
        item.setSelected(false);
        MethodBeat.o(73522);
    }

    private void refreshAfterDeselect() {
        MethodBeat.i(73521);
        adapter.notifyDataSetChanged();
        MethodBeat.o(73521);
    }

    // 全部选中
    void selectAll() {
        MethodBeat.i(73505);
        Observable.from(adapter.getItems())
                .subscribe(SchedulesDetailPowerActivity::selectItem, Throwable::printStackTrace, this::refreshAfterSelect);
        MethodBeat.o(73505);
    }

    private static void selectItem(PowerItem item) {
        MethodBeat.i(73520);
        item.setSelected(true);
        MethodBeat.o(73520);
    }

    private void refreshAfterSelect() {
        MethodBeat.i(73519);
        adapter.notifyDataSetChanged();
        MethodBeat.o(73519);
    }


    protected void setModified(boolean modified) {
        this.modified = modified;
    }

    protected void updateMenuState() {
        MethodBeat.i(73506);
        // When editing an existing model without changes, the confirm item's enabled state is left
        // as it is.
        if (!modified) {
            MethodBeat.o(73506);
            return;
        }

        if (adapter == null) {
            MethodBeat.o(73506);
            return;
        }

        StringBuffer isSelected = new StringBuffer();

        for (PowerItem l : adapter.getItems()) {
            if (l.isSelected()) {
                isSelected.append(l.getPower() + ",");
            }
        }
        // Confirm is enabled only while at least one item is selected.
        confirmItem.setEnabled(!TextUtils.isEmpty(isSelected));
        MethodBeat.o(73506);
    }

    // 更新全选title
    protected void updateSelectAllTitle() {
        MethodBeat.i(73507);
        if (adapter == null) {
            MethodBeat.o(73507);
            return;
        }

        StringBuffer isSelected = new StringBuffer();

        // An empty list counts as all selected, so it shows the deselect label.
        allSelected = true;
        for (PowerItem l : adapter.getItems()) {
            if (!l.isSelected()) {
                allSelected = false;
            }
        }

        // In guide mode the label goes on item 1, the only menu item used there.
        if (showGuide) {
            confirmItem.setTitle(allSelected ? R.string.crh : R.string.cr7);
        } else {
            selectAllItem.setTitle(allSelected ? R.string.crh : R.string.cr7);
        }


        MethodBeat.o(73507);
    }

    // 提交选中
    protected void submitSelection() {
        MethodBeat.i(73508);
        if (adapter == null) {
            MethodBeat.o(73508);
            return;
        }
        final String name = getSelectedNames();
        // Outside guide mode, an empty selection needs confirmation first. In guide mode, an empty
        // name is posted without asking.
        if (TextUtils.isEmpty(name) && !showGuide) {
            AlertDialog confirmDialog = new AlertDialog.Builder(this, R.style.j3)
                    .setMessage(getString(R.string.auo) + "\n" + getString(R.string.afq))
                    .setNegativeButton(R.string.a6l, null)
                    .setPositiveButton(R.string.au7, (dialog, which) -> {
                        if (!NetworkUtils.isNetworkAvailable(SchedulesDetailPowerActivity.this)) {
                            ToastUtils.showNoNetwork(SchedulesDetailPowerActivity.this);
                        } else {
                            // Posts the empty selection and closes only if the model already had
                            // powers; without a model (a new entry) there is nothing to clear.
                            if (model != null && !TextUtils.isEmpty(model.joinPowers())) {
                                StringPairEvent.post(sign, name);
                                finish();
                            }
                        }
                    }).create();
            confirmDialog.setCancelable(true);
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.show();
        } else {
            StringPairEvent.post(sign, name);
            // Closing is deferred 100 ms after the event is posted.
            new Handler().postDelayed(() -> {
                finish();
            }, 100);
        }
        MethodBeat.o(73508);

    }

    /**
     * Comma-joined powers of selected items in adapter order, with the trailing comma dropped,
     * e.g. "a,b," becomes "a,b". Returns "" when nothing is selected, never null.
     */
    @NonNull
    private String getSelectedNames() {
        MethodBeat.i(73509);
        StringBuffer isSelected = new StringBuffer();
        for (PowerItem l : adapter.getItems()) {
            if (l.isSelected()) {
                isSelected.append(l.getPower() + ",");
            }
        }
        String name = "";
        if (!TextUtils.isEmpty(isSelected.toString())) {
            name = isSelected.toString();
            name = name.substring(0, name.length() - 1);
        }
        MethodBeat.o(73509);
        return name;
    }

    private void toggleItem(int position) {
        MethodBeat.i(73510);
        // While offline, taps do not change the selection.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(73510);
            return;
        }

        PowerItem item = adapter.getItem(position);
        // Toggle and refresh first, so the menu, button and title below read the new state.
        item.setSelected(!item.isSelected());
        adapter.notifyDataSetChanged();
        if (!showGuide) {
            updateMenuState();
        }
        updateNextButton();
        updateSelectAllTitle();
        MethodBeat.o(73510);
    }

    private void updateNextButton() {
        MethodBeat.i(73511);
        // Only in guide mode while the button is on screen. Enabled with the theme accent colour
        // when something is selected, otherwise disabled with the m0 colour.
        if (showGuide && null!=mButtonNext && mButtonNext.isShown()) {
            mButtonNext.setEnabled(!TextUtils.isEmpty(getSelectedNames()));
            int disableColor = this.getResources().getColor(R.color.m0);
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.gz, typedValue, true);
            int accentColor = getResources().getColor(typedValue.resourceId);
            mButtonNext.setBackgroundAndTextColor(!TextUtils.isEmpty(getSelectedNames()) ? accentColor : disableColor);
        }
        MethodBeat.o(73511);
    }

    private String getTitleText() {
        MethodBeat.i(73512);
        // Three shapes: "statistic" inserts title plus bmc, any other non-empty power inserts
        // title only, and an empty power omits title.
        if (!TextUtils.isEmpty(power)&&TextUtils.equals("statistic",power)) {
        	String formquery=getString(R.string.bmw) + title + getString(R.string.bmc)+getString(R.string.bmb);
            MethodBeat.o(73512);
            return formquery;
        }else if(!TextUtils.isEmpty(power)){
            String formsend=getString(R.string.bmw) + title + getString(R.string.bmb);
            MethodBeat.o(73512);
            return formsend;
        }else{
            String formsend=getString(R.string.bmw)+ getString(R.string.bmc)+getString(R.string.bmb);
            MethodBeat.o(73512);
            return formsend;
        }
    }
    @Override
    public void onCheckClick(int position) {
        MethodBeat.i(73513);
        toggleItem(position);
        MethodBeat.o(73513);
    }


    /**
     * Passes no model, so the screen opens in new-entry mode with confirm tied to selection.
     */
    public static void start(Context context, String sign, String groupId, String userId, PowerList wrapper, boolean showMenu) {
        MethodBeat.i(73514);
        Intent intent = new Intent(context, SchedulesDetailPowerActivity.class);
        intent.putExtra("extra_sign", sign);
        intent.putExtra("extra_gid", groupId);
        intent.putExtra("extra_userId", userId);
        intent.putExtra("extra_wrapper", wrapper);
        intent.putExtra("extra_showmenu", showMenu);
        context.startActivity(intent);
        MethodBeat.o(73514);
    }

    /**
     * Guide-mode launch. showMenu is not passed, so the select-all item stays hidden.
     */
    public static void startWithPower(Context context, String sign, String groupId, String userId, PowerList wrapper, String title, boolean showGuide,String power,String selectName) {
        MethodBeat.i(73515);
        Intent intent = new Intent(context, SchedulesDetailPowerActivity.class);
        intent.putExtra("extra_sign", sign);
        intent.putExtra("extra_gid", groupId);
        intent.putExtra("extra_userId", userId);
        intent.putExtra("extra_wrapper", wrapper);
        intent.putExtra("title", title);
        intent.putExtra("show",showGuide);
        intent.putExtra("power",power);
        intent.putExtra("selectName",selectName);
        context.startActivity(intent);
        MethodBeat.o(73515);
    }

    /**
     * The model's powers preselect matching items in applyWrapper.
     */
    public static void startWithModel(Context context, String sign, String groupId, String userId, PowerList wrapper, MemberPower model, boolean showMenu) {
        MethodBeat.i(73516);
        Intent intent = new Intent(context, SchedulesDetailPowerActivity.class);
        intent.putExtra("extra_sign", sign);
        intent.putExtra("extra_gid", groupId);
        intent.putExtra("extra_userId", userId);
        intent.putExtra("extra_wrapper", wrapper);
        intent.putExtra("extra_model", model);
        intent.putExtra("extra_showmenu", showMenu);
        context.startActivity(intent);
        MethodBeat.o(73516);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_sign", sign);
        outState.putString("extra_gid", groupId);
        outState.putString("extra_userId", userId);
        outState.putParcelable("extra_wrapper", wrapper);
        outState.putParcelable("extra_model", model);
        outState.putBoolean("extra_showmenu", showMenu);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
