package com.melverel.cloudoffice.UI.Task.Activity;

import com.melverel.cloudoffice.Base.BaseActivity;

/**
 * 任务模块页面的基类: 与其他页面共用 BaseActivity 的标题、布局、加载与软键盘处理.
 */
public abstract class TaskBaseActivity extends BaseActivity {
}
