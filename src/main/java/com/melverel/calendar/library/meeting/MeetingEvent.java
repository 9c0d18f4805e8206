package com.melverel.calendar.library.meeting;

/**
 * Times are plain hour and minute ints within one day. MeetingMerger rewrites them through
 * setTimeRange.
 */
public interface MeetingEvent {
    /**
     * 开始小时
     */
    int getStartHour();

    /**
     * 开始分钟
     */
    int getStartMinute();

    /**
     * 结束小时
     */
    int getEndHour();

    /**
     * 结束分钟
     */
    int getEndMinute();

    /**
     * 是否是全天
     */
    boolean isAllDay();

    /**
     * 展示的标题
     */
    String getTitle();

    /**
     * 描述内容
     */
    String getDescription();

    /**
     * 顶部位置偏移量,用以校正绘制布局时使用
     */
    void setTopOffset(float topOffset);

    /**
     * 底部位置偏移量,用以校正绘制布局时使用
     */
    void setBottomOffset(float bottomOffset);

    /**
     * 获取底部位置偏移量
     */
    float getBottomOffset();

    /**
     * 获取顶部位置偏移量
     */
    float getTopOffset();

    /**
     * 显示颜色
     */
    int getColor();

    /**
     * 主题名称
     */
    String getOwnerName();

    /**
     * 设置开始和结束时间
     */
    void setTimeRange(int startHour, int startMinute, int endHour, int endMinute);

    /**
     * 并排展示使用
     */
    void setLane(int lane);

    /**
     * 唯一标识符
     */
    String getTag();
}
