package com.melverel.cloudoffice.UI.Attend.model;

import android.content.res.Resources;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提醒设置
 */

public class RemindSettings extends BaseResponse {

    //提前上班打卡时间
    public int punchInRemindAdvance;

    //延后下班打卡时间
    public int punchOutRemindDelay;

    public int punchInIndex;

    public int punchOutIndex;

    public String punchInLabel;

    public String punchOutLabel;

    /**
     * Reminder values and labels are filled only when a "data" object is present. Otherwise they
     * stay 0 and null.
     */
    public static RemindSettings fromJson(String json) {
        MethodBeat.i(69941);
        RemindSettings settings = new RemindSettings();
        try {
            JSONObject jsonObject = new JSONObject(json);
            parseHeader(settings, jsonObject);
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                settings.punchInRemindAdvance = data.optInt("punch_in_remind_advance");
                settings.punchOutRemindDelay = data.optInt("punch_out_remind_delay");
                String[] labels = resolveLabels(settings);
                settings.punchInLabel = labels[0];
                settings.punchOutLabel = labels[1];
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(69941);
        return settings;
    }

    /**
     * Maps the stored minute values to positions in the value arrays and returns the labels at
     * those positions. It also writes the indices back into settings.
     */
    public static String[] resolveLabels(RemindSettings settings) {
        MethodBeat.i(69942);
        Resources res = YYWCloudOfficeApplication.getInstance().getResources();
        int[] punchInValues = res.getIntArray(R.array.c4);
        int[] punchOutValues = res.getIntArray(R.array.a8);
        String[] punchInLabels = res.getStringArray(R.array.c3);
        String[] punchOutLabels = res.getStringArray(R.array.a7);
        // A value not found in its array falls back to index 0. The label arrays must be at least
        // as long as the value arrays, or the lookup throws.
        int punchInIndex = 0;
        int punchOutIndex = 0;
        for (int i = 0; i < punchInValues.length; i++) {
            if (punchInValues[i] == settings.punchInRemindAdvance) {
                punchInIndex = i;
                break;
            }
        }
        for (int i = 0; i < punchOutValues.length; i++) {
            if (punchOutValues[i] == settings.punchOutRemindDelay) {
                punchOutIndex = i;
                break;
            }
        }
        settings.punchInIndex = punchInIndex;
        settings.punchOutIndex = punchOutIndex;
        String[] labels = new String[]{punchInLabels[punchInIndex], punchOutLabels[punchOutIndex]};
        MethodBeat.o(69942);
        return labels;
    }

    /**
     * Reverse lookup from a label to its index. An unknown or null label gives 0 and never throws,
     * because equals is called on the array entry.
     */
    public static int[] findLabelIndices(String punchInLabel, String punchOutLabel) {
        MethodBeat.i(69943);
        Resources res = YYWCloudOfficeApplication.getInstance().getResources();
        String[] punchInLabels = res.getStringArray(R.array.c3);
        String[] punchOutLabels = res.getStringArray(R.array.a7);
        int punchInIndex = 0;
        int punchOutIndex = 0;
        for (int i = 0; i < punchInLabels.length; i++) {
            if (punchInLabels[i].equals(punchInLabel)) {
                punchInIndex = i;
                break;
            }
        }
        for (int i = 0; i < punchOutLabels.length; i++) {
            if (punchOutLabels[i].equals(punchOutLabel)) {
                punchOutIndex = i;
                break;
            }
        }
        int[] indices = new int[]{punchInIndex, punchOutIndex};
        MethodBeat.o(69943);
        return indices;
    }

    /**
     * The given string goes into the message only, with success set to false. It is not parsed.
     */
    public static RemindSettings fromCache(String json) {
        MethodBeat.i(69944);
        RemindSettings settings = new RemindSettings();
        settings.setMessage(json);
        settings.setSuccess(false);
        MethodBeat.o(69944);
        return settings;
    }

}
