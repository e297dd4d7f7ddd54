/*
 * Holds three public text fields (wallpaper file name, font and passcode) that SettingConfigs
 * saves as JSON; the no-argument constructor supplies the defaults returned when nothing is
 * stored, with passcode left null.
 */
package com.demo.demosecretdiary.common.config.entity;

public class Setting {

    public String wallpaper_name;
    public String font;
    public String passcode;

    public Setting(String wallpaper, String font) {
        this.wallpaper_name = wallpaper;
        this.font = font;
    }

    public Setting(String wallpaper, String font, String passcode) {
        this.wallpaper_name = wallpaper;
        this.font = font;
        this.passcode = passcode;
    }

    public Setting() {
          this.wallpaper_name = "wall_14-min.jpg";
          this.font = "ComicSans";
          this.passcode = null;
    }
}
