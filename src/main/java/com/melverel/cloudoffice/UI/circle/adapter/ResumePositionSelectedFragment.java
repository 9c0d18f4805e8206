package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;
import com.melverel.cloudoffice.UI.circle.model.ColoredLabel;
import com.melverel.cloudoffice.UI.circle.utils.JobCache;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.TagGroup;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Shows the positions already chosen plus tags for recently used positions; tapping a recent tag
 * reports the matching position to the host activity.
 */
public class ResumePositionSelectedFragment extends BaseFragment {
    @BindView(R.id.tag_tv)
    TextView tag_tv;
    String qid;
    private ArrayList<JobPosition> defaultPositions;
    private ArrayList<JobPosition> recentPositions;

    @BindView(R.id.addTagView)
    TagGroup addTagView;

    private ResumePositionSelectedAdapter adapter;
    ResumePositionSelectedAdapter.OnPositionSelectedListener callback;

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(86616);
        super.onAttach(context);
        // The callback is only set when the host activity implements the listener; otherwise tag
        // taps are ignored.
        if (context instanceof ResumePositionSelectedAdapter.OnPositionSelectedListener) {
            callback = (ResumePositionSelectedAdapter.OnPositionSelectedListener) context;
        }
        MethodBeat.o(86616);
    }

    public static ResumePositionSelectedFragment newInstance(ArrayList<JobPosition> positions) {

        MethodBeat.i(86617);
        Bundle args = new Bundle();
        // Only the default list goes into the arguments, so "qid" read later from the arguments is
        // always null for fragments made here.
        args.putParcelableArrayList("resume_default", positions);

        ResumePositionSelectedFragment fragment = new ResumePositionSelectedFragment();
        fragment.setArguments(args);
        MethodBeat.o(86617);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qe;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(86618);
        super.onActivityCreated(savedInstanceState);

        // After recreation, state comes from the saved bundle instead of the arguments;
        // onSaveInstanceState writes only "resume_default", so qid is null on that path.
        if (savedInstanceState == null) {
            defaultPositions = getArguments().getParcelableArrayList("resume_default");
            qid = getArguments().getString("qid");
        } else {
            defaultPositions = savedInstanceState.getParcelableArrayList("resume_default");
            qid = savedInstanceState.getString("qid");
        }

        // Guards the loops in loadTags, since Observable.from rejects a null iterable.
        if (defaultPositions == null) {
            defaultPositions = new ArrayList<>();
        }

        adapter = new ResumePositionSelectedAdapter(getActivity());
        addTagView.setOnTagClickListener((view, view1, i, s, b) -> {

            if (callback != null) {
                // One-element array so the lambdas below can replace the result; if no recent name
                // matches, a new empty JobPosition is reported.
                JobPosition[] position = new JobPosition[]{new JobPosition()};

                // find the recent position whose name matches the clicked tag
                Observable.from(recentPositions).
                        subscribe(resumePosition -> {
                                    if (resumePosition.getName().equals(s)) {
                                        position[0] = resumePosition;
                                    }
                                },
                                Throwable::printStackTrace,
                                () -> {
                                    // Runs on completion, after the whole list is scanned, so the
                                    // last matching name wins.
                                    addTagView.addTags(java.util.Collections.singletonList(s), false, true);
                                    callback.onPositionSelected(position[0]);
                                    updateTagVisibility();
                                });

            }
        });

        // Must run after addTagView and the click listener are set up, because it fills the tags
        // and may finish the activity.
        loadRecentPositions();
        MethodBeat.o(86618);
    }


    private void loadTags() {
        MethodBeat.i(86619);

        // Raw list because TagGroup.addTags takes the labels as a batch; posting defers the view
        // update until the view is laid out.
        List labelList = new ArrayList<>();
        Observable.from(recentPositions).subscribe((p) -> labelList.add(new ColoredLabel(p.getName())), Throwable::printStackTrace, () -> {
            addTagView.post(() -> {
                addTagView.addTags(labelList, false, false);
                updateTagVisibility();
            });
        });

        // Each default position is posted separately, so these tags land after the recent ones
        // only if their posts run later.
        Observable.from(defaultPositions).subscribe((p) -> {
            addTagView.post(() -> {
                addTagView.addTags(java.util.Collections.singletonList(p.getName()), false, true);
                updateTagVisibility();
            });
        }, (Action1<Throwable>) Throwable::printStackTrace);

        MethodBeat.o(86619);
    }

    void loadRecentPositions() {
        MethodBeat.i(86620);
        // Without the cached job model there is nothing to show, so the user gets a toast and the
        // activity closes.
        if (JobCache.getJobInfo("job_pram_model") != null) {
            recentPositions = (ArrayList) JobCache.getJobInfo("job_pram_model").recentlyPositionList;
            loadTags();
        } else {
            ToastUtils.show(getActivity(), getActivity().getString(R.string.bt_));
            getActivity().finish();
        }
        MethodBeat.o(86620);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(86621);
        // qid is not saved here, so it does not survive recreation.
        outState.putParcelableArrayList("resume_default", defaultPositions);
        super.onSaveInstanceState(outState);
        MethodBeat.o(86621);
    }

    /**
     * The label and the tag group are shown or hidden together, depending only on whether any tag
     * exists.
     */
    private void updateTagVisibility() {
        MethodBeat.i(86622);
        if (addTagView.getTagCount() > 0) {
            addTagView.setVisibility(View.VISIBLE);
            tag_tv.setVisibility(View.VISIBLE);
        } else {
            addTagView.setVisibility(View.GONE);
            tag_tv.setVisibility(View.GONE);
        }
        MethodBeat.o(86622);
    }

}
