package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the position condition rows, filled from the cached job when editing or from previously
 * saved conditions otherwise.
 */
public class PositionConditionLoader extends RxTaskBase {
    private RecruitJobDetail.JobDetailInfo editPositionData;
    private boolean isEdit;
    private List<RecruitFilterModel.RecruitFilterItem> conditionList;
    private boolean saveConditions;
    private int type;

    @Override
    public Validatable runTask() {
        return buildConditionData();
    }

    public PositionConditionLoader(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * "is_edit" is unboxed outside the try, so a missing key throws here; the other two reads are
     * caught and just logged.
     */
    public RecruitFilterModel buildConditionData() {
        isEdit = (Boolean) SessionCache.getInstance().get("is_edit");
        try {
            conditionList = (List) SessionCache.getInstance().get("new_position_setting_condition");
            saveConditions = (Boolean) SessionCache.getInstance().get("save_conditions");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (isEdit) {
            editPositionData = (RecruitJobDetail.JobDetailInfo) SessionCache.getInstance().get("edit_new_position_data");
        }
        RecruitFilterModel diarySettingModel = new RecruitFilterModel();
        String[] filters;
        // The longer R.array.bk list is chosen when the edited job's education is above 4 or more
        // than 8 conditions were saved; else R.array.bj.
        if (isEdit && !saveConditions && editPositionData != null && editPositionData.getFilterInfo() != null
                && editPositionData.getFilterInfo().getEducation() > 4) {
            filters = context.getResources().getStringArray(R.array.bk);

        } else if (conditionList != null && conditionList.size() > 8) {
            filters = context.getResources().getStringArray(R.array.bk);
        } else {
            filters = context.getResources().getStringArray(R.array.bj);
        }

        List<RecruitFilterModel.RecruitFilterItem> filterList = new ArrayList<>();
        for (int i = 0; i < filters.length; i++) {
            RecruitFilterModel.RecruitFilterItem item = new RecruitFilterModel.RecruitFilterItem();
            // A 9-entry list uses the extended configuration; any other length uses the basic one.
            if (filters.length == 9) {
                item.configureExtendedFilter(filters[i], i, true, true);
            } else {
                item.configureBasicFilter(filters[i], i, true);

            }
            item.setFirstIndex(0);
            item.setRemark(context.getResources().getString(R.string.cgq));

            // The cached job wins only while conditions are unsaved; once saved, the condition
            // list is used.
            if (isEdit && !saveConditions && editPositionData != null) {
                RecruitJobDetail.JobDetailInfo.FilterInfo data = editPositionData.getFilterInfo();
                //根据PO的所填信息绑定对象
                if (data != null) {
                    switch (item.getFieldKey()) {
                        case "sex":
                            item.setStartText(String.valueOf(data.getSex()));
                            item.setValueCode(String.valueOf(data.getSex()));
                            break;
                        case "marry":
                            item.setStartText(String.valueOf(data.getMarry()));
                            item.setValueCode(String.valueOf(data.getMarry()));
                            break;
                        case "work_exp":
                            item.setRangeStart(data.getWorkExp());
                            item.setFirstIndex(data.getWorkExp());
                            break;
                        case "age_range":
                            // getMaxAge() holds n_age and getMinAge() m_age; range start is n_age
                            // and range end m_age, as in the saved conditions and when publishing.
                            item.setRangeStart(data.getMaxAge());
                            item.setFirstIndex(data.getMaxAge());
                            item.setRangeEnd(data.getMinAge());
                            item.setSecondIndex(data.getMinAge());
                            break;
                        case "work_type":
                            item.setRangeStart(data.getWorkType());
                            item.setFirstIndex(data.getWorkType());
                            break;
                        case "education":
                            item.setRangeStart(data.getEducation());
                            // Education 8 maps to picker index 7; other values pass through.
                            item.setFirstIndex(data.getEducation() == 8 ? 7 : data.getEducation());
                            break;
                        case "edu_type":
                            item.setRangeStart(data.getEduType());
                            item.setFirstIndex(data.getEduType());
                            break;
                        case "native_place":
                            // A native place of "0" clears the value code, and the count text
                            // shows the fallback string.
                            item.setValueCode(TextUtils.equals("0", data.getNativePlace()) ? "" : data.getNativePlace());
                            item.setEndText(getCountText(data.getNativePlace()));
                            break;
                        case "job_pay_new":
                            // Pay amounts are turned into picker indexes, unlike the saved branch
                            // which stores indexes directly.
                            item.setRangeStart(item.indexOfSalaryAmount(data.getMinPay()));
                            item.setFirstIndex(item.indexOfSalaryAmount(data.getMinPay()));
                            item.setRangeEnd(item.indexOfSalaryAmount(data.getMaxPay()));
                            item.setSecondIndex(item.indexOfSalaryAmount(data.getMaxPay()));
                            break;
                    }
                }
            } else if (conditionList != null) {
                // Every saved item with a matching field key is applied, so a duplicate key means
                // the last one wins.
                for (int j = 0; j < conditionList.size(); j++) {
                    RecruitFilterModel.RecruitFilterItem conditionData = conditionList.get(j);
                    if (TextUtils.equals(item.getFieldKey(), conditionData.getFieldKey())) {
                        switch (item.getFieldKey()) {
                            case "sex":
                                item.setRangeStart(conditionData.getRangeStart());
                                item.setFirstIndex(conditionData.getRangeStart());
                                break;
                            case "marry":
                                item.setRangeStart(conditionData.getRangeStart());
                                item.setFirstIndex(conditionData.getRangeStart());
                                break;
                            case "work_exp":
                                item.setRangeStart(conditionData.getRangeStart());
                                item.setFirstIndex(conditionData.getRangeStart());
                                break;
                            case "age_range":
                                item.setRangeStart(conditionData.getRangeStart());
                                item.setFirstIndex(conditionData.getRangeStart());
                                item.setRangeEnd(conditionData.getRangeEnd());
                                item.setSecondIndex(conditionData.getRangeEnd());
                                break;
                            case "education":
                                item.setRangeStart(conditionData.getRangeStart());
                                item.setFirstIndex(conditionData.getRangeStart() == 8 ? 7 : conditionData.getRangeStart());
                                break;
                            case "native_place":
                                item.setValueCode(conditionData.getValueCode());
                                item.setEndText(getCountText(conditionData.getValueCode()));
                                break;
                            case "work_type":
                                item.setRangeStart(conditionData.getRangeStart());
                                item.setFirstIndex(conditionData.getRangeStart());
                                break;
                            case "edu_type":
                                item.setRangeStart(conditionData.getRangeStart());
                                item.setFirstIndex(conditionData.getRangeStart());
                                break;
                            case "job_pay_new":
                                item.setRangeStart(conditionData.getRangeStart());
                                item.setFirstIndex(conditionData.getRangeStart());
                                item.setRangeEnd(conditionData.getRangeEnd());
                                item.setSecondIndex(conditionData.getRangeEnd());
                                break;
                        }
                    }
                }
            }
            filterList.add(item);
        }
        diarySettingModel.setFilters(filterList);

        return diarySettingModel;
    }


    /**
     * Counts comma-separated codes, e.g. "3,7" gives 2; empty or "0" returns the R.string.a9e
     * fallback.
     */
    private String getCountText(String valueCode) {
        if (!TextUtils.isEmpty(valueCode) && !TextUtils.equals("0", valueCode)) {
            if (valueCode.contains(",")) {
                int valueSize = valueCode.split(",").length;
                return YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cac, valueSize);
            } else {
                return YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cac, 1);
            }
        }
        return context.getResources().getString(R.string.a9e);
    }
}
