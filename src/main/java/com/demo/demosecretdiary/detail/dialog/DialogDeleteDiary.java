/*
 * Shows a cancelable list dialog whose single entry is the delete-diary text, and on tapping it
 * passes the given Diary to the listener, which does the deletion.
 */
package com.demo.demosecretdiary.detail.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.db.model.Diary;

public class DialogDeleteDiary {

    private Context mContext;
    private IOnDeletDiaryListener listener;

    public DialogDeleteDiary(Context context, IOnDeletDiaryListener listener){
        this.mContext = context;
        this.listener = listener;
    }

    public void show(final Diary story){
        // With one item, the only index the click handler can receive is 0.
        final CharSequence[] items = {mContext.getResources().getString(R.string.title_delete_diary)};

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        builder.setItems(items,new ItemClickListener(story));
        AlertDialog alert = builder.create();
        if (alert != null && !alert.isShowing()) {
            alert.show();
        }
    }

    class ItemClickListener implements DialogInterface.OnClickListener{

        /**
         * Held per dialog so the listener gets the Diary that show was called with.
         */
        final Diary story;

        ItemClickListener(Diary story){
            this.story = story;
        }

        @Override
        public void onClick(DialogInterface dialog, int item) {
            // Index 0 is the delete entry; cancelling the dialog does not call this method, so the
            // listener is not told.
            switch (item){
                case 0:
                    if(listener != null){
                        listener.onDeleteStory(story);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public interface IOnDeletDiaryListener {
        void onDeleteStory(Diary story);
    }
}
