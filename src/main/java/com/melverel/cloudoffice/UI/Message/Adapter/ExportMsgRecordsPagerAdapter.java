package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.annimon.stream.Stream;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.ExportMsgRecordsBaseFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.ExportMsgRecordsCrossGroupFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.ExportMsgRecordsGroupChatFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.ExportMsgRecordsSingleChatFragment;
import com.melverel.cloudoffice.UI.Message.model.ContactListModel;
import com.melverel.cloudoffice.UI.Message.model.GroupListModel;
import com.melverel.cloudoffice.UI.Message.model.SerializableItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * 导出消息记录页面的适配器
 */

public class ExportMsgRecordsPagerAdapter extends BaseFragmentPagerAdapter {

    private Context context;
    /**
     * Titles are added in step with the fragments, so each page position matches its title.
     */
    private List<String> titles = new ArrayList<>();

    public ExportMsgRecordsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Runs in the constructor, so context must be non-null here; clearing it later does not
        // affect titles that were already loaded.
        addFragments();
    }

    public void clearContext() {
        this.context = null;
    }

    /**
     * 添加Fragment
     */
    public void addFragments() {
        // Page order is fixed: 0 single chat, 1 group chat, 2 cross group. The index casts below
        // depend on this order.
        titles.add(context.getString(R.string.bnt));
        addFragment(new ExportMsgRecordsSingleChatFragment());
        titles.add(context.getString(R.string.bai));
        addFragment(new ExportMsgRecordsGroupChatFragment());
        titles.add(context.getString(R.string.cy1));
        addFragment(new ExportMsgRecordsCrossGroupFragment());
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0..2 throw, since there are only three titles.
        return titles.get(position);
    }

    /**
     * 获取页面数量
     *
     * @return 页面数量
     */
    @Override
    protected int getPageCount() {
        return getFragments().size();
    }

    /**
     * 设置单聊信息
     *
     * @param contactListModel 单聊数据
     */
    public void setSingleChatData(ContactListModel contactListModel) {
        ((ExportMsgRecordsSingleChatFragment) getFragments().get(0)).onRecordsLoaded(contactListModel);
    }

    /**
     * 设置群聊信息
     *
     * @param groupListModel 群聊数据
     */
    public void setGroupChatData(GroupListModel groupListModel) {

        ((ExportMsgRecordsGroupChatFragment) getFragments().get(1)).onRecordsLoaded(groupListModel);
        ((ExportMsgRecordsCrossGroupFragment) getFragments().get(2)).onRecordsLoaded(groupListModel);
    }

    /**
     * 重置碎片
     * @param fragment 碎片
     */
    private static void resetFragment(ExportMsgRecordsBaseFragment fragment) {
        fragment.reset();
    }

    /**
     * 将碎片作为基本碎片
     * @param fragment 碎片
     * @return 基本碎片
     */
    private static ExportMsgRecordsBaseFragment castToBaseFragment(Fragment fragment) {
        return (ExportMsgRecordsBaseFragment) fragment;
    }

    /**
     * 重置所有页面状态
     */
    public void resetAllFragments() {
        // Every page must be an ExportMsgRecordsBaseFragment, or the cast throws.
        Stream.of(getFragments())
                .map((com.annimon.stream.function.Function<Fragment, ExportMsgRecordsBaseFragment>) ExportMsgRecordsPagerAdapter::castToBaseFragment)
                .forEach(ExportMsgRecordsPagerAdapter::resetFragment);
    }

    /**
     * 刷新页面
     * @param fragment 碎片
     */
    private static void refreshFragment(ExportMsgRecordsBaseFragment fragment) {
        fragment.updateState();
    }

    /**
     * 将碎片作为基本碎片
     * @param fragment 碎片
     * @return 基本碎片
     */
    private static ExportMsgRecordsBaseFragment asBaseFragment(Fragment fragment) {
        return (ExportMsgRecordsBaseFragment) fragment;
    }

    /**
     * 刷新所有页面
     */
    public void refreshAllFragments() {
        Stream.of(getFragments())
                .map((com.annimon.stream.function.Function<Fragment, ExportMsgRecordsBaseFragment>) ExportMsgRecordsPagerAdapter::asBaseFragment)
                .forEach(ExportMsgRecordsPagerAdapter::refreshFragment);
    }

    /**
     * 更新页面状态
     *
     * @param editMode 为 true 时作用于群聊和跨组页面，否则作用于单聊页面
     */
    public void setEditMode(boolean editMode) {
        // The group chat and cross group pages (1 and 2) share the group data, so they are updated
        // together.
        if (editMode) {
            ((ExportMsgRecordsBaseFragment) getFragments().get(1)).updateState();
            ((ExportMsgRecordsBaseFragment) getFragments().get(2)).updateState();
        } else {
            ((ExportMsgRecordsBaseFragment) getFragments().get(0)).updateState();
        }
    }

    /**
     * 获取总的选择数量
     *
     * @return 返回总的选择数量
     */
    public int getTotalCheckedCount() {
        // Adds up all three pages; a group picked on both page 1 and page 2 is counted twice.
        return getFragmentCheckedCount(0) +
                getFragmentCheckedCount(1) +
                getFragmentCheckedCount(2);
    }

    /**
     * 获取某个页面中选择的项目数量
     * @param position 位置
     * @return 数量
     */
    public int getFragmentCheckedCount(int position) {
        return ((ExportMsgRecordsBaseFragment) getFragments().get(position)).getRecordCount();
    }

    /**
     * 重新加载特定页面
     * @param fragmentPosition 页面位置
     */
    public void reloadFragmentAt(int fragmentPosition) {
        ((ExportMsgRecordsBaseFragment) getFragments().get(fragmentPosition)).reset();
    }

    /**
     * 获取某个页面的返回结果
     * @param fragmentPosition 页面位置
     * @return 返回结果
     */
    public SerializableItemList getFragmentResult(int fragmentPosition) {
        return ((ExportMsgRecordsBaseFragment) getFragments().get(fragmentPosition)).getExportRecords();
    }

    @Override
    protected String getTagPrefix() {
        // Used as the fragment tag prefix; changing it would stop fragments saved under the old
        // tag from being found.
        return "ExportMsgRecordsPagerAdapter";
    }
}
