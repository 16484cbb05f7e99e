/*
 * Bundles the reader's visual settings as plain private fields behind getters and setters that
 * store values unchecked. These are colour ints for text, links, highlighting, selection,
 * background, shadow and title, and float sizes for body, menu and title text. There is also a
 * spacing value and ints for where battery time, page info, publisher icon and title go. Nothing
 * is initialised, so a new theme reports 0 for every number until its setters run.
 */
package com.ixlara.reader.model.draw;

import android.graphics.Typeface;

public class ReaderTheme {
  private int batteryTimePosition;
  /**
   * Highlight text colour; its background colour is the next field and must be set on its own.
   */
  private int textHighLightColor;
  private int textHighLightBackGroundColor;
  /**
   * Background used for selected text, separate from the highlight background above.
   */
  private int textSelectBackgroundColor;
  private int selectHand;
  /**
   * Sizes are floats, so fractional values are kept, unlike the int sizes in ReaderLayout.
   */
  private float textSize;
  private float menuTextSize;
  /**
   * Page background colour, distinct from shadowColor and from the highlight and selection
   * backgrounds.
   */
  private int readerBackgroundColor;
  private int textColor;
  private int textLinkColor;
  private int shadowColor;
  /**
   * A float with no unit or range enforced here.
   */
  private float spacing;
  private int pageInfoPosition;
  private int batteryIcon;
  private int publisherIconPosition;// icon ,位置
  private int titlePosition;
  private int titleTextColor;
  private float titleTextSize;
  private Typeface typeface;

  public int getBatteryIcon() {
    return batteryIcon;
  }

  public int getBatteryTimePosition() {
    return batteryTimePosition;
  }

  public float getMenuTextSize() {
    return menuTextSize;
  }

  public int getPageInfoPosition() {
    return pageInfoPosition;
  }

  public int getPublisherIconPosition() {
    return publisherIconPosition;
  }

  public int getReaderBackgroundColor() {
    return readerBackgroundColor;
  }

  public int getSelectHand() {
    return selectHand;
  }

  public int getShadowColor() {
    return shadowColor;
  }

  public float getSpacing() {
    return spacing;
  }

  public int getTextColor() {
    return textColor;
  }

  public int getTextHighLightBackGroundColor() {
    return textHighLightBackGroundColor;
  }

  public int getTextHighLightColor() {
    return textHighLightColor;
  }

  public int getTextLinkColor() {
    return textLinkColor;
  }

  public int getTextSelectBackgroundColor() {
    return textSelectBackgroundColor;
  }

  public float getTextSize() {
    return textSize;
  }

  public int getTitlePosition() {
    return titlePosition;
  }

  public int getTitleTextColor() {
    return titleTextColor;
  }

  public float getTitleTextSize() {
    return titleTextSize;
  }

  public void setBatteryIcon(int batteryIcon) {
    this.batteryIcon = batteryIcon;
  }

  public void setBatteryTimePosition(int batteryTimePosition) {
    this.batteryTimePosition = batteryTimePosition;
  }

  public void setMenuTextSize(float menuTextSize) {
    this.menuTextSize = menuTextSize;
  }

  public void setPageInfoPosition(int pageInfoPosition) {
    this.pageInfoPosition = pageInfoPosition;
  }

  public void setPublisherIconPosition(int publisherIconPosition) {
    this.publisherIconPosition = publisherIconPosition;
  }

  public void setReaderBackgroundColor(int readerBackgroundColor) {
    this.readerBackgroundColor = readerBackgroundColor;
  }

  public void setSelectHand(int selectHand) {
    this.selectHand = selectHand;
  }

  public void setShadowColor(int shadowColor) {
    this.shadowColor = shadowColor;
  }

  /**
   * Stored as given, including zero or negative values.
   */
  public void setSpacing(float spacing) {
    this.spacing = spacing;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  public void setTextHighLightBackGroundColor(int textHighLightBackGroundColor) {
    this.textHighLightBackGroundColor = textHighLightBackGroundColor;
  }

  public void setTextHighLightColor(int textHighLightColor) {
    this.textHighLightColor = textHighLightColor;
  }

  public void setTextLinkColor(int textLinkColor) {
    this.textLinkColor = textLinkColor;
  }

  public void setTextSelectBackgroundColor(int textSelectBackgroundColor) {
    this.textSelectBackgroundColor = textSelectBackgroundColor;
  }

  /**
   * Accepts any float, including 0 or a negative value; nothing here clamps it.
   */
  public void setTextSize(float textSize) {
    this.textSize = textSize;
  }

  /**
   * Stores any int; no position codes are defined in this class.
   */
  public void setTitlePosition(int titlePosition) {
    this.titlePosition = titlePosition;
  }

  public void setTitleTextColor(int titleTextColor) {
    this.titleTextColor = titleTextColor;
  }

  public void setTitleTextSize(float titleTextSize) {
    this.titleTextSize = titleTextSize;
  }
}
