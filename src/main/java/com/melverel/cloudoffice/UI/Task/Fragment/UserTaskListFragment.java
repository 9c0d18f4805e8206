package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Activity.UserTaskListActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskTagAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;

public class UserTaskListFragment extends TaskTagFragment {

    public static UserTaskListFragment newInstance(String gid,String mSearchid) {
        MethodBeat.i(81765);
        UserTaskListFragment fragment = new UserTaskListFragment();
        fragment.mGroupId = gid;
        fragment.mSearchUid=mSearchid;
        MethodBeat.o(81765);
        return fragment;
    }

    View headerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(81766);
        super.onActivityCreated(savedInstanceState);
        // Inflated without a parent; it is only added to the list once the summary text is
        // non-empty.
        headerView= View.inflate(getActivity(), R.layout.yj,null);
        MethodBeat.o(81766);
    }

    @Override
    public TaskTagAdapter createAdapter() {
        MethodBeat.i(81767);
        TaskTagAdapter adapter=new TaskTagAdapter(getActivity(),true,mGroupId,mSearchUid);
        MethodBeat.o(81767);
        return adapter;
    }

    @Override
    public void showOperation(TaskListModel taskListModel) {
        MethodBeat.i(81768);
        super.showOperation(taskListModel);
        // The summary header is only used when the fragment is hosted by UserTaskListActivity.
        if (getActivity() instanceof UserTaskListActivity) {
            if (taskListModel != null) {
                StringBuilder stringBuffer=new StringBuilder();
                if (taskListModel.todoCount>0) {
                    stringBuffer.append("待办").append(taskListModel.todoCount).append("个");
                }
                if (taskListModel.finishCount>0) {
                    if (stringBuffer.length()>0) {
                        stringBuffer.append("，");
                    }
                    stringBuffer.append("结束").append(taskListModel.finishCount).append("个");
                }
                if (taskListModel.createCount>0) {
                    if (stringBuffer.length()>0) {
                        stringBuffer.append("，");
                    }
                    stringBuffer.append("发起").append(taskListModel.createCount).append("个");
                }
                if (TextUtils.isEmpty(stringBuffer) ) {
                    mListView.removeHeaderView(headerView);
                }else {
                    // Adds the header only if the list has none yet, so repeated calls do not
                    // stack it. This assumes no other header is present.
                    if (mListView.getHeaderViewsCount()<=0) {
                        headerView.setVisibility(View.VISIBLE);
                        mListView.addHeaderView(headerView,null,false);
                    }
                    ((TextView)headerView).setText(stringBuffer);
                }
            }
        }
        MethodBeat.o(81768);
    }
}
