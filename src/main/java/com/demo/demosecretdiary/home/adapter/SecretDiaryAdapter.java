/*
 * Binds a list of Diary records to rows, each showing a title, a feeling label and icon, the
 * content, a formatted write time and a horizontal strip of photos. Each bind gives the row its
 * own SecretImageAdapter, and tapping a photo opens SecretWallDetailActivity with that row's
 * photos. Row clicks and long clicks pass the bound Diary to the fragment's listener. Rows slide
 * in from the bottom when a new, higher position is bound, and each inflated row takes the font
 * from the current settings.
 */
package com.demo.demosecretdiary.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.common.config.SettingConfigs;
import com.demo.demosecretdiary.common.utils.CommonUtils;
import com.demo.demosecretdiary.common.utils.font.FontUtils;
import com.demo.demosecretdiary.db.model.Diary;
import com.demo.demosecretdiary.home.view.SecretDiaryFragment;
import com.demo.demosecretdiary.wallpaper.wall_detail.view.SecretWallDetailActivity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SecretDiaryAdapter extends RecyclerView.Adapter<SecretDiaryAdapter.ViewHolder> {
    /**
     * The list shown directly; it must not be null because getItemCount reads its size.
     */
    private ArrayList<Diary> mValues;
    private final SecretDiaryFragment.OnListFragmentInteractionListener mListener;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    private int lastPosition = -1;
    /**
     * Replaced on every bind, so it always holds the adapter of the most recently bound row.
     */
    private SecretImageAdapter imageAdapter;
    private Context context ;

    public SecretDiaryAdapter(Context context,ArrayList<Diary> items, SecretDiaryFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        this.context = context ;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_diary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        setAnimation(holder.itemView,position);
        holder.tvTitle.setText(holder.mItem.title);
        holder.tvFeeling.setText(CommonUtils.getFeeling(context,holder.mItem.feeling).title);
        holder.tvContent.setText(holder.mItem.content);
        holder.ivFeeling.setImageDrawable(context.getResources().getDrawable(CommonUtils.getFeeling(context,holder.mItem.feeling).icon));
        // The stored time is turned into a string, formatted with the pattern HH:mm dd/MM/yyyy,
        // and appended to the localized label and ": ".
        holder.tvDate.setText(context.getResources().getString(R.string.title_write_diary_at)+": "+CommonUtils.convertMilliSecondsToFormattedDate(String.valueOf(holder.mItem.time), "HH:mm dd/MM/yyyy",new SimpleDateFormat("HH:mm dd/MM/yyyy")));
        holder.itemView.setOnClickListener(new ItemClickListener(holder));
               holder.itemView.setOnLongClickListener(new ItemLongClickListener(holder));
        // A fresh image adapter per bind keeps a recycled row's old photos out of the new row;
        // addData appends, and photos must not be null because ArrayList.addAll rejects null.
        imageAdapter = new SecretImageAdapter(context, false,new PhotoClickListener(holder));
        holder.recyclerView.setAdapter(imageAdapter);
        imageAdapter.addData(holder.mItem.photos);
    }
    /**
     * Animates only for a position beyond any seen before: after positions 0 to 5, lastPosition is
     * 5, so re-binding 3 while scrolling back does nothing and binding 6 animates. setData does
     * not reset it.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    /**
     * A null list keeps the current data but still refreshes. A different list first empties the
     * old one, which the caller may still hold, and then becomes the shown list; passing the same
     * list only refreshes.
     */
    public void setData(ArrayList<Diary> list){
        if(list != null){
            if (list != mValues) mValues.clear();
            mValues = list;
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mValues.size();
    }
    /**
     * Runs once per inflated row from the ViewHolder constructor, reading the font setting at that
     * moment; rows that already exist are not re-styled here.
     */
    public void setFont(View view){
        FontUtils.markAsIconContainer(view.findViewById(R.id.main), FontUtils.getTypeface(context, SettingConfigs.getInstance(context).getSetting().font));

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public Diary mItem;
        public RecyclerView recyclerView;
        public TextView tvTitle;
        public TextView tvFeeling;
        public TextView tvContent;
        public ImageView ivFeeling;
        public TextView tvDate;

        /**
         * Inner class so it can reach the adapter's context and setFont.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;

            setFont(view);
            recyclerView = mView.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            ivFeeling = mView.findViewById(R.id.ivFeeling);
            tvContent = mView.findViewById(R.id.tvContent);
            tvDate = mView.findViewById(R.id.tvDate);
            tvFeeling = mView.findViewById(R.id.tvFeeling);
            tvTitle = mView.findViewById(R.id.tvTitle);

        }
    }
    class ItemClickListener implements View.OnClickListener {
        final ViewHolder holder;

        ItemClickListener(ViewHolder viewHolder) {
            this.holder = viewHolder;
        }

        public void onClick(View view) {
            if (mListener != null)
                mListener.onClickDiaryItem(holder.mItem);

        }
    }
    class ItemLongClickListener implements View.OnLongClickListener {
        final ViewHolder holder;

        ItemLongClickListener(ViewHolder viewHolder) {
            this.holder = viewHolder;
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            if (mListener != null) {
                mListener.onLongClickDiaryItem(holder.mItem);
            }
            return true;
        }
    }
    class PhotoClickListener implements SecretImageAdapter.IOnClickImageListenner {
        final ViewHolder holder;

        PhotoClickListener(ViewHolder viewHolder) {
            this.holder = viewHolder;
        }

        /**
         * Long press and remove do nothing here; the row's image adapter is built with isModeEdit
         * false, so its remove icon is hidden.
         */
        @Override
        public void onLongClickImage(int pos) {
        }

        public void onClickImage(int pos) {
            // use the image adapter of the clicked row, not the last bound one
            SecretImageAdapter adapter = (SecretImageAdapter) holder.recyclerView.getAdapter();
            // Sends the row's photos as JSON under url, their count under num_page and the tapped
            // index under pos.
            SecretDiaryAdapter.this.context.startActivity(new Intent(SecretDiaryAdapter.this.context,
                    SecretWallDetailActivity.class)
                    .putExtra("url", new Gson().toJson(adapter.getImages()))
                    .putExtra("num_page", adapter.getItemCount()).putExtra("pos", pos));
        }

        public void onClickRemove(int pos) {
        }
    }
}
