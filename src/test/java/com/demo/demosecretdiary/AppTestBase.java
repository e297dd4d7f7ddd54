package com.demo.demosecretdiary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.demo.demosecretdiary.common.config.SettingConfigs;
import com.demo.demosecretdiary.common.utils.CommonUtils;
import com.demo.demosecretdiary.db.model.Diary;
import com.demo.demosecretdiary.db.model.Photo;
import com.demo.demosecretdiary.db.utils.DBHelper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Starts the app from its launcher intent, and forgets the app's singletons after each test,
 * since Robolectric gives every test a new application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetSingletons() throws Exception {
        DBHelper.getInstance(context).close();
        for (Class<?> type : new Class<?>[]{DBHelper.class, SettingConfigs.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    protected Activity launch() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    protected static long day(String ddMMyyyy) {
        return CommonUtils.convertDateTimeToLong(ddMMyyyy, new SimpleDateFormat("dd/MM/yyyy"));
    }

    protected static long today() {
        return day(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
    }

    /** Saves an entry for the day dateSecond with photos at the given paths. */
    protected Diary save(long dateSecond, String title, int feeling, String... photos) {
        Diary diary = new Diary();
        diary.date = dateSecond;
        diary.title = title;
        diary.content = title + " content";
        diary.feeling = feeling;
        diary.time = System.currentTimeMillis();
        for (String photo : photos) {
            diary.photos.add(new Photo(photo));
        }
        DBHelper.getInstance(context).addDiary(diary);
        return diary;
    }
}
