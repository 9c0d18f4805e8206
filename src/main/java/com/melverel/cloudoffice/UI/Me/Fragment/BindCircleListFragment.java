package com.melverel.cloudoffice.UI.Me.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.CompanyAdapter2;
import com.melverel.cloudoffice.UI.Me.entity.QuestionListModel;
import com.melverel.cloudoffice.UI.Me.presenter.ProfileEditPresenter;
import com.melverel.cloudoffice.UI.Me.view2.SettingsView;
import com.melverel.cloudoffice.UI.circle.activity.CircleCreateAcitivity;
import com.melverel.cloudoffice.UI.circle.activity.CircleInfoDetailsActivity;
import com.melverel.cloudoffice.UI.circle.event.SwitchEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class BindCircleListFragment extends BaseFragment implements SettingsView {

    @BindView(R.id.bind_circle_list)
    ListView bind_circle_list;
    @BindView(R.id.btnCreate)
    Button btnCreate;
    @BindView(R.id.emptyView)
    View emptyView;

    private CompanyAdapter2 adapter;
    private ProfileEditPresenter presenter;
    /**
     * Stays -1 until showCircles supplies the free id; creating a circle before loading finishes
     * passes -1.
     */
    private int groupId = -1;
    private int selectedType = -1;
    private int selectedId;

    private View loadingView;

    public static BindCircleListFragment newInstance(){
        return new BindCircleListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.iu;
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new ProfileEditPresenter(this);
        presenter.loadProfile();
        adapter = new CompanyAdapter2(getActivityContext());
        adapter.setListener(new CompanyAdapter2.OnOptionClickListener() {
            @Override
            public void onOptionClick(int type, int id) {
                selectedType = type;
                selectedId = id;
                presenter.requestUpdateBinding(type, id);
            }
        });
        bind_circle_list.setAdapter(adapter);
        // Looked up after loadProfile, so loading callbacks must not arrive before this line.
        loadingView = getView().findViewById(R.id.loading_view);
        btnCreate.setOnClickListener(view -> onCreateClicked(view));
    }

    private void onCreateClicked(View view) {
        CircleCreateAcitivity.start(getContext(), groupId);
    }

    @Override
    public void showQuestions(QuestionListModel questionListModel, int mode) {
        groupId = questionListModel.getFreeQid();
        adapter.setSelectedIndex(mode);
        adapter.replaceItems(questionListModel.getList());
        // Mode 0 selects title y5, and any other mode selects x1.
        getActivity().setTitle(getString(mode == 0 ? R.string.y5 : R.string.x1));
        // The empty view shows only when the replaced list has no items.
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCircleCreated(int cid) {
        // A newly created circle is always opened as type 1 with its new id.
        selectedType = 1;
        selectedId = cid;
        CircleInfoDetailsActivity.startWithGid(getContext(), String.valueOf(selectedId), selectedType, true);
        EventBusUtil.post(new SwitchEvent());
        // The host activity closes after the detail screen opens and SwitchEvent is posted.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so late results do not reach this destroyed fragment.
        presenter.detach();
    }
}
