package com.demo.demosecretdiary.common.config;

import com.demo.demosecretdiary.AppTestBase;
import com.demo.demosecretdiary.common.config.entity.Setting;
import com.demo.demosecretdiary.common.utils.font.FontUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SettingConfigsTest extends AppTestBase {

    @Test
    public void savedSettingIsReadBackAndCleanGivesDefaults() {
        SettingConfigs configs = SettingConfigs.getInstance(context);
        assertEquals(FontUtils.COMIC_SANS, configs.getSetting().font);

        configs.saveSetting(new Setting("wall_2.jpg", "DejaVuSerif", "1234"));
        Setting saved = configs.getSetting();
        assertEquals("wall_2.jpg", saved.wallpaper_name);
        assertEquals("DejaVuSerif", saved.font);
        assertEquals("1234", saved.passcode);

        configs.cleanSetting();
        Setting cleaned = configs.getSetting();
        assertEquals("wall_14-min.jpg", cleaned.wallpaper_name);
        assertEquals(FontUtils.COMIC_SANS, cleaned.font);
        assertNull(cleaned.passcode);
    }
}
