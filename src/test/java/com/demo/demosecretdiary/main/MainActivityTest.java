package com.demo.demosecretdiary.main;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.demo.demosecretdiary.AppTestBase;
import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.db.utils.DBHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void startShowsTodaysEntriesOrTheEmptyTitle() throws Exception {
        Activity empty = launch();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(0, list(empty).getChildCount());

        save(today(), "Morning", 9);
        save(day("01/01/2025"), "Other day", 1);
        Activity activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(1, list(activity).getChildCount());
        assertEquals("Morning", title(list(activity), 0));
        assertEquals("Hạnh phúc", ((TextView) list(activity).getChildAt(0).findViewById(R.id.tvFeeling)).getText());
    }

    @Test
    public void choosingADayListsThatDaysEntries() throws Exception {
        save(day("01/01/2025"), "New year", 0);
        Activity activity = launch();
        activity.findViewById(R.id.tvDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("Thứ Tư, 01/01/2025", ((TextView) activity.findViewById(R.id.tvDate)).getText().toString());
        assertEquals(1, list(activity).getChildCount());
        assertEquals("New year", title(list(activity), 0));
    }

    @Test
    public void longPressAndConfirmDeletesTheEntry() throws Exception {
        save(today(), "Keep", 0);
        save(today(), "Delete me", 0);
        Activity activity = launch();
        list(activity).getChildAt(1).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(getMainLooper()).idle();

        assertEquals(1, DBHelper.getInstance(context).getDiarys(today()).size());
        assertEquals(1, list(activity).getChildCount());
        assertEquals("Keep", title(list(activity), 0));
    }
}
