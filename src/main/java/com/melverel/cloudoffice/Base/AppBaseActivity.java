package com.melverel.cloudoffice.Base;

/**
 * Base of the app's own full-screen pages: a BaseActivity whose loading indicator the page may
 * replace by overriding showLoading/hideLoading.
 */
public abstract class AppBaseActivity extends BaseActivity {
}
