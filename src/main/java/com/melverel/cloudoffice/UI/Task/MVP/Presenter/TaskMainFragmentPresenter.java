/*
 * Declares the task main page presenter, which is also a RadioGroup checked-change listener, with
 * calls for arguments, tab, category, detail and keyword.
 */
package com.melverel.cloudoffice.UI.Task.MVP.Presenter;

import android.os.Bundle;
import android.widget.RadioGroup;

/**
 * 任务主页的 presenter.
 */
public interface TaskMainFragmentPresenter extends RadioGroup.OnCheckedChangeListener {

    void initArguments(Bundle savedInstanceState);

    void onTabSelected(int pagePosition);

    void selectCategory(String gid);

    void openDetail(String gid);

    void setKeyword(String gid);
}
