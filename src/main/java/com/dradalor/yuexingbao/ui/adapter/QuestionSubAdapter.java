/*
 * Lists the questions of one help group as padded text rows showing each title, reusing recycled
 * rows.
 */
package com.dradalor.yuexingbao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrivia.baselibrary.bean.QuestionsBean;

import java.util.List;

/**
 * The questions of one help group, a title a row.
 */
public class QuestionSubAdapter extends BaseAdapter {
    private final Context context;
    private final List<QuestionsBean.DataDTO.QuestionDTO> list;

    public QuestionSubAdapter(Context context, List<QuestionsBean.DataDTO.QuestionDTO> list) {
        this.context = context;
        // Keeps the caller's list, so later changes to it show up after the adapter is notified.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public QuestionsBean.DataDTO.QuestionDTO getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses each question's own id as the row id, unlike a plain position.
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only after its padding and title are set again.
        TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
        view.setPadding(32, 24, 32, 24);
        view.setText(list.get(position).getTitle());
        return view;
    }
}
