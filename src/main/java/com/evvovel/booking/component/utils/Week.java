/*
 * Stores seven dates in fixed positions, converts between that shape and a list, and tests whether
 * a date falls in the week. fromList and weekAsList round-trip for lists of seven or more entries,
 * and containsDate compares by calendar day through DateUtils rather than by exact instant.
 */
package com.evvovel.booking.component.utils;

import com.evvovel.booking.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Week {
    private Date day1;
    private Date day2;
    private Date day3;
    private Date day4;
    private Date day5;
    private Date day6;
    private Date day7;

    public Week(Date day1, Date day2, Date day3, Date day4, Date day5, Date day6, Date day7) {
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
    }

    public Date d1() {
        return day1;
    }

    public Date d2() {
        return day2;
    }

    public Date d3() {
        return day3;
    }

    public Date d4() {
        return day4;
    }

    public Date d5() {
        return day5;
    }

    public Date d6() {
        return day6;
    }

    public Date d7() {
        return day7;
    }

    /**
     * Builds a fresh seven-element list in day1 to day7 order on each call; null slots stay in
     * place so each index keeps its position.
     */
    public List<Date> weekAsList(){
        List<Date> list = new ArrayList<>();
        list.add(d1());
        list.add(d2());
        list.add(d3());
        list.add(d4());
        list.add(d5());
        list.add(d6());
        list.add(d7());
        return list;
    }

    /**
     * Only the first seven entries are used; a list with six or fewer yields a Week whose seven
     * days are all null rather than a partial one.
     */
    public static Week fromList(List<Date> list){
        if (list.size() >= 7){
            return new Week(list.get(0), list.get(1), list.get(2), list.get(3), list.get(4), list.get(5), list.get(6));
        } else {
            return new Week(null, null, null, null, null, null, null);
        }

    }

    /**
     * A null argument is rejected up front, before any slot is compared.
     */
    public boolean containsDate(Date date){
        if (date == null){
            return false;
        }

        // Short-circuits at the first slot that DateUtils reports as the same day as the argument.
        return DateUtils.isSameDayWithNull(day1, date) ||
                DateUtils.isSameDayWithNull(day2, date) ||
                DateUtils.isSameDayWithNull(day3, date) ||
                DateUtils.isSameDayWithNull(day4, date) ||
                DateUtils.isSameDayWithNull(day5, date) ||
                DateUtils.isSameDayWithNull(day6, date) ||
                DateUtils.isSameDayWithNull(day7, date);
    }
}
