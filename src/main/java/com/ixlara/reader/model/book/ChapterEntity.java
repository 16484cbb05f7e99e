/*
 * Holds one chapter as handed to the reader: its identity and position in the book, its text,
 * purchase figures, and a question with answer options. State lives in private fields behind plain
 * getters and setters. Only the text and the option list have non-null starting values.
 */
package com.ixlara.reader.model.book;

import com.ixlara.reader.model.OptionsDataBean;

import java.util.ArrayList;
import java.util.List;

public class ChapterEntity {

  private String chapterId;
  private String chapterName;
  private int chapterIndex;
  private int chapterOffSet;// 章节在书籍中偏移量
  /**
   * Neighbour indexes are stored as given; nothing here keeps them in step with chapterIndex.
   */
  private int preChapterIndex;
  private int nextChapterIndex;
  /**
   * Starts as an empty string, so getChapterContent returns non-null until setChapterContent is
   * passed null.
   */
  private String chapterContent = "";
  private int price;
  private int user_auto_buy_chapter;
  private int gold_amount;
  private String question;
  private int result_type;
  private int option_left_time;
  /**
   * Starts as an empty list, so callers can iterate or add without a null check until
   * setOptionsList replaces it.
   */
  private List<OptionsDataBean> optionsList = new ArrayList<>();

  public String getChapterContent() {
    return chapterContent;
  }

  public String getChapterId() {
    return chapterId;
  }

  public int getChapterIndex() {
    return chapterIndex;
  }

  public String getChapterName() {
    return chapterName;
  }

  public int getChapterOffSet() {
    return chapterOffSet;
  }

  public int getGold_amount() {
    return gold_amount;
  }

  public int getNextChapterIndex() {
    return nextChapterIndex;
  }

  public int getOption_left_time() {
    return option_left_time;
  }

  /**
   * Returns the live list, so adding or removing through it changes this chapter's options.
   */
  public List<OptionsDataBean> getOptionsList() {
    return optionsList;
  }

  public int getPreChapterIndex() {
    return preChapterIndex;
  }

  public int getPrice() {
    return price;
  }

  public String getQuestion() {
    return question;
  }

  public int getResult_type() {
    return result_type;
  }

  public int getUser_auto_buy_chapter() {
    return user_auto_buy_chapter;
  }

  public void setChapterContent(String chapterContent) {
    this.chapterContent = chapterContent;
  }

  public void setChapterId(String chapterId) {
    this.chapterId = chapterId;
  }

  public void setChapterIndex(int chapterIndex) {
    this.chapterIndex = chapterIndex;
  }

  public void setChapterName(String chapterName) {
    this.chapterName = chapterName;
  }

  public void setChapterOffSet(int chapterOffSet) {
    this.chapterOffSet = chapterOffSet;
  }

  public void setGold_amount(int gold_amount) {
    this.gold_amount = gold_amount;
  }

  public void setNextChapterIndex(int nextChapterIndex) {
    this.nextChapterIndex = nextChapterIndex;
  }

  public void setOption_left_time(int option_left_time) {
    this.option_left_time = option_left_time;
  }

  /**
   * Keeps the caller's list by reference, not a copy; passing null removes the empty-list default.
   */
  public void setOptionsList(List<OptionsDataBean> optionsList) {
    this.optionsList = optionsList;
  }

  public void setPreChapterIndex(int preChapterIndex) {
    this.preChapterIndex = preChapterIndex;
  }

  public void setPrice(int price) {
    this.price = price;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public void setResult_type(int result_type) {
    this.result_type = result_type;
  }

  public void setUser_auto_buy_chapter(int user_auto_buy_chapter) {
    this.user_auto_buy_chapter = user_auto_buy_chapter;
  }
}
