package com.melverel.view.ptr.a;

import android.graphics.PointF;

/**
 * 页面位置指示器
 */
public class PtrIndicator {

    /**
     * Horizontal offset of the latest move step. It is stored as given, not scaled by dragRatio.
     */
    private float offsetX;//水平偏移值
    /**
     * Vertical offset of the latest move step, already divided by dragRatio in onMoveDelta.
     */
    private float offsetY;//垂直偏移值
    private int size;//尺寸

    private int pendingPosition = 0;
    protected int currentPosition = 0;
    private PointF downPoint = new PointF();//按下的点
    private int currentPos = 0, lastPos = 0, pressPos = 0, markPos;//currentPos当前位置,lastPos上一个位置,pressPos 按下时的位置,markPos 标记的位置
    private boolean pressed;//是否处于已按下状态

    private float offsetRatio = 1.2f;//默认偏移率为1.2
    private float dragRatio = 1.7f;//默认被拉伸的比率为 1.7
    private int customMax = -1;//自定义上限，-1 表示未设置

    public PtrIndicator() {
    }

    public void setPendingPosition(int position) {
        pendingPosition = position;
    }

    public boolean isPressed() {
        return pressed;
    }

    public float getDragRatio() {
        return dragRatio;
    }

    /**
     * 拉伸的程度
     */
    public void setDragRatio(float dragRatio) {
        this.dragRatio = dragRatio;
    }

    /**
     * 释放
     */
    public void release() {
        pressed = false;
    }

    /**
     * 记录当前位置值
     */
    public void markPosition() {
        markPos = currentPos;
    }

    /**
     * 当前位置是否已达到标记位置
     */
    public boolean hasReachedMark() {
        return currentPos >= markPos;
    }

    /**
     * 移动x和y坐标的值
     */
    protected void onMoveDelta(float x, float y, float offsetX, float offsetY) {
        // Only the vertical delta is damped. With dragRatio 1.7, a 17px finger move gives an
        // offsetY of 10.
        setOffset(offsetX, offsetY / dragRatio);
    }

    /**
     * 设置偏移率，默认为1.2
     */
    public void setOffsetRatio(float ratio) {
        offsetRatio = ratio;
        // Keeps the threshold tied to size. With size 100 and ratio 1.2, currentPosition becomes
        // 120.
        currentPosition = (int) (size * offsetRatio);
    }

    public float getOffsetRatio() {
        return offsetRatio;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        // This is a float division, so a currentPosition of 0 makes offsetRatio infinite, or NaN
        // when size is also 0.
        offsetRatio = size * 1.0f / currentPosition;
        this.currentPosition = currentPosition;
    }

    public void onPress(float x, float y) {
        pressed = true;
        pressPos = currentPos;//pressPos移动到currentPos的位置
        downPoint.set(x, y);//按下去之后记录down的点
    }

    /**
     * 获取按下去的点Y坐标
     */
    public float getDownY() {
        return downPoint.y;
    }

    public final void onMove(float x, float y) {
        // The delta is measured from the previous move point, not from the press point, because
        // downPoint is reset after every move.
        onMoveDelta(x, y, x - downPoint.x, y - downPoint.y);
        downPoint.set(x, y);
    }

    protected void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public int getLastPos() {
        return lastPos;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    /**
     * 设置当前位置
     */
    public final void setCurrentPos(int current) {
        // lastPos must be saved before currentPos is overwritten, so onPositionChanged receives
        // the old value.
        lastPos = currentPos;
        currentPos = current;
        onPositionChanged(current, lastPos);
    }

    /**
     * 设置尺寸并更新位置
     */
    public void setSize(int height) {
        size = height;
        // The threshold is recomputed with the current offsetRatio, so call this after any ratio
        // change that should apply to the new size.
        updatePosition();
    }

    /**
     * 更新位置
     */
    protected void updatePosition() {
        currentPosition = (int) (offsetRatio * size);
    }

    /**
     * 拷贝
     */
    public void copyFrom(PtrIndicator ptrSlider) {
        // Only currentPos, lastPos and size are copied. currentPosition, pressPos, markPos and the
        // ratios keep their own values.
        currentPos = ptrSlider.currentPos;
        lastPos = ptrSlider.lastPos;
        size = ptrSlider.size;
    }

    /**
     * 是否已经移出初始位置
     */
    public boolean isAboveStart() {
        return currentPos > 0;
    }

    /**
     * 上个位置是初始位置，但是现在的位置不是初始位置，说明已经开始拉动了
     */
    public boolean isLeavingStart() {
        // This is true only on the move that leaves 0; later moves have a nonzero lastPos.
        return lastPos == 0 && isAboveStart();
    }

    /**
     * 返回到初始位置
     */
    public boolean isReturningToStart() {
        return lastPos != 0 && isAtStart();
    }

    /**
     * 上拉或者下拉的刷新位置大于最大值
     */
    public boolean isAtOrOverMax() {
        // The threshold here is size * offsetRatio, not size itself.
        return currentPos >= getCurrentPosition();
    }

    /**
     * 是否处于被拉动的状态
     */
    public boolean hasMoved() {
        return currentPos != pressPos;
    }

    /**
     * 是否处于初始状态
     */
    public boolean isAtStart() {
        return currentPos == 0;
    }

    /**
     * 上个点低于刷新点offset（最小值），但是现在的位置大于或者等于offset了，说明是刚满足条件开始刷新操作
     */
    public boolean hasJustReachedMax() {
        // This fires once per crossing. A later move that stays at or above the threshold has a
        // lastPos that is already at or above it.
        return lastPos < getCurrentPosition() && currentPos >= getCurrentPosition();
    }

    /**
     * 上个位置低于size，当前位置达到或超过size
     */
    public boolean hasJustReachedMaxRaw() {
        return lastPos < size && currentPos >= size;
    }

    /**
     * 检查是否高于效果上限值
     */
    public boolean isOverEffectiveMax() {
        return currentPos > getEffectiveMax();
    }

    /**
     * 设置自定义上限
     */
    public void setCustomMax(int customMax) {
        this.customMax = customMax;
    }

    public int getEffectiveMax() {
        // A customMax of 0 counts as set; only negative values fall back to size.
        return customMax >= 0 ? customMax : size;
    }

    protected void onPositionChanged(int current, int last) {

    }

    /**
     * 是否是负数
     * */

    public boolean isNegative(int value) {
        return value < 0;
    }

    public boolean isAtPosition(int position) {
        return currentPos == position;
    }
}
