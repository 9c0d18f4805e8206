package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceOperations;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.View.LoadDialog;

import java.util.List;

/**
 * Base for contact screens. It reads the shared launch extras, may create a ChoiceOperations
 * presenter, and wires the toolbar close button. It then calls onInitView and onInitData.
 */
public abstract class ContactBaseActivity extends ContactBaseUiActivity {
    protected String gid;
    protected LoadDialog loadDialog;
    protected LoadDialog progressDialog;
    protected boolean showCallChat = true;
    protected boolean showMore = false;
    protected boolean gotoInfo = true;
    private View toolbarCloseView;
    private View titleDividerView;
    protected int toolbarTitleRes = 0;
    protected ChoiceOperations presenter;

    /**
     * The keys and defaults match ContactBaseBuilder.fillIntent: show_call_chat and goto_info
     * default to true, show_more to false and the title to 0.
     */
    protected void parseIntent(Intent intent) {
        if (null != intent) {
            gid = intent.getStringExtra("contact_gid");
            showCallChat = intent.getBooleanExtra("show_call_chat", true);
            showMore = intent.getBooleanExtra("show_more", false);
            gotoInfo = intent.getBooleanExtra("goto_info", true);
            toolbarTitleRes = intent.getIntExtra("contact_tool_bar_title", 0);
        }
        // This also covers a null intent, because the fallback runs whenever no gid was read.
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentGid();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first so that subclasses already see gid and the flags in
        // createDataLoader, onInitView and onInitData.
        parseIntent(getIntent());
        if (shouldCreateSession()) {
            presenter = ContactPresenterFactory.create(createDataLoader());
            presenter.clear();
        }
        // The toolbar and its close and divider children may be absent. The fields then stay null,
        // and setToolbarVisible ignores them.
        if (null != toolbar) {
            toolbarCloseView = toolbar.findViewById(R.id.toolbar_close);
            titleDividerView = toolbar.findViewById(R.id.title_divider);
            if (null != toolbarCloseView) {
                toolbarCloseView.setOnClickListener(this::handleToolbarClick);
            }
        }
        // 0 means no title extra was passed, and the current title is left unchanged.
        if (0 != toolbarTitleRes) {
            setTitle(toolbarTitleRes);
        }
        // The hooks run last, after the presenter and the toolbar are ready.
        onInitView(savedInstanceState);
        onInitData(savedInstanceState);
    }

    /**
     * Always passes the close view, not the view reported by the click.
     */
    private void handleToolbarClick(View view) {
        onCloseClick(toolbarCloseView);
    }

    protected void onInitView(Bundle savedInstanceState) {
    }

    protected void onInitData(Bundle savedInstanceState) {
    }

    public void onCloseClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null when shouldCreateSession returned false.
        if (null != presenter) {
            presenter.refresh();
        }
    }


    @Override
    public void onToolbarClick() {
        ListView lsv = getFragmentListView();
        if (null != lsv) {
            ListScrollHelper.scrollListToPosition(lsv, 0);
        }
    }

    public void setToolbarVisible(boolean visible) {
        if (null != toolbarCloseView) {
            toolbarCloseView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (null != titleDividerView) {
            titleDividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the list of the first BaseFragment found, or null when there is none; later
     * BaseFragments are never checked. getListView itself may also return null.
     */
    protected ListView getFragmentListView() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null != fragments) {
            for (Fragment fragment : fragments) {
                if (null != fragment && fragment instanceof BaseFragment) {
                    return ((BaseFragment) fragment).getListView();
                }
            }
        }
        return null;
    }

    /**
     * loadDialog is created lazily and reused, so it keeps any cancel settings from an earlier
     * showLoadingDialog call.
     */
    protected void showLoadingMessage(String msg) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.setMessage(msg);
        loadDialog.show();
    }

    protected void showLoadingDialog(String message, boolean cancelable, boolean canceledOnTouchOutside) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.setCancelable(cancelable);
        loadDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        loadDialog.setMessage(message);
        loadDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    protected void dismissLoadingDialog() {
        if (null != loadDialog && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * progressDialog is separate from loadDialog, so the two indicators are shown and dismissed
     * independently. Repeated calls do not show it twice.
     */
    @Override
    protected void showLoadingIndicator() {
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    protected void hideLoadingIndicator() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Checked once in onCreate. When it returns false, createDataLoader is not called there and
     * presenter stays null.
     */
    /**
     * Back first closes a sub list the screen opened on its fragment back stack; true when it did.
     */
    protected boolean handleBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    protected abstract boolean shouldCreateSession();

    protected abstract ContactCallbackView createDataLoader();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Builds the launch intent for a ContactBaseActivity subclass. setTargetClass must be called
     * before start, and a titleRes of 0 means no title.
     */
    public static class ContactBaseBuilder {


        private String gid;
        private int titleRes;
        private boolean showCallChat = true;
        private boolean showMore = false;
        private boolean gotoInfo = true;
        private Class targetClass;
        private Context context;

        public ContactBaseBuilder(Context context) {
            this.context = context;
        }

        public ContactBaseBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public ContactBaseBuilder setTitleRes(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public ContactBaseBuilder setShowCallChat(boolean showCallChat) {
            this.showCallChat = showCallChat;
            return this;
        }

        public ContactBaseBuilder setShowMore(boolean showMore) {
            this.showMore = showMore;
            return this;
        }

        public ContactBaseBuilder setGotoInfo(boolean gotoInfo) {
            this.gotoInfo = gotoInfo;
            return this;
        }

        public <T extends ContactBaseActivity> ContactBaseBuilder setTargetClass(Class<T> cls) {
            targetClass = cls;
            return this;
        }

        protected Intent buildIntent() {
            MethodBeat.i(62755);
            Intent intent = new Intent(context, targetClass);
            fillIntent(intent);
            MethodBeat.o(62755);
            return intent;
        }

        protected void fillIntent(Intent intent) {
            MethodBeat.i(62756);
            intent.putExtra("contact_gid", gid);
            intent.putExtra("show_call_chat", showCallChat);
            intent.putExtra("show_more", showMore);
            intent.putExtra("goto_info", gotoInfo);
            intent.putExtra("contact_tool_bar_title", titleRes);
            MethodBeat.o(62756);
        }

        /**
         * final, so subclasses change the intent only through buildIntent and fillIntent. It
         * requires a non-null context and adds no task flags.
         */
        public final void start() {
            MethodBeat.i(62757);
            Intent intent = buildIntent();
            context.startActivity(intent);
            MethodBeat.o(62757);
        }
    }

}
