package com.demo.demosecretdiary.db.model;

import java.util.ArrayList;

/**
 * A diary entry. date is the day it belongs to in epoch seconds (as CommonUtils.convertDateTimeToLong
 * gives for "dd/MM/yyyy"), time the moment it was written in milliseconds, feeling an index of
 * CommonUtils.getFeeling.
 */
public class Diary {
    public long id;
    public long date;
    public String title;
    public String content;
    public int feeling;
    public long time;
    public ArrayList<Photo> photos = new ArrayList<>();
}
