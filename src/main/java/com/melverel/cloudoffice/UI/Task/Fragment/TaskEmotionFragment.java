package com.melverel.cloudoffice.UI.Task.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.BaseBottomMoreFragement;

/**
 * Only supplies the emotion layout; all behaviour comes from the base class.
 */
public class TaskEmotionFragment extends BaseBottomMoreFragement {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_emotion;
    }

}
