/*
 * Loads diaries for the given time value from the DBHelper singleton, toggles the view's
 * empty-list title by whether any were found, then hands the list to the view.
 */
package com.demo.demosecretdiary.home.presenter;

import android.content.Context;

import com.demo.demosecretdiary.db.model.Diary;
import com.demo.demosecretdiary.db.utils.DBHelper;
import com.demo.demosecretdiary.home.view.DiaryView;

import java.util.ArrayList;

public class DiaryPresenterImp implements IDiaryPresenter {
    private Context context;
    private DiaryView view;

    public DiaryPresenterImp(Context context, DiaryView view){
        this.context = context;
        this.view = view;
    }


    @Override
    public void getListDiary(long date_second) {
        ArrayList<Diary> list = DBHelper.getInstance(context).getDiarys(date_second);
        // The database call must return a list, even an empty one, for size to work.
        if (list.size() > 0) {
            view.hideEmptyTitleDiary();
        } else {
            view.showEmptyTitleDiary();
        }
        if (view != null) view.showListDiary(list);
    }
}
