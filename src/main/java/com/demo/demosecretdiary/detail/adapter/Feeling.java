package com.demo.demosecretdiary.detail.adapter;

/**
 * A feeling: its number (index in CommonUtils.getFeeling), icon drawable id and name.
 */
public class Feeling {
    public int number;
    public int icon;
    public String title;

    public Feeling() {
    }

    public Feeling(int number, int icon, String title) {
        this.number = number;
        this.icon = icon;
        this.title = title;
    }
}
