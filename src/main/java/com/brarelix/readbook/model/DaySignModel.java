/*
 * Plain public-field record for one day's sign-in entry, with no base class.
 */
package com.brarelix.readbook.model;

/**
 * 签到的数据实体类
 */
public class DaySignModel {

    public String date;
    public int is_sign;
    public String name;
    public int type;
    public String value;

}
