package com.demo.demosecretdiary.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.common.utils.CommonUtils;
import com.demo.demosecretdiary.db.model.Diary;
import com.demo.demosecretdiary.db.model.Photo;
import com.demo.demosecretdiary.db.utils.DBHelper;
import com.demo.demosecretdiary.detail.adapter.Feeling;
import com.demo.demosecretdiary.detail.adapter.SecretFeelingFragment;
import com.demo.demosecretdiary.detail.adapter.SecretImageAdapter;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Writes a new entry for the day in EXTRA_DATE, or changes the entry in EXTRA_DIARY: title,
 * content, feeling and photos. Save stores it and returns to the list.
 */
public class SecretDetailActivity extends AppCompatActivity implements
        SecretFeelingFragment.OnListFragmentInteractionListener, SecretImageAdapter.IOnClickImageListenner {
    /** The entry to change, as Gson JSON. */
    public static final String EXTRA_DIARY = "diary";
    /** The day of a new entry, in epoch seconds of its start. */
    public static final String EXTRA_DATE = "date";
    private static final int REQUEST_PICK_IMAGE = 1;
    private Diary diary;
    private EditText etTitle;
    private EditText etContent;
    private ImageView ivFeeling;
    private TextView tvFeeling;
    private SecretImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_detail);
        Appdata.initAdMob(getString(R.string.inter_ad), this);
        String json = getIntent().getStringExtra(EXTRA_DIARY);
        if (json != null) {
            diary = new Gson().fromJson(json, Diary.class);
        } else {
            diary = new Diary();
            diary.date = getIntent().getLongExtra(EXTRA_DATE, 0);
        }
        etTitle = findViewById(R.id.etTitle);
        etContent = findViewById(R.id.etContent);
        ivFeeling = findViewById(R.id.ivFeeling);
        tvFeeling = findViewById(R.id.tvFeeling);
        etTitle.setText(diary.title);
        etContent.setText(diary.content);
        showFeeling();
        imageAdapter = new SecretImageAdapter(this, true, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.addPhotos(diary.photos);
        findViewById(R.id.llFeeling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.feelingContainer, new SecretFeelingFragment()).commit();
            }
        });
        findViewById(R.id.btnAddPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void showFeeling() {
        Feeling feeling = CommonUtils.getFeeling(this, diary.feeling);
        ivFeeling.setImageResource(feeling.icon);
        tvFeeling.setText(feeling.title);
    }

    private void save() {
        diary.title = etTitle.getText().toString();
        diary.content = etContent.getText().toString();
        diary.photos = imageAdapter.getPhotos();
        if (diary.id == 0) {
            diary.time = System.currentTimeMillis();
            DBHelper.getInstance(this).addDiary(diary);
        } else {
            DBHelper.getInstance(this).updateDiary(diary);
        }
        finish();
    }

    @Override
    public void onListFragmentInteraction(Feeling item) {
        diary.feeling = item.number;
        showFeeling();
        getSupportFragmentManager().beginTransaction()
                .remove(getSupportFragmentManager().findFragmentById(R.id.feelingContainer)).commit();
    }

    /**
     * The picked image is copied into the app's files, since the adapters load photos as file paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            File file = File.createTempFile("photo", ".jpg", getFilesDir());
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            imageAdapter.addPhotos(new ArrayList<>(Collections.singletonList(new Photo(file.getPath()))));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickRemove(int position) {
        imageAdapter.removePhoto(position);
    }

    @Override
    public void onClickImage(int position) {
    }

    @Override
    public void onLongClickImage(int position) {
    }
}
