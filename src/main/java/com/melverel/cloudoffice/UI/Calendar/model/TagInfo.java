package com.melverel.cloudoffice.UI.Calendar.model;

/**
 * A tag with a name, an optional color index and a selection state; only selected can change after
 * construction.
 */
public class TagInfo {
  private String name;
  /**
   * Boxed so it can be null when no color is set.
   */
  private Integer colorIndex;
  private boolean selected;

  public TagInfo() {

  }

  public TagInfo(String name, Integer colorIndex, boolean selected) {
    this.name = name;
    this.colorIndex = colorIndex;
    this.selected = selected;
  }

  public String getName() {
    return name;
  }

  public Integer getColorIndex() {
    return colorIndex;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
