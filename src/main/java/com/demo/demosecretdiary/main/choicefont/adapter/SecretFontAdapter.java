/*
 * Lists fonts by name, each drawn in its own typeface from FontUtils, and reports the tapped Font
 * to an optional listener. The list passed in is shown and extended in place.
 */
package com.demo.demosecretdiary.main.choicefont.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.common.utils.font.FontUtils;
import com.demo.demosecretdiary.main.choicefont.model.Font;

import java.util.ArrayList;

public class SecretFontAdapter extends RecyclerView.Adapter<SecretFontAdapter.ViewHolder>  {
    /**
     * The caller's list itself; setData adds into it, so the caller sees the added fonts too.
     */
    private final ArrayList<Font> mValues;
    private Context context;
    private IOnItemClickListener listener ;
    public interface IOnItemClickListener {
        void onItemClick(Font font);
    }
    public SecretFontAdapter(Context context,ArrayList<Font> items,IOnItemClickListener listener) {
        mValues = items;
        this.listener = listener ;
         this.context = context ;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_font_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.tvName.setText(mValues.get(position).name);
        // Font.value selects the typeface, so each name previews its own font.
        holder.tvName.setTypeface(FontUtils.getTypeface(context, holder.mItem.value));
        holder.mView.setOnClickListener(new ItemClickListener(holder));
    }
    /**
     * Appends instead of replacing, so passing the current fonts again duplicates every entry;
     * null is ignored without a refresh.
     */
    public void setData(ArrayList<Font> fonts){
        if(fonts != null){
            mValues.addAll(fonts);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public Font mItem;
        public TextView tvName;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvName = mView.findViewById(R.id.tvName);
        }
    }
    class ItemClickListener implements View.OnClickListener {
        final ViewHolder holder;

        ItemClickListener(ViewHolder viewHolder) {
            this.holder = viewHolder;
        }

        public void onClick(View view) {
            if (SecretFontAdapter.this.listener != null) {
                // Reads mItem at click time, giving whichever Font the holder is bound to when
                // tapped.
                SecretFontAdapter.this.listener.onItemClick(this.holder.mItem);
            }
        }
    }
}
