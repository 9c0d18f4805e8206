/*
 * Builds the two dialogs of the resume detail screen. showStateDialog turns the server's status
 * list into options of a RecruitDetailDialogFragment, marks the candidate's current status and
 * returns the shown dialog. transferResume asks for confirmation, then sends a ResumeChangeRequest
 * off the main thread and posts ResumeChangedEvent on success so the lists reload. Both methods
 * are static and the class keeps no state.
 */
package com.melverel.cloudoffice.UI.recruit.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.RecruitDetailDialogFragment;
import com.melverel.cloudoffice.UI.recruit.event.ResumeChangedEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeChangeRequest;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Dialogs of the resume detail screen: the state chooser and the resume transfer.
 */
public class RecruitDialogHelper {

    /**
     * Private so the class is used only through its static methods.
     */
    private RecruitDialogHelper() {
    }

    /**
     * Shows the resume states, the current one marked; a tap goes to the listener.
     */
    public static RecruitDetailDialogFragment showStateDialog(Context context, FragmentManager fragmentManager,
                                                              RecruitResult.RecruitCandidate candidate, ResumeStatusList statusList,
                                                              AdapterView.OnItemClickListener listener) {
        // With no candidate the current state is 0, so only an option whose key is "0" gets
        // marked.
        int currentState = candidate != null ? candidate.getStatus() : 0;
        RecruitDetailDialogFragment dialog = RecruitDetailDialogFragment.newInstance(0, currentState);
        List<RecruitDetailDialogFragment.RecruitOption> options = new ArrayList<>();
        // A null list, or one without statuses, gives a dialog with no options.
        if (statusList != null && statusList.getStatuses() != null) {
            for (ResumeStatusList.StatusItem item : statusList.getStatuses()) {
                RecruitDetailDialogFragment.RecruitOption option = new RecruitDetailDialogFragment.RecruitOption();
                option.key = item.getKey();
                option.label = item.getValue();
                // Keys are strings and the status is an int, so the status is turned into text
                // first: status 3 marks the option with key "3".
                option.selected = String.valueOf(currentState).equals(item.getKey());
                options.add(option);
            }
        }
        dialog.addOptions(options);
        dialog.setOnItemClickListener(listener);
        dialog.show(fragmentManager, "RecruitStateDialog");
        return dialog;
    }

    /**
     * Asks, then moves the resume into the current group (groupName is shown in the question).
     */
    public static void transferResume(RecruitResult.RecruitCandidate candidate, Activity activity, String groupName) {
        // Nothing is shown for a missing candidate or an activity that is finishing, since the
        // dialog would need a window that is going away.
        if (candidate == null || activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.bh7)
                .setMessage(groupName)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The group is read when the user confirms, not when the dialog opens.
                    String gid = AccountUtil.getCurrentGid();
                    // The request gets the application context rather than the activity; only the
                    // group and resume id are given, and the last three arguments are null.
                    new ResumeChangeRequest(activity.getApplicationContext(), gid, candidate.getResumeId(), null, null, null)
                            .toObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                if (result instanceof BaseResponse) {
                                    BaseResponse response = (BaseResponse) result;
                                    // The server's message is shown with 1 as the third argument
                                    // on success and 2 otherwise.
                                    ToastUtils.show(activity, response.getMessage(), response.isState() ? 1 : 2);
                                    if (response.isState()) {
                                        ResumeChangedEvent.post();
                                    }
                                }
                            }, e -> ToastUtils.showDefaultError(activity));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
