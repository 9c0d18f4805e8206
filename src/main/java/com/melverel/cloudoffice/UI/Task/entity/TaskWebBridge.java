package com.melverel.cloudoffice.UI.Task.entity;

import android.webkit.JavascriptInterface;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Every JavaScript call is forwarded to its listener if one is set, and otherwise does nothing.
 */
public class TaskWebBridge extends JavascriptBridge {

    SaveResumeListener saveResumeListener;
    RightBarItemListener rightBarItemListener;
    GuideFinishListener guideFinishListener;
    RightBtnListener rightBtnListener;
    WorkPositionListener workPositionListener;
    CityFilterListener cityFilterListener;
    PhoneDialogListener phoneDialogListener;
    PickImageListener pickImageListener;

    @JavascriptInterface
    public void onSaveResume() {
        MethodBeat.i(79191);

        if (saveResumeListener != null) {
            saveResumeListener.onSaveResume();
        }

        MethodBeat.o(79191);
    }

    /**
     * The setters replace any earlier listener; passing null turns that JavaScript call into a
     * no-op.
     */
    public void setSaveResumeListener(SaveResumeListener listener) {
        saveResumeListener = listener;
    }

    @JavascriptInterface
    public void addRightBarItem(String title, String extra) {
        MethodBeat.i(79192);

        if (rightBarItemListener != null) {
            rightBarItemListener.onAddRightBarItem(title, extra);
        }

        MethodBeat.o(79192);
    }

    public void setRightBarItemListener(RightBarItemListener listener) {
        rightBarItemListener = listener;
    }

    @JavascriptInterface
    public void finishGuideActivity() {
        MethodBeat.i(79193);

        if (guideFinishListener != null) {
            guideFinishListener.onFinishGuide();
        }

        MethodBeat.o(79193);
    }

    public void setGuideFinishListener(GuideFinishListener listener) {
        guideFinishListener = listener;
    }

    @JavascriptInterface
    public void rightBtnClick(String data) {
        MethodBeat.i(79194);

        if (rightBtnListener != null)
            rightBtnListener.onRightBtnClick(data);

        MethodBeat.o(79194);
    }

    public void setRightBtnListener(RightBtnListener listener) {
        rightBtnListener = listener;
    }

    @JavascriptInterface
    public void showWorkPositionFilter(String data) {
        MethodBeat.i(79195);

        if (workPositionListener != null)
            workPositionListener.onShowWorkPosition(data);

        MethodBeat.o(79195);
    }

    public void setWorkPositionListener(WorkPositionListener listener) {
        workPositionListener = listener;
    }

    /**
     * The id, title and workposition_id arguments are passed on unchanged, just as the page sent
     * them.
     */
    @JavascriptInterface
    public void showCityFilter(int id, String title, String workposition_id) {
        MethodBeat.i(79196);

        if (cityFilterListener != null)
            cityFilterListener.onShowCity(id, title, workposition_id);

        MethodBeat.o(79196);
    }

    public void setCityFilterListener(CityFilterListener listener) {
        cityFilterListener = listener;
    }

    @JavascriptInterface
    public void openPhoneDialog(String phone) {
        MethodBeat.i(79197);

        if (phoneDialogListener != null)
            phoneDialogListener.OnShowPhoneDialog(phone);

        MethodBeat.o(79197);
    }

    public void setPhoneDialogListener(PhoneDialogListener listener) {
        phoneDialogListener = listener;
    }

    @JavascriptInterface
    public void pickImage(String data) {
        MethodBeat.i(79198);

        if (pickImageListener != null) {
            pickImageListener.onPickImage(data);
        }

        MethodBeat.o(79198);
    }

    public void setPickImageListener(PickImageListener listener) {
        pickImageListener = listener;
    }

    public interface SaveResumeListener {
        void onSaveResume();
    }

    public interface RightBarItemListener {
        void onAddRightBarItem(String title, String extra);
    }

    public interface GuideFinishListener {
        void onFinishGuide();
    }

    public static interface RightBtnListener {
        void onRightBtnClick(String data);
    }

    public static interface WorkPositionListener {
        void onShowWorkPosition(String data);
    }

    public static interface CityFilterListener {
        void onShowCity(int id, String title, String workposition_id);
    }

    /**
     * The method name starts with a capital O, unlike the other listener methods.
     */
    public static interface PhoneDialogListener {
        void OnShowPhoneDialog(String phone);
    }

    public static interface PickImageListener {
        void onPickImage(String data);
    }
}
