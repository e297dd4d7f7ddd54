/*
 * Checks that tapping a photo inside a home-screen row opens SecretWallDetailActivity on that
 * photo. The row's nested photo list is reached through the recyclerview id inside the row, and
 * the started intent is captured and resolved. The pager built from that intent must hold every
 * photo of the entry and start on the tapped one.
 */
package com.demo.demosecretdiary.wallpaper.wall_detail.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.demo.demosecretdiary.AppTestBase;
import com.demo.demosecretdiary.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SecretWallDetailActivityTest extends AppTestBase {

    @Test
    public void tappingARowsPhotoOpensThePagerAtIt() throws Exception {
        save(today(), "Trip", 0, "/tmp/one.jpg", "/tmp/two.jpg");
        Activity main = launch();
        RecyclerView photos = ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildAt(0)
                .findViewById(R.id.recyclerview);
        // Index 1 is the second photo, /tmp/two.jpg.
        photos.getChildAt(1).findViewById(R.id.imageView).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        // The url extra carries the tapped photo's path.
        assertTrue(started.getStringExtra("url").contains("/tmp/two.jpg"));
        ViewPager pager = Robolectric.buildActivity(SecretWallDetailActivity.class, started).setup().get()
                .findViewById(R.id.viewPager);
        // The pager holds both of the entry's photos and opens at index 1, the tapped one.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
