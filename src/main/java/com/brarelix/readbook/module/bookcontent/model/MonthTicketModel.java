/*
 * Pairs a num string with a selected flag that stays false until code sets it.
 */
package com.brarelix.readbook.module.bookcontent.model;

public class MonthTicketModel {
    public String num;
    public boolean selected = false;
}
