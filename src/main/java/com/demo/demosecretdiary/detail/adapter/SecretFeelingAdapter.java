/*
 * Shows a list of Feeling entries, each as an icon and title row, and reports a tapped entry to
 * the fragment's listener. Rows are inflated from custom_item_feeling, get the Comic Sans typeface
 * once when their holder is built, and are rebound from mValues on each bind; addData swaps the
 * whole list and triggers a full refresh.
 */
package com.demo.demosecretdiary.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.common.utils.font.FontUtils;

import java.util.ArrayList;

public class SecretFeelingAdapter extends RecyclerView.Adapter<SecretFeelingAdapter.ViewHolder> {

    private ArrayList<Feeling> mValues;
    private final SecretFeelingFragment.OnListFragmentInteractionListener mListener;
    private Context context;

    public SecretFeelingAdapter(Context context,ArrayList<Feeling> items, SecretFeelingFragment.OnListFragmentInteractionListener listener) {
        // Keeps the caller's list itself, so later changes to that list show up at the next
        // rebind.
        mValues = items;
        mListener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_feeling, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // icon holds a drawable resource id, resolved through the adapter's own context.
        holder.ivIcon.setImageDrawable(context.getResources().getDrawable(holder.mItem.icon));
        holder.tvName.setText(holder.mItem.title);
        // The listener reads holder.mItem at click time, so a recycled row reports whatever item
        // it is currently bound to.
        holder.mView.setOnClickListener(new ItemClickListener(holder));
    }

    public void addData(ArrayList<Feeling> feelings){
        // A null list is ignored and the old data stays shown.
        if(feelings != null){
            mValues = feelings;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        ImageView ivIcon;
        TextView tvName;
        public Feeling mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ivIcon = view.findViewById(R.id.ivIcon);
            tvName = view.findViewById(R.id.tvName);
            setFont(mView);
        }
    }

    class ItemClickListener  implements View.OnClickListener{

        final ViewHolder holder;

        ItemClickListener (ViewHolder holder){
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (null != mListener) {
                mListener.onListFragmentInteraction(holder.mItem);
            }
        }
    }

    /**
     * Applies the font to the row's child with id main; it is called from each ViewHolder
     * constructor, so it runs once per created row.
     */
    public void setFont(View container) {
        FontUtils.markAsIconContainer(container.findViewById(R.id.main), FontUtils.getTypeface(context, FontUtils.COMIC_SANS));
    }
}
