package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskSettingTimeActivity;
import com.melverel.cloudoffice.UI.Task.Model.ActivityLocation;
import com.melverel.cloudoffice.UI.Task.event.ItemEvent2;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.KeyboardUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView form for publishing an activity; native time and location pickers feed their results
 * back to the page through a JavaScript callback.
 */
public class ActivityPublishH5Fragment extends H5PostBaseFragment {
    // The publisher's user id and the count given by the host; the base form does not keep them.
    String userId;
    int resultCount;
    ActivityLocation scheduleInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(83121);
        super.onCreate(savedInstanceState);
        MethodBeat.o(83121);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(83122);
        super.onDestroy();
        MethodBeat.o(83122);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(83123);
        super.onActivityCreated(savedInstanceState);
        // Recreated on each activity creation, so earlier picks do not carry over.
        scheduleInfo = new ActivityLocation();
        jsInterface.setOnSetTimeListener((time, callbackName) -> openTimeSetting(time, callbackName));
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).hideLocationForH5();
        }
        // The delay lets the page and its focus settle before the keyboard is shown.
        KeyboardUtils.showSoftInput(getActivity().getCurrentFocus(), 500L);
        MethodBeat.o(83123);
    }

    @Override
    protected void onPageReady() {
        MethodBeat.i(83124);
        MethodBeat.o(83124);
    }

    @Override
    public TaskPostView.PostData createPostData() {
        MethodBeat.i(83125);
        TaskPostView.LinkData postData = new TaskPostView.LinkData();
        postData.scdType = getFormType();
        MethodBeat.o(83125);
        return postData;
    }

    @Override
    public void onMemberPicked(String linkName) {
        MethodBeat.i(83126);
        ((TaskPostView.LinkData) getPublishData()).linkName = linkName;
        MethodBeat.o(83126);
    }

    private void openTimeSetting(String time, String callbackName) {
        MethodBeat.i(83127);
        // Remembers which page function receives the picked time when the result event arrives.
        jsCallbackName = callbackName;
        TaskSettingTimeActivity.start(getActivity(), time);
        MethodBeat.o(83127);
    }

    @Override
    protected void openMapPicker(String date, String callbackName) {
        MethodBeat.i(83128);
        // The page may pass the current location as JSON; it seeds the picker so the map opens at
        // that place.
        if (!TextUtils.isEmpty(date))
            ActivityLocation.fillFromJson(scheduleInfo, date);

        jsCallbackName = callbackName;
        CommonShowMapActivity.CommonMapIntentBuilder commonMapIntentBuilder = new CommonShowMapActivity.CommonMapIntentBuilder(this.getActivity());
        commonMapIntentBuilder.setSignExtra(IdentityUtils.identityString(this));
        commonMapIntentBuilder.setActivityClass(CommonShowMapActivity.class);
        commonMapIntentBuilder.setModuleSign(3);
        mapBundle = new Bundle();
        // The previous location is passed on only when address and both coordinates are present;
        // otherwise the map opens with nothing selected.
        if (!TextUtils.isEmpty(scheduleInfo.address) && !TextUtils.isEmpty(scheduleInfo.longitude)
                && !TextUtils.isEmpty(scheduleInfo.latitude)) {
            mapBundle.putString("longitude", String.valueOf(scheduleInfo.longitude));
            mapBundle.putString("latitude", String.valueOf(scheduleInfo.latitude));
            mapBundle.putString("address", scheduleInfo.addressDetail);
            mapBundle.putString("name", scheduleInfo.address);
            mapBundle.putString("mid", scheduleInfo.meetingId);
            commonMapIntentBuilder.setLocationModel(mapBundle);
        }
        commonMapIntentBuilder.start();
        MethodBeat.o(83128);
    }


    private void loadFormPage() {
        MethodBeat.i(83129);
        String params = initPublishParams();
        // Builds a call such as javascript:cb({"form[start_time]":...}) that runs the stored
        // callback with the form data.
        String json = "javascript:" + jsCallbackName + "(" + params + "" + ")";
        mWebView.loadUrl(json);
        MethodBeat.o(83129);
    }

    private String initPublishParams() {
        MethodBeat.i(83130);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("form[start_time]", scheduleInfo.startTime);
            jsonObject.put("form[end_time]", scheduleInfo.endTime);
            jsonObject.put("form[reg_end_time]", scheduleInfo.regEndTime);
            // Location keys are sent only once an address is set, so the page keeps its own values
            // otherwise.
            if (!TextUtils.isEmpty(scheduleInfo.address)) {
                jsonObject.put("form[mid]", scheduleInfo.meetingId);
                jsonObject.put("form[longitude]", scheduleInfo.longitude);
                jsonObject.put("form[latitude]", scheduleInfo.latitude);
                jsonObject.put("form[address_detail]", scheduleInfo.addressDetail);
                jsonObject.put("form[address]", scheduleInfo.address);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = jsonObject.toString();
        MethodBeat.o(83130);
        return result;
    }

    public void onEventMainThread(ItemEvent2 event) {
        MethodBeat.i(83131);
        // Only state 1 is handled; a null task keeps the current info but still reloads the form.
        if (event.state == 1) {
            if (event.task != null)
                scheduleInfo = event.task;
            loadFormPage();
        }
        MethodBeat.o(83131);
    }

    @Override
    protected void sendLocationToJs(LocationInfo locationInfo) {
        MethodBeat.i(83132);
        fillLocation(locationInfo);
        loadFormPage();
        MethodBeat.o(83132);
    }

    private void fillLocation(LocationInfo locationInfo) {
        // openMapPicker and initPublishParams read these fields back under the same keys.
        scheduleInfo.longitude = locationInfo.longitude;
        scheduleInfo.latitude = locationInfo.latitude;
        scheduleInfo.addressDetail = locationInfo.address;
        scheduleInfo.address = locationInfo.name;
        scheduleInfo.meetingId = locationInfo.mid;
        scheduleInfo.extraInfo = locationInfo.district;
    }

    @Override
    public int getFormType() {
        return 5;

    }

    public static ActivityPublishH5Fragment newInstance(String groupId, String userId, int resultCount) {
        MethodBeat.i(83133);
        ActivityPublishH5Fragment activityPublishH5Fragment = new ActivityPublishH5Fragment();
        activityPublishH5Fragment.groupId = groupId;
        activityPublishH5Fragment.userId = userId;
        activityPublishH5Fragment.resultCount = resultCount;
        MethodBeat.o(83133);
        return activityPublishH5Fragment;
    }
}
