/*
 * Shows a list of Photo thumbnails, each loaded by Glide from its url as a file path, with a
 * remove icon visible only in edit mode. Taps, long presses and remove taps go to an optional
 * listener with the position captured at bind time. Owners change the list through addData,
 * removeImage and clearAdapter, each of which refreshes the whole list so visible rows rebind with
 * current positions.
 */
package com.demo.demosecretdiary.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.crosswall.photo.pick.util.UriUtil;
import com.demo.demosecretdiary.db.model.Photo;

import java.util.ArrayList;

public class SecretImageAdapter extends RecyclerView.Adapter<SecretImageAdapter.ViewHolder> {
    /**
     * Starts empty; getImages returns this same list object, so callers see and can change it
     * directly.
     */
    private ArrayList<Photo> images = new ArrayList<>();
    private boolean isModeEdit;
    private IOnClickImageListenner listenner;
    private int width;
    private Context context;
    public interface IOnClickImageListenner {
        void onClickImage(int pos);

        void onClickRemove(int pos);

        void onLongClickImage(int i);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView ivRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imageView);
            this.ivRemove = itemView.findViewById(R.id.ivRemove);
        }

        @SuppressLint({"NewApi"})
        public void setData(String folderPath) {

            // The path becomes a file-scheme URI; the view's current drawable serves as
            // placeholder, a 30% size thumbnail loads first, and default_error shows if loading
            // fails.
            Glide.with(SecretImageAdapter.this.context).load(UriUtil.generatorUri(folderPath, "file")).centerCrop().placeholder(this.imageView.getDrawable()).thumbnail(0.3f).error(R.drawable.default_error).into(this.imageView);
        }
    }

    public SecretImageAdapter(Context context, boolean isModeEdit, IOnClickImageListenner listenner) {
        this.context = context;
        this.isModeEdit = isModeEdit;
        this.listenner = listenner;
        // One fifth of the screen width in pixels, e.g. 1080 gives 216.
        this.width = context.getResources().getDisplayMetrics().widthPixels / 5;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parents, int type) {
        return new ViewHolder(LayoutInflater.from(parents.getContext()).inflate(R.layout.custom_item_image, parents, false));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(getItem(position).url);
        if (this.isModeEdit) {
            holder.ivRemove.setVisibility(View.VISIBLE);
        } else {
            holder.ivRemove.setVisibility(View.GONE);
        }
        // Positions are fixed at bind time; since every list change calls notifyDataSetChanged,
        // rows rebind and their positions stay current.
        holder.imageView.setOnClickListener(new ImageClickListener(position));
        holder.ivRemove.setOnClickListener(new RemoveClickListener(position));
        holder.imageView.setOnLongClickListener(new ImageLongClickListener(position));
    }

    public void addData(ArrayList<Photo> images) {
        // Appends rather than replaces, so two calls show both lists; a null argument throws from
        // ArrayList.addAll.
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        this.images.clear();
        notifyDataSetChanged();
    }

    public void removeImage(int pos) {
        // An index outside 0 to size minus 1 throws IndexOutOfBoundsException.
        this.images.remove(pos);
        notifyDataSetChanged();
    }

    public ArrayList<Photo> getImages() {
        return this.images;
    }

    public Photo getItem(int position) {
        return this.images.get(position);
    }

    public int getItemCount() {
        return this.images.size();
    }

    class ImageClickListener implements View.OnClickListener {
        final int position;

        ImageClickListener(int i) {
            this.position = i;
        }

        public void onClick(View view) {
            if (SecretImageAdapter.this.listenner != null) {
                SecretImageAdapter.this.listenner.onClickImage(this.position);
            }
        }
    }

    class RemoveClickListener implements View.OnClickListener {
        final int position;

        RemoveClickListener(int i) {
            this.position = i;
        }

        public void onClick(View view) {
            if (SecretImageAdapter.this.listenner != null) {
                SecretImageAdapter.this.listenner.onClickRemove(this.position);
            }
        }
    }

    class ImageLongClickListener implements View.OnLongClickListener {
        final int position;

        ImageLongClickListener(int i) {
            this.position = i;
        }

        @Override
        public boolean onLongClick(View v) {
            if (SecretImageAdapter.this.listenner != null) {
                SecretImageAdapter.this.listenner.onLongClickImage(this.position);
            }
            // Returning true consumes the long press, so the image's click listener does not fire
            // after it.
            return true;
        }
    }
}
