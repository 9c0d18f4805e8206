package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.CommonGroupListActivity;

public class ContactCommonGroupFragment extends BaseFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.count_tv)
    TextView countTv;

    private String groupId;
    private String contactId;
    private int status;

    @Override
    public int getLayoutId() {
        return R.layout.a_c;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65479);
        super.onActivityCreated(savedInstanceState);

        MethodBeat.o(65479);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(65480);
        super.onSaveInstanceState(outState);
        MethodBeat.o(65480);
    }

    /**
     * The click opens the group list using the values stored by the last updateSummary call.
     * Before any call they are null, null and 0.
     */
    @OnClick(R.id.root)
    public void onClick() {
        MethodBeat.i(65481);
        new CommonGroupListActivity.CommonGroupListBuilder(getActivity())
                .setFolderId(groupId)
                .setGroupId(contactId)
                .setGender(status)
                .start(CommonGroupListActivity.class);
        MethodBeat.o(65481);
    }

    /**
     * 更新摘要
     */
    public void updateSummary(int status, int countNum, String contactId, String groupId) {

        MethodBeat.i(65482);
        String title = getString(R.string.alq);
        // Status -1 uses the literal "Ta" and 0 and 1 use their own strings. Any other value keeps
        // the default, which is the same string as status 1.
        switch (status) {
            case -1:
                title = "Ta";
                break;
            case 0:
                title = getString(R.string.alp);
                break;
            case 1:
                title = getString(R.string.alq);
                break;
        }
        titleTv.setText(getString(R.string.d4n, title));
        // The count is joined directly with the unit character. For example, 5 becomes "5个".
        countTv.setText(countNum + "个");
        // The ids and status are stored only after the text views are updated, for use by onClick.
        this.groupId = groupId;
        this.contactId = contactId;
        this.status = status;
        MethodBeat.o(65482);
    }
}
