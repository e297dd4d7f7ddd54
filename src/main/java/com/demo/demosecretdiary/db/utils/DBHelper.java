package com.demo.demosecretdiary.db.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.demo.demosecretdiary.db.model.Diary;
import com.demo.demosecretdiary.db.model.Photo;

import java.util.ArrayList;

/**
 * The diary database: one row a diary entry, and one row a photo path of an entry.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "secret_diary.db";
    private static final int DB_VERSION = 1;
    private static DBHelper dbHelper;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static DBHelper getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new DBHelper(context.getApplicationContext());
        }
        return dbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE diary (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER, title TEXT,"
                + " content TEXT, feeling INTEGER, time INTEGER)");
        db.execSQL("CREATE TABLE photo (id INTEGER PRIMARY KEY AUTOINCREMENT, diary_id INTEGER, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The entries of the day date_second (epoch seconds of its start), in the order they were
     * written, each with its photos.
     */
    public ArrayList<Diary> getDiarys(long date_second) {
        ArrayList<Diary> diaries = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("diary", null, "date = ?", new String[]{String.valueOf(date_second)},
                null, null, "time, id");
        while (cursor.moveToNext()) {
            Diary diary = new Diary();
            diary.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            diary.date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
            diary.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            diary.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
            diary.feeling = cursor.getInt(cursor.getColumnIndexOrThrow("feeling"));
            diary.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
            Cursor photos = db.query("photo", new String[]{"url"}, "diary_id = ?",
                    new String[]{String.valueOf(diary.id)}, null, null, "id");
            while (photos.moveToNext()) {
                diary.photos.add(new Photo(photos.getString(0)));
            }
            photos.close();
            diaries.add(diary);
        }
        cursor.close();
        return diaries;
    }

    /**
     * Saves a new entry with its photos and sets its id.
     */
    public void addDiary(Diary diary) {
        diary.id = getWritableDatabase().insert("diary", null, toValues(diary));
        addPhotos(diary);
    }

    /**
     * Saves the fields of an entry already stored, and replaces its photos.
     */
    public void updateDiary(Diary diary) {
        SQLiteDatabase db = getWritableDatabase();
        db.update("diary", toValues(diary), "id = ?", new String[]{String.valueOf(diary.id)});
        db.delete("photo", "diary_id = ?", new String[]{String.valueOf(diary.id)});
        addPhotos(diary);
    }

    public void deleteDiary(Diary diary) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("photo", "diary_id = ?", new String[]{String.valueOf(diary.id)});
        db.delete("diary", "id = ?", new String[]{String.valueOf(diary.id)});
    }

    private ContentValues toValues(Diary diary) {
        ContentValues values = new ContentValues();
        values.put("date", diary.date);
        values.put("title", diary.title);
        values.put("content", diary.content);
        values.put("feeling", diary.feeling);
        values.put("time", diary.time);
        return values;
    }

    private void addPhotos(Diary diary) {
        SQLiteDatabase db = getWritableDatabase();
        for (Photo photo : diary.photos) {
            ContentValues values = new ContentValues();
            values.put("diary_id", diary.id);
            values.put("url", photo.url);
            db.insert("photo", null, values);
        }
    }
}
