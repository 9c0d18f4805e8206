package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the rows of the position edit form from the R.array.bh titles, filling them from the
 * cached job when editing.
 */
public class PositionEditFormLoader extends RxTaskBase {
    private RecruitJobDetail.JobDetailInfo editPositionData;
    private boolean isEdit;
    @Override
    public Validatable runTask() {
        return buildPositionData();
    }

    public PositionEditFormLoader(Context context) {
        super(context);
    }

    /**
     * Reads "is_edit" from SessionCache; a missing flag means a new position.
     */
    public RecruitFilterModel buildPositionData() {
        isEdit = Boolean.TRUE.equals(SessionCache.getInstance().get("is_edit"));
        if (isEdit) {
            editPositionData = (RecruitJobDetail.JobDetailInfo) SessionCache.getInstance().get("edit_new_position_data");
        }
        RecruitFilterModel diarySettingModel = new RecruitFilterModel();
        String[] filters = context.getResources().getStringArray(R.array.bh);
        List<RecruitFilterModel.RecruitFilterItem> filterList = new ArrayList<>();
        for (int i = 0; i < filters.length; i++) {
            RecruitFilterModel.RecruitFilterItem item = new RecruitFilterModel.RecruitFilterItem();
            item.configureJobFilter(filters[i], i);
            item.setFirstIndex(0);
            // Row indexes are fixed positions in R.array.bh; reordering that array shifts every
            // remark and every switch case below.
            if (i == 0 || i == 4) {
                item.setRemark(YYWCloudOfficeApplication.getInstance().getString(R.string.c60));
            } else if (i == 2 || i == 3 || i == 6) {
                item.setRemark(YYWCloudOfficeApplication.getInstance().getString(R.string.cdm));
            } else if (i == 1) {
                item.setEndText(context.getResources().getString(R.string.cgq));
            } else {
                item.setRemark(context.getResources().getString(R.string.cgq));
            }

            // Only fills values when a cached job exists; otherwise rows keep their defaults with
            // first index 0.
            if (isEdit && editPositionData != null) {
                //根据PO的所填信息绑定对象
                switch (i) {
                    case 0:
                        //岗位名称
                        item.setValueCode(editPositionData.getJobName());
                        item.setEndText(editPositionData.getJobName());
                        break;
                    case 1:
                        item.setValueCode(editPositionData.getExpiryTime()+"");
                        // Expiry is in seconds, so it is multiplied by 1000 for Date; zero or
                        // negative shows the placeholder text.
                        item.setEndText(editPositionData.getExpiryTime() <= 0 ? YYWCloudOfficeApplication.getInstance().getString(R.string.cgq) : CalendarUtils.formatShortDate(new Date(editPositionData.getExpiryTime() * 1000)));
                        break;
                    case 2:
                        item.setValueCode(editPositionData.getJobPosition());
                        // A job position of "0" shows a fixed label instead of the position name.
                        item.setEndText(TextUtils.equals("0", editPositionData.getJobPosition()) ? YYWCloudOfficeApplication.getInstance().getString(R.string.cyl) : editPositionData.getJobPositionName());
                        break;
                    case 3:
                        item.setStartText(String.valueOf(editPositionData.getJobDepartment()));
                        item.setEndText(editPositionData.getJobDepartmentName());
                        break;
                    case 4:
                        item.setRangeStart(editPositionData.getJobNumber());
                        // A head count of zero or less leaves the end text empty.
                        item.setEndText((editPositionData.getJobNumber() <= 0) ? "" : String.valueOf(editPositionData.getJobNumber()));
                        break;
                    case 5:
                        String salaryCode = editPositionData.getJobPay();
                        // The pay code is two 4-character halves, minimum then maximum; any other
                        // length leaves the row at defaults.
                        if (!TextUtils.isEmpty(salaryCode) && salaryCode.length() == 8) {
                            item.setRangeStart(item.indexOfSalaryCode(salaryCode.substring(0, 4)));
                            item.setFirstIndex(item.indexOfSalaryCode(salaryCode.substring(0, 4)));
                            item.setRangeEnd(item.indexOfSalaryCode(salaryCode.substring(4)));
                            item.setSecondIndex(item.indexOfSalaryCode(salaryCode.substring(4)));
                            item.setValueCode(salaryCode);
                        }
                        break;
                    case 6:
                        item.setValueCode(editPositionData.getAreaId());
                        item.setEndText(getCountText(editPositionData.getAreaId()));
                        break;
                    case 7:
                        item.setRangeStart(editPositionData.getWorkTime());
                        item.setFirstIndex(editPositionData.getWorkTime());
                        break;
                    case 8:
                        item.setRangeStart(editPositionData.getEducation());
                        // Education values above 7 are clamped to 7 for the picker index while the
                        // raw value stays in range start.
                        item.setFirstIndex(editPositionData.getEducation() < 7 ? editPositionData.getEducation() : 7);
                        break;
                    case 9:
                        item.setRangeStart(editPositionData.getWorkType());
                        item.setFirstIndex(editPositionData.getWorkType());
                        break;
                }
            }
            filterList.add(item);
        }
        diarySettingModel.setFilters(filterList);

        return diarySettingModel;
    }


    /**
     * Returns the count text for a comma-separated code list, e.g. "1,5,9" gives 3; empty input
     * gives "".
     */
    private String getCountText(String valueCode) {
        if (!TextUtils.isEmpty(valueCode)) {
            if (valueCode.contains(",")) {
                int valueSize = valueCode.split(",").length;
                return YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cac, valueSize);
            } else {
                return YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cac, 1);
            }
        }
        return "";
    }

}
