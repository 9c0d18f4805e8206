package com.melverel.cloudoffice.UI.File.activity.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.v2.RenameSelectorAdapter;
import com.melverel.cloudoffice.UI.File.callback.RenameRule;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;

import java.util.ArrayList;

/**
 * 重命名通用选择器，多个调用入口
 *
 */
public class FileRenameSelectorActivity extends BaseUserActivity {

    String title;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private RenameSelectorAdapter adapter;
    private ArrayList<RenameSelectorAdapter.RenameOption> options;
    private String selectedValue;


    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(47902);
        title = intent.getStringExtra("title");
        // The options list and selected value come only from the intent. launch() is the expected
        // entry point, and title must not be null because onOptionSelected compares it.
        options = intent.getParcelableArrayListExtra("list");
        selectedValue = intent.getStringExtra("selected");
        MethodBeat.o(47902);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e_;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void initViews() {
        MethodBeat.i(47903);
        setTitle(title);
        MethodBeat.o(47903);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(47904);
        adapter = new RenameSelectorAdapter(this, options, selectedValue);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        MethodBeat.o(47904);
    }

    @Override
    protected void initListeners() {
        MethodBeat.i(47905);
        adapter.setListener(this::onOptionSelected);
        MethodBeat.o(47905);
    }

    private void onOptionSelected(int position) {
        MethodBeat.i(47913);
        Intent intent = new Intent();
        // The result is built according to which selector opened this screen, identified by its
        // title. For rule types, the label comes from RenameRule.ruleNames at the tapped position,
        // so that array must keep the same order as the eleven entries in startRuleTypeSelector.
        if (title.equals(getString(R.string.cku))) {
            intent.putExtra("rule_type", new RenameSelectorAdapter.RenameOption(RenameRule.ruleNames[position], position));
        } else if (title.equals(getString(R.string.ckz))) {
            intent.putExtra("rule_type", new RenameSelectorAdapter.RenameOption(position == 0 ?
                    getString(R.string.ck7) : getString(R.string.ck9), options.get(position).getType()));
        } else {
            // Any other selector returns the tapped option unchanged.
            intent.putExtra("rule_type", options.get(position));
        }
        setResult(RESULT_OK, intent);
        finish();
        MethodBeat.o(47913);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    public static void launch(Activity context, String title,
                              ArrayList<RenameSelectorAdapter.RenameOption> list,
                              String selected, int requestCode) {
        MethodBeat.i(47906);
        Intent intent = new Intent(context, FileRenameSelectorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("list", list);
        intent.putExtra("selected", selected);
        context.startActivityForResult(intent, requestCode);
        MethodBeat.o(47906);
    }


    public static void startWithEmptyTitle(Activity context, int requestCode) {
        MethodBeat.i(47907);
        // An empty selected value means no rule type is preselected.
        startRuleTypeSelector(context, "", requestCode);
        MethodBeat.o(47907);
    }

    /**
     * 规则类型选择器
     */
    public static void startRuleTypeSelector(Activity context, String selected, int requestCode) {
        MethodBeat.i(47908);
        ArrayList<RenameSelectorAdapter.RenameOption> list = new ArrayList<>();
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.ck2), 0));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cjs), 1));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.ciw), 2));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cig), 3));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cjb), 4));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.ck4), 5));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.clb), 6));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cj9), 7));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.ciq), 8));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cii), 9));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cjt), 10));
        launch(context, context.getString(R.string.cku), list, selected, requestCode);
        MethodBeat.o(47908);
    }

    public static void startBinaryModeSelector(Activity context, String selected, int requestCode) {
        MethodBeat.i(47909);
        ArrayList<RenameSelectorAdapter.RenameOption> list = new ArrayList<>();
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cke), 0));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.ckc), 1));
        launch(context, context.getString(R.string.ckx), list, selected, requestCode);
        MethodBeat.o(47909);
    }

    public static void startOrderSelector(Activity context, String selected, int requestCode) {
        MethodBeat.i(47910);
        ArrayList<RenameSelectorAdapter.RenameOption> list = new ArrayList<>();
        // Types are listed as 1 then 0. See the order branch in onOptionSelected.
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.ck8), 1));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.ck_), 0));
        launch(context, context.getString(R.string.ckz), list, selected, requestCode);
        MethodBeat.o(47910);
    }

    public static void startOptionalItemsSelector(Activity context, String selected, boolean isReplace, int requestCode) {
        MethodBeat.i(47911);
        ArrayList<RenameSelectorAdapter.RenameOption> list = new ArrayList<>();
        // In replace mode the list gains type 0 at the front and type 5 at the end. Positions then
        // differ from types, so callers should read the returned type, not the index.
        if (isReplace) {
            list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cld), 0));
        }
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cj_), 1));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.ciy), 2));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cl3), 3));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cla), 4));
        if (isReplace) {
            list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cki), 5));
        }
        launch(context, context.getString(R.string.ckw), list, selected, requestCode);
        MethodBeat.o(47911);
    }

    public static void startThreeOptionSelector(Activity context, String selected, int requestCode) {
        MethodBeat.i(47912);
        ArrayList<RenameSelectorAdapter.RenameOption> list = new ArrayList<>();
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cjp), 0));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cjq), 1));
        list.add(new RenameSelectorAdapter.RenameOption(context.getString(R.string.cjz), 2));
        launch(context, context.getString(R.string.cjo), list, selected, requestCode);
        MethodBeat.o(47912);
    }
}
