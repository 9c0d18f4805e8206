package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.BaseTgroupInformActivity;
import com.melverel.cloudoffice.UI.Message.activity.TgroupInformDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.TgroupInformPublishActivity;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.PhotoMessageView;
import com.melverel.cloudoffice.UI.Message.event.RefreshEvent2;
import com.melverel.cloudoffice.UI.Message.model.FolderIdResult;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通知公告发布Fragment
 */

public class InformPostFragment extends BaseInformH5Fragment implements PhotoMessageView{
    /**
     * Set by publish() as soon as the page answers checkHasData. resetPublishState reads it 500 ms
     * later to decide whether the page responded.
     */
    protected boolean isSubmitting;

    public static InformPostFragment newInstance(String gid, String tid, String fid, boolean cross) {
        MethodBeat.i(60322);
        InformPostFragment informPostFragment = new InformPostFragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        args.putString("tid", tid);
        if (!TextUtils.isEmpty(fid)) {
            args.putString("fid", fid);
        }
        args.putBoolean("cross", cross);
        informPostFragment.setArguments(args);
        MethodBeat.o(60322);
        return informPostFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60323);
        super.onActivityCreated(savedInstanceState);
        mBottomEditMenus.setVisibility(View.VISIBLE);
        mBottomEditMenus.setKeyboardViewVisibility(View.GONE);
        // Bridge callbacks from the page. Handlers that touch mBottomEditMenus move to the UI
        // thread first, via wv.post or observeOn(mainThread).
        jsInterface.setOnPutApplyListener(this::submitInformJson);
        jsInterface.setOnSetTextLinkListener(this::setTextLinkAsync);
        jsInterface.setOnSetTextStyleListener(this::applyTextStyle);
        mBottomEditMenus.setOnEditorMenuVisibleListener(this::delayRefreshWebView);
        jsInterface.setOnShowInputListener(this::refreshOnUiThread);
        jsInterface.setOnRangTextListener(this::setRangText);
        mBottomEditMenus.setWebView(wv);
        jsInterface.setOnHasDataListener(this::publish);
        MethodBeat.o(60323);
    }

    /**
     * 设置文本链接
     */
    private void setTextLinkAsync(String text, String link) {
        MethodBeat.i(60343);
        wv.post(() -> setTextLink(text, link));
        MethodBeat.o(60343);
    }

    /**
     * 设置文本链接
     */
    private void setTextLink(String text, String link) {
        MethodBeat.i(60344);
        mBottomEditMenus.setTextLink(text, link);
        MethodBeat.o(60344);
    }

    private void applyTextStyle(String textStyle) {
        MethodBeat.i(60340);
        // RichTextStyle is built from the page string on the io thread and applied on the main
        // thread. The order of subscribeOn and observeOn here does not change which thread does
        // which.
        Observable.create((Observable.OnSubscribe<RichTextStyle>) subscriber -> emitTextStyle(textStyle, subscriber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::applyEditMenuStyle);
        MethodBeat.o(60340);
    }

    private static void emitTextStyle(String textStyle, Subscriber subscriber) {
        MethodBeat.i(60342);
        subscriber.onNext(new RichTextStyle(textStyle));
        subscriber.onCompleted();
        MethodBeat.o(60342);
    }

    private void applyEditMenuStyle(RichTextStyle style) {
        MethodBeat.i(60341);
        // The style can arrive after the menu view is gone, so a null menu is skipped.
        if (mBottomEditMenus != null) {
            mBottomEditMenus.setEditMenuBtnStyle(style);
        }
        MethodBeat.o(60341);
    }


    private void delayRefreshWebView(boolean visible) {
        MethodBeat.i(60339);
        // The visible flag is ignored. The keyboard is shown with a 200 ms delay either way.
        KeyboardUtils.showSoftInput(wv, 200L);
        MethodBeat.o(60339);
    }

    private void refreshOnUiThread() {
        MethodBeat.i(60337);
        // Skipped once the fragment is detached or the activity is finishing. Otherwise
        // getActivity() would be null or stale.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(60337);
            return;
        }
        getActivity().runOnUiThread(this::refreshWebView);
        MethodBeat.o(60337);
    }

    private void refreshWebView() {
        MethodBeat.i(60338);
        KeyboardUtils.showSoftInput(wv, 200L);
        MethodBeat.o(60338);
    }

    private void setRangText(String text) {
        MethodBeat.i(60336);
        mBottomEditMenus.setRangText(text);
        MethodBeat.o(60336);
    }

    public void publish(int type) {
        MethodBeat.i(60324);
        // type is routed through io and back to the main thread so that onExitChoice runs on the
        // UI thread. Errors are only logged.
        Observable.just(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(checked ->
                notifyPublishResult(type, checked), InformPostFragment::logError);
        // Set synchronously, before the async callback runs, so the 500 ms check in
        // resetPublishState sees it.
        isSubmitting = true;
        MethodBeat.o(60324);
    }

    private void notifyPublishResult(int type, Integer checked) {
        MethodBeat.i(60335);
        if (getActivity() instanceof TgroupInformPublishActivity) {
            ((TgroupInformPublishActivity) getActivity()).onExitChoice(type);
        }
        MethodBeat.o(60335);
    }

    private static void logError(Throwable throwable) {
        MethodBeat.i(60334);
        Logger.error(throwable.getMessage());
        MethodBeat.o(60334);
    }


    /**
     * Receives the page's JSON. Nothing is sent when the subject is empty, when the content is too
     * long, or when the JSON fails to parse (the exception is only printed).
     */
    public void submitInformJson(String json) {
        MethodBeat.i(60325);
        Logger.debug("InformPostFragment json=" + json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            String content = jsonObj.optString("content", "");
            String subject = jsonObj.optString("subject", "");
            if (TextUtils.isEmpty(subject)) {
                ToastUtils.show(getActivity(), getString(R.string.bff));
                MethodBeat.o(60325);
                return;
            }
            // The limit counts rendered text, not markup. "<b>hi</b>" counts as 2 characters, and
            // 501 such characters are rejected.
            if (Html.fromHtml(content).length() > 500) {
                ToastUtils.show(getActivity(), getString(R.string.bfe));
                MethodBeat.o(60325);
                return;
            }
            ((TalkGroupPresenter) presenter).saveDocument(gid, tid, fid, content, subject);
            // The progress shown here is hidden by showItems on success or by showError16 on
            // failure.
            showProgress(getActivity().getString(R.string.c7d));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(60325);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(60326);
        // The page URL comes from one of two resources, chosen by the RC-domain setting.
        String url = getActivity().getResources().getString(SettingManager.getInstance().getConfigureSettings().isRcDomain() ? R.string.nq :
                R.string.np);
        MethodBeat.o(60326);
        return url;
    }

    @Override
    public void showItems(FolderIdResult folderIdResult) {
        MethodBeat.i(60327);
        hideProgress();
        // Order on success: result toast, refresh event, open the detail screen with the returned
        // folder id, then close this publish screen.
        ToastUtils.showGroupMessageError(getActivity(), gid, tid, folderIdResult.getErrorCode(), folderIdResult.getErrorMessage(),cross);
        RefreshEvent2.post();
        new BaseTgroupInformActivity.Builder(getActivity())
                .setTopicId(tid)
                .setFolderId(folderIdResult.getFolderId())
                .setCrossGroup(cross)
                .setGroupId(gid)
                .start(TgroupInformDetailActivity.class);
        if (getActivity() != null) {
            getActivity().finish();
        }
        MethodBeat.o(60327);
    }

    private void reloadAfterDelay() {
        MethodBeat.i(60333);
        hideProgress();
        MethodBeat.o(60333);
    }

    @Override
    public void showError16(int state, String message) {
        MethodBeat.i(60328);
        // The toast shows immediately. The progress is hidden 300 ms later on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(this::reloadAfterDelay, 300L);
        ToastUtils.showGroupMessageError(getActivity(), gid, tid, state, message, cross);
        MethodBeat.o(60328);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(60329);
        FragmentActivity activity = getActivity();
        MethodBeat.o(60329);
        return activity;
    }

    public void updateUserSetting2() {
        MethodBeat.i(60330);
        wv.loadUrl("javascript:getApplyInfo()");
        MethodBeat.o(60330);
    }

    public void hideInput3() {
        MethodBeat.i(60331);
        // Asks the page whether it has data. If publish() has not set isSubmitting within 500 ms,
        // resetPublishState exits with choice 0.
        wv.loadUrl("javascript:checkHasData()");
        wv.postDelayed(this::resetPublishState, 500L);
        MethodBeat.o(60331);
    }

    private void resetPublishState() {
        MethodBeat.i(60332);
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (isSubmitting) {
                MethodBeat.o(60332);
                return;
            }
            isSubmitting = false;
            ((TgroupInformPublishActivity) getActivity()).onExitChoice(0);
            MethodBeat.o(60332);
            return;
        }
        MethodBeat.o(60332);
    }
}
