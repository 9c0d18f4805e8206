package com.melverel.cloudoffice.UI.recruit.mvp.callback;

/**
 * Empty marker type that declares no methods.
 */
public interface RecruitCallback {
}
