package com.demo.demosecretdiary.main.choicefont.model;

/**
 * A font to choose: the name shown and the value kept in Setting.font (the file name in assets/fonts).
 */
public class Font {
    public String name;
    public String value;

    public Font(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
