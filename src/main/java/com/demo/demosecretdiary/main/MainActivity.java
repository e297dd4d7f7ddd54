package com.demo.demosecretdiary.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.common.config.SettingConfigs;
import com.demo.demosecretdiary.common.config.entity.Setting;
import com.demo.demosecretdiary.db.model.Diary;
import com.demo.demosecretdiary.db.utils.DBHelper;
import com.demo.demosecretdiary.detail.SecretDetailActivity;
import com.demo.demosecretdiary.detail.dialog.DialogDeleteDiary;
import com.demo.demosecretdiary.home.view.SecretDiaryFragment;
import com.demo.demosecretdiary.main.choicefont.adapter.SecretFontAdapter;
import com.demo.demosecretdiary.main.choicefont.model.Font;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The launcher: the home list of a day's entries. A tap on an entry opens it to change, a long
 * press asks to delete it; the action bar writes a new entry for the day shown and chooses the font.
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
        } else if (item.getItemId() == R.id.action_font) {
            showFonts();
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

    /**
     * Lists the fonts in assets/fonts, each in its own face. The one picked is kept in the settings
     * and the list is drawn again in it.
     */
    private void showFonts() {
        ArrayList<Font> fonts = new ArrayList<>();
        try {
            for (String file : getAssets().list("fonts")) {
                String name = file.substring(0, file.length() - ".ttf".length());
                fonts.add(new Font(name, name));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.title_font).setView(recyclerView).create();
        recyclerView.setAdapter(new SecretFontAdapter(this, fonts, new SecretFontAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(Font font) {
                Setting setting = SettingConfigs.getInstance(MainActivity.this).getSetting();
                setting.font = font.value;
                SettingConfigs.getInstance(MainActivity.this).saveSetting(setting);
                dialog.dismiss();
                // New rows take the font when they are made: make the list's view anew.
                getSupportFragmentManager().beginTransaction().detach(diaryFragment).attach(diaryFragment).commit();
            }
        }));
        dialog.show();
    }
}
