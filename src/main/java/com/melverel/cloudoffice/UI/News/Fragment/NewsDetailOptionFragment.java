package com.melverel.cloudoffice.UI.News.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;

/**
 * Option sheet for a news detail; every option click goes to the hosting activity through
 * OptionClickListener.
 */
public class NewsDetailOptionFragment extends BaseFragment {

    public interface OptionClickListener {
        void onOptionClick(View v);
    }

    @BindView(R.id.action_share_to_group_circle)
    TextView shareGroupTv;
    @BindView(R.id.action_delete)
    TextView deleteTv;
    @BindView(R.id.action_favorite)
    TextView favTv;
    @BindView(R.id.action_sort_reply)
    TextView sortTv;

    private boolean favorite;
    private boolean canDelete;
    private boolean reverse;
    private int commentCount;
    private OptionClickListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(72674);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments all flags stay false and commentCount stays 0, so sort is hidden
            // and delete is invisible.
            favorite = bundle.getBoolean("isFav");
            reverse = bundle.getBoolean("isReverse");
            commentCount = bundle.getInt("mCommentCount");
            canDelete = bundle.getBoolean("canDelete");
        }
        MethodBeat.o(72674);
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(72675);
        super.onAttach(activity);
        // If the activity does not implement the listener, clicks are silently ignored.
        if (activity instanceof OptionClickListener) {
            listener = (OptionClickListener) activity;
        }
        MethodBeat.o(72675);
    }

    @OnClick({R.id.action_share_to, R.id.action_share_to_circle, R.id.action_sort_reply, R.id.action_delete, R.id.action_share_to_group_circle, R.id.action_favorite, R.id.action_copy, R.id.cancel, R.id.root_layout})
    public void OnViewClick(View v) {
        MethodBeat.i(72676);
        if (null != listener) {
            listener.onOptionClick(v);
        }

        MethodBeat.o(72676);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(72677);
        super.onViewCreated(view, savedInstanceState);
        favTv.setText(favorite ? R.string.a6n : R.string.cz4);
        sortTv.setText(reverse ? R.string.d0g : R.string.d0f);

        // Sorting replies needs at least two comments; with 0 or 1 the sort item is hidden and its
        // icon kept as an invisible spacer.
        if (commentCount > 1) {
            sortTv.setVisibility(View.VISIBLE);
        } else {
            sortTv.setVisibility(View.GONE);
            view.findViewById(R.id.icon_fake).setVisibility(View.INVISIBLE);
        }
        // INVISIBLE rather than GONE keeps the delete slot's space so the layout does not shift.
        deleteTv.setVisibility(canDelete ? View.VISIBLE : View.INVISIBLE);
        // sharing to another group only makes sense with more than one group
        boolean isServiceCompany = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size() > 1;
        shareGroupTv.setVisibility(isServiceCompany ? View.VISIBLE : View.INVISIBLE);
        MethodBeat.o(72677);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(72678);
        super.onActivityCreated(savedInstanceState);

        MethodBeat.o(72678);
    }

    @Override
    public int getLayoutId() {
        return R.layout.alq;
    }
}
