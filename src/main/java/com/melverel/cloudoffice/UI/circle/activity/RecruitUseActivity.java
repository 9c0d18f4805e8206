package com.melverel.cloudoffice.UI.circle.activity;


import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.model.RecruitInfo;
import com.melverel.cloudoffice.UI.circle.request.CircleRecruitSettingRequest;
import com.melverel.cloudoffice.UI.circle.request.ResumeStatusLoader;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 招聘功能使用引导页
 */

public class RecruitUseActivity extends BaseActivity {

    /**
     * Bound by RecruitUseActivity_ViewBinding; it is still null until the layout is inflated and
     * bound, so any use must come after super.onCreate.
     */
    @BindView(R.id.recruit_use_btn)
    RoundedButton recruit_use_btn;

    /**
     * Both values come only from the launching intent; gid stays null and hasResume stays false
     * when no extras were put.
     */
    String gid;
    boolean hasResume;

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85255);
        super.onCreate(savedInstanceState);
        // Reads the extras after super.onCreate, so the bound button and layout already exist when
        // the click stream is built.
        if (getIntent()!=null){
            gid = getIntent().getStringExtra("gid");
            hasResume = getIntent().getBooleanExtra("hasresume",false);
        }

        // 防止按钮被连续点击
        RxView.clicks(recruit_use_btn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onButtonClick(aVoid));

        // The title is set from a string resource here while getTitleResId returns 0.
        setTitle(getResources().getString(R.string.c9x));

        MethodBeat.o(85255);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.e9;
    }

    /**
     * Every debounced tap asks the server again; nothing here blocks a second request while the
     * first is still pending.
     */
    private void onButtonClick(Void aVoid) {
        MethodBeat.i(85261);
        requestRecruitStatus();
        MethodBeat.o(85261);
    }


    /**
     * The request runs on the io scheduler and its result is delivered on the Android main thread,
     * because onStatusLoaded starts an activity and shows a toast.
     */
    private void requestRecruitStatus() {
        MethodBeat.i(85256);

        ((rx.Observable<ListResponse>) new CircleRecruitSettingRequest(this,gid).toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStatusLoaded, RecruitUseActivity::logStatusError);


        MethodBeat.o(85256);
    }

    private void onStatusLoaded(ListResponse listResponse) {
        MethodBeat.i(85260);
        // On a valid response this page finishes, so Back from the main recruit page does not
        // return to this guide.
        if (listResponse.isValid()){
            RecruitMainActivity.start(this,gid,hasResume);
            finish();
        }else {
            ToastUtils.show(this,listResponse.getMessage());
        }
        MethodBeat.o(85260);
    }


    /**
     * Builds but does not subscribe; the load starts only when the caller subscribes, with the
     * result delivered on the main thread.
     */
    private static Observable<RecruitInfo> loadUseStatus(Context context,String gid){
        MethodBeat.i(85257);
        Observable<RecruitInfo> observable = new ResumeStatusLoader(context,gid).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        MethodBeat.o(85257);
        return observable;
    }

    /**
     * Does nothing when the network check fails, with no toast. Errors from the load go to
     * logUseStatusError, which has an empty body, so a failed load shows nothing to the user.
     */
    public static void startIfEligible(Context context, String gid) {
        MethodBeat.i(85258);
        if (!CalendarUtils.checkNetworkAvailable(context)) {
            MethodBeat.o(85258);
            return;
        }
        RecruitUseActivity.loadUseStatus(context, gid).subscribe((status) -> RecruitUseActivity.handleUseStatus(context, gid, status), RecruitUseActivity::logUseStatusError
        );
        MethodBeat.o(85258);
    }


    /**
     * Three outcomes: allowRecruit == 1 opens the main recruit page directly; any other value on a
     * valid status opens this guide page carrying gid and hasresume; an invalid status only shows
     * its message.
     */
    private static void handleUseStatus(Context context, String gid, RecruitInfo status) {
        MethodBeat.i(85259);
        if (status.isValid()) {
            if (status.getAllowRecruit() == 1) {
                RecruitMainActivity.start(context, gid,status.isHasResume());
            } else {
                // The key strings "gid" and "hasresume" must match the ones read in onCreate.
                Intent intent = new Intent(context, RecruitUseActivity.class);
                intent.putExtra("gid", gid);
                intent.putExtra("hasresume",status.isHasResume());
                context.startActivity(intent);
            }
        } else {
            ToastUtils.show(context, status.getMessage());
        }
        MethodBeat.o(85259);
    }

    private static void logUseStatusError(Throwable throwable) {

    }


    private static void logStatusError( Throwable throwable) {
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
