/*
 * Drives the entry screen end to end. Each test starts the home screen with launch(), triggers the
 * action that opens SecretDetailActivity, rebuilds that activity from the captured intent, edits
 * it through its views, and then reads the result back through DBHelper. Saved rows are looked up
 * with today(), so entries must be saved on the current day for the queries to find them. The
 * tests also check the interstitial shared through Appdata, which the entry screen sets up.
 */
package com.demo.demosecretdiary.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.demo.demosecretdiary.AppTestBase;
import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.db.model.Diary;
import com.demo.demosecretdiary.db.utils.DBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SecretDetailActivityTest extends AppTestBase {

    /** Opens the entry screen from the intent the home screen started. */
    private static SecretDetailActivity openDetail(Activity main) {
        // Robolectric only records the home screen's startActivity, so the intent is taken from
        // the shadow and the activity is built from it by hand.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SecretDetailActivity.class.getName(), started.getComponent().getClassName());
        // Resolving the intent proves the activity is declared in the manifest, which building the
        // activity by hand would otherwise hide.
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        return Robolectric.buildActivity(SecretDetailActivity.class, started).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    @Test
    public void newEntryWithFeelingAndPhotoIsSavedAndListed() throws Exception {
        Activity main = launch();
        shadowOf(main).clickMenuItem(R.id.action_new);
        SecretDetailActivity detail = openDetail(main);
        // Opening the screen sets the shared interstitial's unit id from the inter_ad string
        // resource.
        assertEquals(detail.getString(R.string.inter_ad), Appdata.interstitial.getAdUnitId());

        ((EditText) detail.findViewById(R.id.etTitle)).setText("Picnic");
        ((EditText) detail.findViewById(R.id.etContent)).setText("By the lake");
        detail.findViewById(R.id.llFeeling).performClick();
        // Idling the main looper runs the posted fragment transaction, so the feeling list exists
        // before it is read.
        shadowOf(getMainLooper()).idle();
        RecyclerView feelings = (RecyclerView) detail.getSupportFragmentManager()
                .findFragmentById(R.id.feelingContainer).getView();
        // The third row has index 2, which is stored as feeling 2 and shown as Chán nản.
        feelings.getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Chán nản", ((TextView) detail.findViewById(R.id.tvFeeling)).getText());

        File picked = File.createTempFile("picked", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        detail.findViewById(R.id.btnAddPhoto).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker result is delivered by hand, with a file Uri pointing to a three-byte temp
        // file.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        detail.findViewById(R.id.btnSave).performClick();
        // Saving finishes the screen.
        assertTrue(detail.isFinishing());

        ArrayList<Diary> saved = DBHelper.getInstance(context).getDiarys(today());
        assertEquals(1, saved.size());
        assertEquals("By the lake", saved.get(0).content);
        assertEquals(2, saved.get(0).feeling);
        File copy = new File(saved.get(0).photos.get(0).url);
        // The photo is copied into the app's files directory rather than kept at the picked path,
        // and the copy holds the same bytes.
        assertEquals(detail.getFilesDir(), copy.getParentFile());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));

        // Pending main-thread work runs before the home screen is launched again, and that screen
        // must now list the new title.
        shadowOf(getMainLooper()).idle();
        Activity home = launch();
        assertEquals("Picnic", ((TextView) list(home).getChildAt(0).findViewById(R.id.tvTitle)).getText());
    }

    @Test
    public void entryScreenSetsUpTheInterstitial() throws Exception {
        // Clearing the shared field first shows that the entry screen itself creates the
        // interstitial, rather than finding one left by an earlier test.
        Appdata.interstitial = null;
        Activity main = launch();
        shadowOf(main).clickMenuItem(R.id.action_new);
        assertEquals(openDetail(main).getString(R.string.inter_ad), Appdata.interstitial.getAdUnitId());
    }

    @Test
    public void openedEntryIsChangedAndSaved() throws Exception {
        // The entry is seeded with feeling 3 and two photo paths that need not exist on disk.
        Diary diary = save(today(), "Draft", 3, "/tmp/a.jpg", "/tmp/b.jpg");
        Activity main = launch();
        list(main).getChildAt(0).performClick();
        SecretDetailActivity detail = openDetail(main);
        EditText title = detail.findViewById(R.id.etTitle);
        assertEquals("Draft", title.getText().toString());
        title.setText("Final");
        // Removing the first photo row drops /tmp/a.jpg.
        list(detail).getChildAt(0).findViewById(R.id.ivRemove).performClick();
        detail.findViewById(R.id.btnSave).performClick();

        ArrayList<Diary> saved = DBHelper.getInstance(context).getDiarys(today());
        assertEquals(1, saved.size());
        // The same id and a single row mean that saving an opened entry updates it instead of
        // inserting a copy; the untouched feeling is kept.
        assertEquals(diary.id, saved.get(0).id);
        assertEquals("Final", saved.get(0).title);
        assertEquals(3, saved.get(0).feeling);
        assertEquals(1, saved.get(0).photos.size());
        assertEquals("/tmp/b.jpg", saved.get(0).photos.get(0).url);
    }
}
