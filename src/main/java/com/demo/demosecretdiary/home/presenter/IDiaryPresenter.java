/*
 * Contract for asking a presenter to load diaries for a time value.
 */
package com.demo.demosecretdiary.home.presenter;

public interface IDiaryPresenter {
    void getListDiary(long date_second);
}
