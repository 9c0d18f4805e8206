package com.melverel.cloudoffice.UI.circle.presenter;

import android.app.Activity;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.circle.model.GroupSelection;
import com.melverel.cloudoffice.UI.circle.model.ResumeInfo3;

public class CircleContract {

    /**
     * Tracks group and topic selections added or removed by the user, and exposes the host
     * Activity.
     */
    public interface CirclePresenter extends Callback<CircleView> {

        void onAddItem(GroupSelection item);

        void onRemoveItem(GroupSelection item);

        void onAddTopic(ResumeInfo3 resumeInfo3);

        void onRemoveTopic(ResumeInfo3 resumeInfo3);

        Activity getActivity();
    }

    /**
     * Destroyable, so the presenter can tell when it must stop calling back.
     */
    public interface CircleView extends Destroyable {

        void showMessage(String errMessage);

        void onDataLoaded();

    }

}
