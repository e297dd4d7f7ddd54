package com.demo.demosecretdiary.wallpaper.wall_detail.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.crosswall.photo.pick.util.UriUtil;
import com.demo.demosecretdiary.db.model.Photo;
import com.demo.demosecretdiary.detail.animation.ViewPagerAnimation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Shows a row's photos full screen, a page each: extras "url" (the photos as Gson JSON),
 * "num_page" (their count) and "pos" (the page to open at).
 */
public class SecretWallDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_wall_detail);
        final ArrayList<Photo> photos = new Gson().fromJson(getIntent().getStringExtra("url"),
                new TypeToken<ArrayList<Photo>>() {
                }.getType());
        final int numPage = getIntent().getIntExtra("num_page", photos.size());
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setPageTransformer(true, ViewPagerAnimation.getAniation());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return numPage;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(SecretWallDetailActivity.this);
                container.addView(imageView);
                Glide.with(SecretWallDetailActivity.this).load(UriUtil.generatorUri(photos.get(position).url, "file"))
                        .fitCenter().error(R.drawable.default_error).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
