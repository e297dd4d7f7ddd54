package com.demo.demosecretdiary.home.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.common.utils.CommonUtils;
import com.demo.demosecretdiary.db.model.Diary;
import com.demo.demosecretdiary.home.adapter.SecretDiaryAdapter;
import com.demo.demosecretdiary.home.presenter.DiaryPresenterImp;
import com.demo.demosecretdiary.home.presenter.IDiaryPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The entries of one day, under a header with the weekday and the date. Tapping the header opens
 * a date picker for the day to show; today is shown first.
 */
public class SecretDiaryFragment extends Fragment implements DiaryView {
    private static final String DAY_FORMAT = "dd/MM/yyyy";
    private String date = new SimpleDateFormat(DAY_FORMAT, Locale.US).format(new Date());
    private OnListFragmentInteractionListener mListener;
    private IDiaryPresenter presenter;
    private SecretDiaryAdapter adapter;
    private TextView tvDate;
    private TextView tvEmpty;

    public interface OnListFragmentInteractionListener {
        void onClickDiaryItem(Diary diary);

        void onLongClickDiaryItem(Diary diary);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (OnListFragmentInteractionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_secret_diary, container, false);
        tvDate = view.findViewById(R.id.tvDate);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SecretDiaryAdapter(getActivity(), new ArrayList<Diary>(), mListener);
        recyclerView.setAdapter(adapter);
        presenter = new DiaryPresenterImp(getActivity(), this);
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDiary();
    }

    /**
     * The day shown, in epoch seconds of its start.
     */
    public long getDateSecond() {
        return CommonUtils.convertDateTimeToLong(date, new SimpleDateFormat(DAY_FORMAT));
    }

    public void loadDiary() {
        tvDate.setText(CommonUtils.getDayOfWeek(getActivity(), date) + ", " + date);
        presenter.getListDiary(getDateSecond());
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDateSecond() * 1000);
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date = String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year);
                loadDiary();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void showListDiary(ArrayList<Diary> diaries) {
        adapter.setData(diaries);
    }

    @Override
    public void hideEmptyTitleDiary() {
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyTitleDiary() {
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
