/*
 * Feeds a grid or list of images held in one of two lists, chosen once by the isModeEdit flag: in
 * edit mode rows come from photos and show each Photo's url, otherwise rows come from the plain
 * path strings in images. Every bind loads the path through Glide and attaches click, long-click
 * and remove listeners that carry the row position back to the IOnClickImageListenner. Each add or
 * remove calls notifyDataSetChanged, so all rows rebind and their stored positions stay in step
 * with the lists.
 */
package com.demo.demosecretdiary.detail.adapter;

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

    private Context context;
    private IOnClickImageListenner listenner;
    /**
     * Fixed at construction; it decides both getItemCount and which list onBindViewHolder reads.
     */
    private boolean isModeEdit;
    private String ADD_IMAGE = "file:///android_asset/wallpaper/take_photo.jpg";
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<Photo> photos = new ArrayList<>();

    public SecretImageAdapter (Context context, boolean isModeEdit,IOnClickImageListenner listenner) {
        this.context = context;
        this.listenner = listenner;
        this.isModeEdit = isModeEdit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(isModeEdit){
            holder.setData(getPhotoItem(position).url);
        }
        else{
            holder.setData(getItem(position));
        }
        // Each listener keeps the position it was bound with; this matches the list because every
        // change here calls notifyDataSetChanged and rebinds all rows.
        holder.imageView.setOnClickListener(new ImageClickListener(position));
        holder.ivRemove.setOnClickListener(new RemoveClickListener(position));
        holder.imageView.setOnLongClickListener(new ImageLongClickListener(position));
    }

    class ImageClickListener implements View.OnClickListener {
        final int position;

        ImageClickListener (int position){
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            if(listenner != null){
                listenner.onClickImage(position);
            }
        }
    }

    /**
     * Appends rather than replaces; calling it twice with the same list shows each path twice.
     */
    public void addData(ArrayList<String> images){
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void addPhotos(ArrayList<Photo> photos){
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    /**
     * Only images is emptied; photos, used in edit mode, keeps its contents.
     */
    public void clearAdapter(){
        images.clear();
        notifyDataSetChanged();
    }

    public void removeImage(int pos){
        // pos is an index; one outside 0 to size-1 throws IndexOutOfBoundsException.
        images.remove(pos);
        notifyDataSetChanged();
    }

    public void removePhoto(int pos){
        photos.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller do not trigger
     * notifyDataSetChanged.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    class ImageLongClickListener implements View.OnLongClickListener {
        final int position;

        ImageLongClickListener (int position){
            this.position = position;
        }
        @Override
        public boolean onLongClick(View view) {
            if(listenner != null){
                listenner.onLongClickImage(position);
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    class RemoveClickListener implements View.OnClickListener {
        final int position;

        RemoveClickListener (int position){
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            if(listenner != null){
                listenner.onClickRemove(position);
            }
        }
    }

    public String getItem(int position){
        return images.get(position);
    }


    public Photo getPhotoItem(int position){
        return photos.get(position);
    }

    @Override
    public int getItemCount() {
        return isModeEdit ? photos.size() : images.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView ivRemove;

        public ViewHolder(View itemView){
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            ivRemove = itemView.findViewById(R.id.ivRemove);
        }

        @SuppressLint("NewApi")
        public void setData(String folderPath) {
            // folderPath is turned into a file-scheme Uri; while loading, the view's current
            // drawable stays as placeholder, a copy at 30% of full size is shown first, and
            // default_error replaces it if the load fails.
            Glide.with(SecretImageAdapter.this.context)
                    .load(UriUtil.generatorUri(folderPath, "file"))
                    .centerCrop()
                    .placeholder(imageView.getDrawable())
                    .thumbnail(0.3f)
                    .error(R.drawable.default_error)
                    .into(imageView);
        }
    }

    /**
     * Each callback receives the adapter position of the row touched; which list that position
     * indexes depends on isModeEdit.
     */
    public interface IOnClickImageListenner {
        void onClickImage(int position);
        void onLongClickImage(int position);
        void onClickRemove(int position);
    }
}
