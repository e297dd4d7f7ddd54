/*
 * Callbacks a presenter uses to show diaries and toggle an empty-list title.
 */
package com.demo.demosecretdiary.home.view;

import com.demo.demosecretdiary.db.model.Diary;

import java.util.ArrayList;

public interface DiaryView {
    void showListDiary(ArrayList<Diary>diaries);
    void hideEmptyTitleDiary();
    void showEmptyTitleDiary();
}
