package com.demo.demosecretdiary.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.db.model.Diary;
import com.demo.demosecretdiary.db.utils.DBHelper;
import com.demo.demosecretdiary.detail.SecretDetailActivity;
import com.demo.demosecretdiary.detail.dialog.DialogDeleteDiary;
import com.demo.demosecretdiary.home.view.SecretDiaryFragment;
import com.google.gson.Gson;

/**
 * The launcher: the home list of a day's entries. A tap on an entry opens it to change, a long
 * press asks to delete it; the action bar writes a new entry for the day shown.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_new) {
            startActivity(new Intent(this, SecretDetailActivity.class)
                    .putExtra(SecretDetailActivity.EXTRA_DATE, diaryFragment.getDateSecond()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickDiaryItem(Diary diary) {
        startActivity(new Intent(this, SecretDetailActivity.class)
                .putExtra(SecretDetailActivity.EXTRA_DIARY, new Gson().toJson(diary)));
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
