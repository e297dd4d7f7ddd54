package com.demo.demosecretdiary.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.common.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Lists every feeling of CommonUtils.getFeeling; a tap hands it to the hosting activity.
 */
public class SecretFeelingFragment extends Fragment {
    private OnListFragmentInteractionListener mListener;

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(Feeling item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (OnListFragmentInteractionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<Feeling> feelings = new ArrayList<>();
        int count = getResources().getStringArray(R.array.feeling).length;
        for (int i = 0; i < count; i++) {
            feelings.add(CommonUtils.getFeeling(getActivity(), i));
        }
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new SecretFeelingAdapter(getActivity(), feelings, mListener));
        return recyclerView;
    }
}
