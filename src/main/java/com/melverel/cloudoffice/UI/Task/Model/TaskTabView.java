package com.melverel.cloudoffice.UI.Task.Model;

import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskMainFragment;
import com.melverel.cloudoffice.UI.Task.Model.ToDoCountResponse;

import java.util.List;

/**
 * Tab host view that exposes its tab buttons, pager and host MainActivity.
 */
public interface TaskTabView {

    List<RadioButton> getTabButtons();

    /**
     * Resets the group list display and returns the main fragment.
     */
    TaskMainFragment resetGroupListShowing();

    void showFilter(ToDoCountResponse result);

    /**
     * Turns tab switching on or off as a whole.
     */
    void setTabEnabled(boolean isEnabled);

    ViewPager getViewPager();

    boolean isDetached();

    MainActivity getMainActivity();
}
