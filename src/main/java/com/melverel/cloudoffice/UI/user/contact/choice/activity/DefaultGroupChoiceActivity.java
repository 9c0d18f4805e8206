package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPositionEvent;
import com.melverel.cloudoffice.UI.user.contact.event.KeywordEvent;
import com.melverel.cloudoffice.UI.user.contact.event.OrganizationEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * 群组选择
 */

public class DefaultGroupChoiceActivity extends AbsGroupChoiceActivity {

    /**
     * Defaults match those used by readIntent and GroupChoiceBuilder, so a missing extra behaves
     * as if the builder setter was never called.
     */
    private boolean allowNotSelect;
    private boolean mainGroup = true;
    private boolean allowNotEnable = true;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(64063);
        super.parseIntent(intent);
        allowNotSelect = intent.getBooleanExtra("if_allow_not_select", false);
        mainGroup = intent.getBooleanExtra("set_main_group", true);
        allowNotEnable = intent.getBooleanExtra("if_allow_not_enable", true);
        MethodBeat.o(64063);
    }

    @Override
    protected int getTitleResId() {
        return R.string.aoc;
    }

    @Override
    public void onItemAction(boolean isAdd, ContactItem cloudGroup, String choiceSign, int choiceMode) {
        MethodBeat.i(64064);
        // Delivery uses this activity's own choiceSign and choiceMode, not the values passed in.
        ContactSelection.deliverGroup(cloudGroup, this.choiceSign, this.choiceMode);
        finish();
        MethodBeat.o(64064);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(64065);
        getMenuInflater().inflate(R.menu.al, menu);
        boolean creat = super.onCreateOptionsMenu(menu);
        MethodBeat.o(64065);
        return creat;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(64066);
        MenuItem okMenu = menu.findItem(R.id.ok);
        MenuItem searchMenu = menu.findItem(R.id.search);
        int mode = getChoiceMode();
        // Ok shows in modes 32 and 160, and search only in 160, the only mode in which
        // openMemberPicker does anything.
        okMenu.setVisible(mode == 32 || mode == 160);
        searchMenu.setVisible(mode == 160);
        // When allowNotEnable is false, ok tracks the selection and is enabled only with at least
        // one choice. OrganizationEvent invalidates the menu so this check runs again.
        if (!allowNotEnable) {
            ContactSelection viewerData = getChoiceViewerData();
            if (viewerData != null && viewerData.getChoices() != null && viewerData.getChoices().size() > 0) {
                okMenu.setEnabled(true);
            } else {
                okMenu.setEnabled(false);
            }
        }
        boolean prepare = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(64066);
        return prepare;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(64067);
        switch (item.getItemId()) {
            case R.id.ok:
                confirmSelection();
                break;
            case R.id.search:
                openMemberPicker();
                break;
        }
        boolean selected = super.onOptionsItemSelected(item);
        MethodBeat.o(64067);
        return selected;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(64068);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(64068);
    }

    protected void confirmSelection() {
        MethodBeat.i(64069);
        // The network is checked before anything is delivered. Without it a toast shows and the
        // screen stays open.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(64069);
            return;
        }

        final ContactSelection viewerData = getChoiceViewerData();
        if (allowNotSelect) {
            // allowNotSelect delivers whatever is selected, even an empty selection.
            viewerData.deliver(choiceSign, choiceMode);
            finish();
        } else if (viewerData != null && viewerData.getChoices() != null && viewerData.getChoices().size() > 0) {
            // With mainGroup in mode 32 and more than one group chosen, the user picks which group
            // goes first before delivery.
            if (mainGroup && getChoiceMode() == 32 && viewerData.getChoices().size() > 1) {
                showGroupPicker(viewerData);
            } else {
                viewerData.deliver(choiceSign, choiceMode);
                finish();
            }
        } else {
            // An empty selection without allowNotSelect only shows a toast and stays open.
            ToastUtils.show(this, getString(R.string.anq));
        }
        MethodBeat.o(64069);
    }

    private void showGroupPicker(ContactSelection viewerData) {
        MethodBeat.i(64070);
        if (viewerData == null) {
            MethodBeat.o(64070);
            return;
        }
        // moveSelectedToFront reorders this same list object in place before delivering.
        final List choices = viewerData.getChoices();
        if (choices == null) {
            MethodBeat.o(64070);
            return;
        }
        // Names keep list order, so choices[i] appears at dialog position i + 1, below the header.
        String[] groupNames = new String[choices.size()];
        for (int i = 0; i < choices.size(); i++) {
            groupNames[i] = ((ContactChoice2) choices.get(i)).getChoiceName();
        }

        final AlertDialog dialog = new MessageDialogs.ListDialogBuilder(this)
                .setTitleRes(R.string.aog)
                .setItems(groupNames, (d, item) -> moveSelectedToFront(choices, viewerData, d, item))
                .buildListDialog();

        // The header takes list position 0, which shifts every item's index by one.
        TextView headerView = new TextView(this);
        headerView.setText(getString(R.string.aoh));
        headerView.setTextSize(14);
        headerView.setClickable(false);
        headerView.setPadding(getHeaderPadding(dialog.getContext()), 0, 0, 0);
        headerView.setTextColor(ContextCompat.getColor(this, R.color.n1));
        headerView.setOnClickListener((view) -> DefaultGroupChoiceActivity.onHeaderClick(view));
        dialog.getListView().addHeaderView(headerView, /*内容*/ null, /*可点击*/ true);
        dialog.getListView().setHeaderDividersEnabled(true);
        // With more than five names, the height is capped on every layout pass.
        if (groupNames.length > 5) {
            dialog.getListView().addOnLayoutChangeListener((view, i, i1, i2, i3, i4, i5, i6, i7) -> resizeDialog(dialog, view, i, i1, i2, i3, i4, i5, i6, i7));
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(64070);
    }

    private void moveSelectedToFront(List choices, ContactSelection viewerData, DialogInterface d, int item) {
        MethodBeat.i(64078);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(64078);
            return;
        }
        // position 0 is the list header
        int v = item - 1;
        // Tapping the header gives v = -1, which does nothing. Tapping the third name gives item
        // 3, v 2, and choices[2] moves to the front.
        if (v >= 0 && choices.size() >= v) {
            ContactChoice2 defaultApplication = (ContactChoice2) choices.remove(v);
            // The chosen group goes to index 0, and the others keep their relative order.
            choices.add(0, defaultApplication);
            viewerData.deliver(choiceSign, choiceMode);
            finish();
        }
        MethodBeat.o(64078);
    }

    private void resizeDialog(AlertDialog dialog, View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        MethodBeat.i(64077);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The height is 14sp in pixels times 3 times 8.8. At scale 2 that is 28 × 3 × 8.8, about
        // 739 px.
        params.height = (int) (DensityUtil.sp2px(this, 14) * 3 * 8.8f);
        dialog.getWindow().setAttributes(params);
        MethodBeat.o(64077);
    }

    public int getHeaderPadding(Context context) {
        MethodBeat.i(64071);
        // 25dp is the fallback if the theme lookup throws or finds nothing. A thrown exception is
        // printed and the fallback kept.
        float padding = DisplayUtil.dp2px(context, 25);
        try {
            TypedArray layout = context.obtainStyledAttributes(null, AttrGroups.StyleableAttrs.AlertDialog,
                    R.attr.b9, 0);
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.listPreferredItemPaddingLeft, value, true);
            int resId = value.resourceId;
            padding = layout.getDimension(resId, padding);
            layout.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Truncated to whole pixels.
        int paddingIntPx = (int) padding;
        MethodBeat.o(64071);
        return paddingIntPx;
    }

    protected void openMemberPicker() {
        MethodBeat.i(64072);
        int mode = getChoiceMode();
        if (mode == 160) {
            CloudContactHelper.startFilteredChoice(this, getTitleText(), choiceSign, getChoiceViewerData());
        }
        MethodBeat.o(64072);
    }

    public void onEventMainThread(ContactPositionEvent event) {
        MethodBeat.i(64073);
        if (event == null || event.label == null || !event.label.equals(choiceSign)) {
            MethodBeat.o(64073);
            return;
        }

        ContactSelection.deliverContact(event.contact, event.label, event.position);
        finish();
        MethodBeat.o(64073);

    }

    public void onEventMainThread(KeywordEvent event) {
        MethodBeat.i(64074);
        // A matching keyword takes the same path as ok, including the network check and the
        // main-group dialog.
        if (event == null || event.keyword == null || !event.keyword.equals(choiceSign)) {
            MethodBeat.o(64074);
            return;
        }

        confirmSelection();
        MethodBeat.o(64074);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(64075);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(64075);
    }

    public void onEventMainThread(OrganizationEvent event) {
        MethodBeat.i(64076);
        if (event == null || event.organization == null) {
            MethodBeat.o(64076);
            return;
        }

        // The menu is rebuilt only when the ok state depends on the selection.
        if (!allowNotEnable)
            invalidateOptionsMenu();
        MethodBeat.o(64076);

    }

    private static void onHeaderClick(View view) {

    }

    /**
     * Writes the three flags under the extra keys that readIntent reads, so the keys in both
     * places must stay in step.
     */
    public static class GroupChoiceBuilder extends AbsGroupChoiceActivity.GroupChoiceBuilder {
        private boolean allowNotSelect;
        private boolean mainGroup = true;
        private boolean allowNotEnable = true;

        public GroupChoiceBuilder(Context context) {
            super(context);
        }

        public GroupChoiceBuilder setAllowNotSelect(boolean allowNotSelect) {
            this.allowNotSelect = allowNotSelect;
            return this;
        }

        public GroupChoiceBuilder setAllowNotEnable(boolean allowNotEnable) {
            this.allowNotEnable = allowNotEnable;
            return this;
        }

        public GroupChoiceBuilder setMainGroup(boolean mainGroup) {
            this.mainGroup = mainGroup;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(64108);
            super.fillIntent(intent);
            intent.putExtra("if_allow_not_select", allowNotSelect);
            intent.putExtra("set_main_group", mainGroup);
            intent.putExtra("if_allow_not_enable", allowNotEnable);
            MethodBeat.o(64108);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        MethodBeat.at(this, hasFocus);
    }
}
