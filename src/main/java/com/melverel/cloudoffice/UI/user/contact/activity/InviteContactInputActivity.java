package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.GroupChoiceForInviteActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.InviteLocalContactActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.Contact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.event.SyncEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MaterialRippleThemeButton;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;

import de.greenrobot.event.EventBus;

/**
 * Screen for typing a mobile number and optional name, then handing a single placeholder contact
 * to the group-choice invite screen.
 */
public class InviteContactInputActivity extends ContactBaseActivity {

    @BindView(R.id.mobile_input)
    MultiInputSizeEditText mMobileEt;
    @BindView(R.id.name_input)
    MultiInputSizeEditText mNameEt;
    @BindView(R.id.next_btn)
    MaterialRippleThemeButton mNextBtn;
    @BindView(R.id.btnOpenContacts)
    ImageButton mOpenContacts;

    private String gid;

    @Override
    protected boolean shouldCreateSession() {
        return false;
    }

    @Override
    protected ContactCallbackView createDataLoader() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aca;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62829);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // An empty or missing group id falls back to the current user's code, so gid is never
        // empty past this point.
        gid = getIntent().getStringExtra("contact_or_group_gid");
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        String mobile = getIntent().getStringExtra("mobile");
        mMobileEt.setText(mobile);
        // Moves the cursor to the end of the text, so the prefilled number can be edited
        // from there.
        mMobileEt.setSelection(mMobileEt.length());
        mOpenContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(62783);
                openLocalContacts();
                MethodBeat.o(62783);
            }
        });
        // Next starts disabled and is re-enabled only by the name watcher, so a prefilled mobile
        // alone never enables it.
        setNextButtonEnabled(false);
        mNameEt.setTextWatcher((s, start, before, count) -> {
            onNameTextChanged(s, start, before, count);
        });
        mMobileEt.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            onMobileFocusChanged(v, hasFocus);
        });
        mNameEt.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            onNameFocusChanged(v, hasFocus);
        });
        MethodBeat.o(62829);
    }

    private void onNameTextChanged(CharSequence s, int start, int before, int count) {
        MethodBeat.i(62839);
        // A name made only of whitespace counts as empty, so "   " keeps Next disabled.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.toString().trim())) {
            setNextButtonEnabled(false);
        } else {
            setNextButtonEnabled(true);
        }
        MethodBeat.o(62839);
    }

    private void onMobileFocusChanged(View v, boolean hasFocus) {
        MethodBeat.i(62838);
        mMobileEt.setClearIconVisible(hasFocus);
        MethodBeat.o(62838);
    }

    private void onNameFocusChanged(View v, boolean hasFocus) {
        MethodBeat.i(62837);
        mNameEt.setClearIconVisible(hasFocus);
        MethodBeat.o(62837);
    }

    private void openLocalContacts() {
        MethodBeat.i(62830);
        InviteLocalContactActivity.InviteLocalContactBuilder builder = new InviteLocalContactActivity.InviteLocalContactBuilder(this);
        builder.setGid(gid);
        builder.setTargetClass(InviteLocalContactActivity.class);
        builder.go();
        MethodBeat.o(62830);
    }

    private void setNextButtonEnabled(boolean enabled) {
        MethodBeat.i(62831);
        // Guards against a call after the views have been unbound, when the button field is null.
        if (mNextBtn == null) {
            MethodBeat.o(62831);
            return;
        }
        if (enabled) {
            mNextBtn.setEnabled(true);
            mNextBtn.applyTheme();
        } else {
            mNextBtn.setEnabled(false);
            // Disabling also repaints the background, because the disabled state alone is not
            // relied on to change its look.
            mNextBtn.setBackground(ContextCompat.getColor(this, R.color.l2));
        }
        MethodBeat.o(62831);
    }

    @OnClick(R.id.next_btn)
    public void onNext() {
        MethodBeat.i(62832);
        String mobile = mMobileEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showResString(this, R.string.am8, new Object[0]);
            MethodBeat.o(62832);
            return;
        }
        if (!FileUtils.isValidFileName(mobile)) {
            ToastUtils.showResString(this, R.string.am9, new Object[0]);
            MethodBeat.o(62832);
            return;
        }
        // Strips hyphens, pipes and whitespace, so "138-0013 8000" becomes "13800138000". The
        // pattern's "|" sits inside a character class, so it matches a literal pipe.
        String targetMobile = mobile.replaceAll("[-|\\s]*", "");
        ContactSelection contactSelection = new ContactSelection();
        Contact contact = new Contact();
        contact.mobile = targetMobile;
        String name = mNameEt.getText().toString();
        // The name is optional; when it is absent, contact.name is left unset instead of becoming
        // "".
        if (!TextUtils.isEmpty(name)) {
            contact.name = name.trim();
        }
        // The id "-1" marks a contact typed in here rather than one loaded from the contact list.
        contact.id = "-1";
        contactSelection.select(contact);

        AbsGroupChoiceActivity.GroupChoiceBuilder builder = new AbsGroupChoiceActivity.GroupChoiceBuilder(InviteContactInputActivity.this);
        builder.setGid(gid);
        builder.setChoiceData(contactSelection);
        builder.setChoiceMode(16);
        builder.setChoiceSign(null);
        builder.setFilterNotGroup(false);
        builder.setTargetClass(GroupChoiceForInviteActivity.class);
        builder.start();
        MethodBeat.o(62832);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(62833);
        // Registration in onCreate is paired with unregistration here, so the bus holds no
        // reference to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(62833);
    }

    /**
     * Any sync or cache-clear event closes this screen.
     */
    public void onEventMainThread(SyncEvent event) {
        MethodBeat.i(62834);
        if (event != null) {
            finish();
        }
        MethodBeat.o(62834);
    }

    public void onEventMainThread(ContactCacheClearEvent event) {
        MethodBeat.i(62835);
        if (event != null) {
            finish();
        }
        MethodBeat.o(62835);
    }

    protected boolean isNavigationHidden() {
        return false;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bgq;
    }

    public static void start(Context context, String gid, String mobile) {
        MethodBeat.i(62836);
        Intent intent = new Intent(context, InviteContactInputActivity.class);
        intent.putExtra("contact_or_group_gid", gid);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
        MethodBeat.o(62836);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
