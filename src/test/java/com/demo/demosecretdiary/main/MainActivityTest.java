/*
 * Exercises the home screen: listing the chosen day's entries, switching day with the date picker,
 * deleting by long press and choosing a font. Each test seeds rows with save(), starts the screen
 * with launch() and reads RecyclerView children, and the delete test expects row order to follow
 * the order the entries were saved. Dialogs are reached through Robolectric's latest-dialog
 * tracking, and the main looper is idled after clicks so that posted work has run before the
 * asserts.
 */
package com.demo.demosecretdiary.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.demosecretdiary.AppTestBase;
import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.common.config.SettingConfigs;
import com.demo.demosecretdiary.common.utils.font.FontUtils;
import com.demo.demosecretdiary.db.model.Diary;
import com.demo.demosecretdiary.db.utils.DBHelper;
import com.demo.demosecretdiary.home.adapter.SecretDiaryAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    /**
     * Reads the title of a row that is already laid out; getChildAt only sees attached rows, which
     * covers every row in lists this short.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void startShowsTodaysEntriesOrTheEmptyTitle() throws Exception {
        Activity empty = launch();
        // With no rows for today, the empty label shows and the list has no children.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(0, list(empty).getChildCount());

        save(today(), "Morning", 9);
        // An entry on another day must not appear on today's list.
        save(day("01/01/2025"), "Other day", 1);
        Activity activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(1, list(activity).getChildCount());
        assertEquals("Morning", title(list(activity), 0));
        // Feeling 9 is shown by the name that getFeeling gives it.
        assertEquals("Hạnh phúc", ((TextView) list(activity).getChildAt(0).findViewById(R.id.tvFeeling)).getText());

        ArrayList<Diary> rows = DBHelper.getInstance(context).getDiarys(today());
        SecretDiaryAdapter adapter = new SecretDiaryAdapter(context, rows, null);
        // Calling setData with the same rows replaces the list rather than appending to it, so the
        // count stays at 1.
        adapter.setData(rows);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void choosingADayListsThatDaysEntries() throws Exception {
        save(day("01/01/2025"), "New year", 0);
        Activity activity = launch();
        activity.findViewById(R.id.tvDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (2025, 0, 1) is 1 January 2025.
        picker.updateDate(2025, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // The header shows the weekday name, a comma and dd/MM/yyyy; 1 January 2025 is a
        // Wednesday.
        assertEquals("Thứ Tư, 01/01/2025", ((TextView) activity.findViewById(R.id.tvDate)).getText().toString());
        assertEquals(1, list(activity).getChildCount());
        assertEquals("New year", title(list(activity), 0));
    }

    @Test
    public void longPressAndConfirmDeletesTheEntry() throws Exception {
        save(today(), "Keep", 0);
        save(today(), "Delete me", 0);
        Activity activity = launch();
        // Row 1 is the second entry saved, and item 0 of the dialog that the long press opens
        // deletes it from both the database and the list.
        list(activity).getChildAt(1).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(getMainLooper()).idle();

        assertEquals(1, DBHelper.getInstance(context).getDiarys(today()).size());
        assertEquals(1, list(activity).getChildCount());
        assertEquals("Keep", title(list(activity), 0));
    }

    @Test
    public void chosenFontIsKeptAndDrawsTheList() throws Exception {
        save(today(), "Styled", 0);
        Activity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_font);
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds the font list as its first child, one row per font.
        RecyclerView fonts = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(3, fonts.getChildCount());
        TextView serif = null;
        for (int i = 0; i < fonts.getChildCount(); i++) {
            TextView name = fonts.getChildAt(i).findViewById(R.id.tvName);
            // Each font name is drawn in its own typeface.
            assertEquals(FontUtils.getTypeface(context, name.getText().toString()), name.getTypeface());
            if (name.getText().toString().equals("DejaVuSerif")) {
                serif = name;
            }
        }
        serif.performClick();
        shadowOf(getMainLooper()).idle();

        // Picking a font closes the dialog, stores the name in SettingConfigs and restyles the
        // rows already shown.
        assertFalse(dialog.isShowing());
        assertEquals("DejaVuSerif", SettingConfigs.getInstance(context).getSetting().font);
        Typeface chosen = FontUtils.getTypeface(context, "DejaVuSerif");
        assertEquals(chosen, ((TextView) list(activity).getChildAt(0).findViewById(R.id.tvTitle)).getTypeface());
        // A fresh launch reads the stored setting, so the choice outlives the activity.
        assertEquals(chosen, ((TextView) list(launch()).getChildAt(0).findViewById(R.id.tvTitle)).getTypeface());
    }
}
