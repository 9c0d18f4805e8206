package com.melverel.cloudoffice.UI.circle.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.View.ThemeCheckBox;

/**
 * @Des 委任权限
 */
public class CircleAppointFragment extends BaseFragment {


    @BindView(R.id.permission_global_check)
    ThemeCheckBox permissionGlobal;

    @BindView(R.id.permission_theme_check)
    ThemeCheckBox permissionTheme;

    @BindView(R.id.permission_resume_check)
    ThemeCheckBox permissionResume;

    @BindView(R.id.permission_report_check)
    ThemeCheckBox permissionReport;

    @BindView(R.id.permission_mute_check)
    ThemeCheckBox permissionMute;

    @BindView(R.id.permission_recommend_check)
    ThemeCheckBox permissionRecommend;

    @BindView(R.id.permission_discuss_check)
    ThemeCheckBox permissionDiscuss;
    /**
     * One slot per permission check box, in the order filled by getPermissions; each holds 1 for
     * checked and 0 for unchecked.
     */
    private int[] permissions = new int[7];

    public CircleAppointFragment() {
        MethodBeat.i(87014);
        MethodBeat.o(87014);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.jm;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(87015);
        super.onViewCreated(v, savedInstanceState);
        if (getArguments() != null) {
            // Both onViewCreated and applyPermissions load the same "DATA" argument, so the boxes
            // are set twice with the same values; a null or missing argument leaves them
            // unchanged.
            CirclePermission circlePermission = (CirclePermission) getArguments().get("DATA");
            if (circlePermission != null) {
                permissionGlobal.setChecked(circlePermission.getBasicPower());
                permissionTheme.setChecked(circlePermission.getThemePower());
                permissionResume.setChecked(circlePermission.getResumePower());
                permissionReport.setChecked(circlePermission.getReportPower());
                permissionMute.setChecked(circlePermission.getMembersPower());
                permissionRecommend.setChecked(circlePermission.getCommendPower());
                permissionDiscuss.setChecked(circlePermission.getTopicsPower());
            }
        }
        MethodBeat.o(87015);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(87016);
        super.onActivityCreated(savedInstanceState);
        // Unlike onViewCreated this does not check the arguments for null, so the fragment needs a
        // Bundle set before it is shown.
        applyPermissions((CirclePermission) getArguments().getSerializable("DATA"));
        MethodBeat.o(87016);
    }

    @OnClick({R.id.permission_global, R.id.permission_theme,
            R.id.permission_resume, R.id.permission_report, R.id.permission_mute,
            R.id.permission_recommend, R.id.permission_discuss})
    public void onClick(View v) {
        MethodBeat.i(87017);
        // Tapping a row toggles its check box, so the whole row acts as the switch.
        switch (v.getId()) {
            case R.id.permission_global:
                permissionGlobal.setChecked(!permissionGlobal.isChecked());
                break;
            case R.id.permission_theme:
                permissionTheme.setChecked(!permissionTheme.isChecked());
                break;
            case R.id.permission_resume:
                permissionResume.setChecked(!permissionResume.isChecked());
                break;
            case R.id.permission_report:
                permissionReport.setChecked(!permissionReport.isChecked());
                break;
            case R.id.permission_mute:
                permissionMute.setChecked(!permissionMute.isChecked());
                break;
            case R.id.permission_recommend:
                permissionRecommend.setChecked(!permissionRecommend.isChecked());
                break;
            case R.id.permission_discuss:
                permissionDiscuss.setChecked(!permissionDiscuss.isChecked());
                break;
        }
        MethodBeat.o(87017);
    }

    /**
     * Returns the same array object each call, refilled from the boxes; a caller holding an
     * earlier result sees it change. Example: only global and mute checked gives {1,0,0,0,1,0,0}.
     */
    public int[] getPermissions() {
        MethodBeat.i(87018);
        permissions[0] = permissionGlobal.isChecked() ? 1 : 0;
        permissions[1] = permissionTheme.isChecked() ? 1 : 0;
        permissions[2] = permissionResume.isChecked() ? 1 : 0;
        permissions[3] = permissionReport.isChecked() ? 1 : 0;
        permissions[4] = permissionMute.isChecked() ? 1 : 0;
        permissions[5] = permissionRecommend.isChecked() ? 1 : 0;
        permissions[6] = permissionDiscuss.isChecked() ? 1 : 0;
        int[] resultPermissions = permissions;
        MethodBeat.o(87018);
        return resultPermissions;
    }

    private void applyPermissions(CirclePermission circlePermission) {
        MethodBeat.i(87019);
        if (circlePermission == null) {
            MethodBeat.o(87019);
            return;
        }
        permissionGlobal.setChecked(circlePermission.getBasicPower());
        permissionTheme.setChecked(circlePermission.getThemePower());
        permissionResume.setChecked(circlePermission.getResumePower());
        permissionReport.setChecked(circlePermission.getReportPower());
        permissionMute.setChecked(circlePermission.getMembersPower());
        permissionRecommend.setChecked(circlePermission.getCommendPower());
        permissionDiscuss.setChecked(circlePermission.getTopicsPower());
        MethodBeat.o(87019);
    }
}
