package com.melverel.cloudoffice.View.dynamicview;

/**
 * Callbacks from a DynamicListLayout. onPullingStatusChanged takes mode then status, while
 * onPullingModeChanged takes status then mode, so check the order when implementing.
 */
public interface Listener {

  /***
   * Called when DynamicListLayout pulling status changed.
   *
   * @param view DynamicListLayout view.
   * @param child Child.
   * @param mode Pulling mode.
   * @param pullingStatus Pulling status.
   */
  public void onPullingStatusChanged(DynamicListLayout view, DynamicListLayoutChild child, DynamicListLayout.PullingMode mode, DynamicListLayout.PullingStatus pullingStatus);

  /***
   * Called when DynamicListLayout pulling mode changed.
   *
   * @param listLayout DynamicListLayout view.
   * @param child Child.
   * @param pullingStatus Pulling status.
   * @param mode Pulling mode.
   */
  public void onPullingModeChanged(DynamicListLayout listLayout, DynamicListLayoutChild child, DynamicListLayout.PullingStatus pullingStatus, DynamicListLayout.PullingMode mode);


  /***
   * Called when DynamicListLayout scroll direction changed.
   *
   * @param listLayout DynamicListLayout view.
   * @param child ListView child.
   * @param scrollDirection ListView scroll direction.
   */
  public void onScrollDirectionChanged(DynamicListLayout listLayout, DynamicListLayoutChild child, DynamicListLayout.ScrollDirection scrollDirection);


  /***
   * Called when pulling enable status changed.
   *
   * @param listLayout DynamicListLayout view.
   * @param child ListView child.
   * @param mode Pulling mode.
   * @param enabled Pulling is enable or disable.
   */
  public void onPullingEnabledChanged(DynamicListLayout listLayout, DynamicListLayoutChild child, DynamicListLayout.PullingMode mode, boolean enabled);


  /**
   * Top-view offset changed.
   *
   * @param listLayout List-layout view.
   * @param offset Offset.
   */
  public void onOffsetChanged(DynamicListLayout listLayout, int offset);
}
