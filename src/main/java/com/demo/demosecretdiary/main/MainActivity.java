package com.demo.demosecretdiary.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.db.model.Diary;
import com.demo.demosecretdiary.db.utils.DBHelper;
import com.demo.demosecretdiary.detail.dialog.DialogDeleteDiary;
import com.demo.demosecretdiary.home.view.SecretDiaryFragment;

/**
 * The launcher: the home list of a day's entries. A long press on an entry asks to delete it.
 */
public class MainActivity extends AppCompatActivity implements SecretDiaryFragment.OnListFragmentInteractionListener,
        DialogDeleteDiary.IOnDeletDiaryListener {
    private SecretDiaryFragment diaryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        diaryFragment = (SecretDiaryFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (diaryFragment == null) {
            diaryFragment = new SecretDiaryFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, diaryFragment).commit();
        }
    }

    @Override
    public void onClickDiaryItem(Diary diary) {
    }

    @Override
    public void onLongClickDiaryItem(Diary diary) {
        new DialogDeleteDiary(this, this).show(diary);
    }

    @Override
    public void onDeleteStory(Diary diary) {
        DBHelper.getInstance(this).deleteDiary(diary);
        diaryFragment.loadDiary();
    }
}
