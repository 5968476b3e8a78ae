/*
 * Shows help groups as an accordion list in a RecyclerView, where each row holds a group title and
 * a nested list of that group's questions. At most one group is open at a time, because only one
 * position is stored in currentItem. Tapping a title sets or clears that position and rebinds
 * every row, and onBindViewHolder then picks each row's visibility and arrow icon from currentItem
 * alone. Taps on a nested question go out through the OnItemSubClick listener set by the owner.
 */
package com.dradalor.yuexingbao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.widget.LinearLayoutForListView;
import com.telrivia.baselibrary.bean.QuestionsBean;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<QuestionsBean.DataDTO> list;
    // Position of the expanded group, -1 when all are collapsed
    private int currentItem = -1;
    /**
     * Holds the sub-adapter of the row bound most recently; each bind overwrites it, so it does
     * not track any particular group.
     */
    public QuestionSubAdapter listBaseAdapter;

    public QuestionAdapter(Context context, List<QuestionsBean.DataDTO> mList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = mList;
    }


    /**
     * Returns null instead of throwing when no list was given or the position is at or past the
     * end; a negative position is not checked and reaches List.get.
     */
    public QuestionsBean.DataDTO getItemModel(int position) {
        if (list == null) {
            return null;
        }
        if (position >= list.size()) {
            return null;
        }
        return list.get(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_help_questions, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int subPosition) {
        holder.tvHelp.setText(list.get(subPosition).getName());
        // A group whose question list is null or empty gets no sub-adapter and no item listener.
        if (list.get(subPosition).getQuestion() != null && list.get(subPosition).getQuestion().size() > 0) {
            listBaseAdapter = new QuestionSubAdapter(context, list.get(subPosition).getQuestion());
            holder.listView.setAdapter(listBaseAdapter);
            // The listener captures subPosition, so a tap on nested row i reports question i of
            // the group bound here; rebinding the row replaces the listener.
            holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (onItemSubClick != null) {
                        onItemSubClick.onItemSubClick(view, list.get(subPosition).getQuestion().get(i));
                    }
                }
            });
        } else {
            // A recycled row drops the rows and taps of the group it showed before.
            holder.listView.removeAllViews();
            holder.listView.setOnItemClickListener(null);
        }
        // The position is stored as the title view's tag so the click handler reads the row's
        // position from the tapped view at click time.
        holder.tvHelp.setTag(subPosition);
        // Only the row equal to currentItem shows its nested list with the up icon; e.g. with
        // currentItem 2, row 2 is expanded and rows 0, 1 and 3 are collapsed with the right arrow.
        if (currentItem == subPosition) {
            holder.listView.setVisibility(View.VISIBLE);
            holder.ivUp.setImageResource(R.mipmap.up);
        } else {
            holder.listView.setVisibility(View.GONE);
            holder.ivUp.setImageResource(R.mipmap.arrow_right);
        }
        holder.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the open group (tag equal to currentItem) closes it; tapping any other
                // group opens that one and thereby closes the previous one.
                int i = (int) view.getTag();
                if (i == currentItem) {
                    currentItem = -1;
                } else {
                    currentItem = i;
                }
                // Every row is rebound, so the row that was open collapses as well as the tapped
                // one changing.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvHelp;
        public LinearLayoutForListView listView;
        public ImageView ivUp;
        public View viewLine;

        public ViewHolder(View view) {
            super(view);
            tvHelp = view.findViewById(R.id.tv_help);
            listView = view.findViewById(R.id.lv_sub_help);
            ivUp = view.findViewById(R.id.iv_up);
            viewLine = view.findViewById(R.id.view_line);
        }

    }

    /**
     * Stays null until setOnItemSubClick is called, and nested taps are ignored while it is null.
     */
    private OnItemSubClick onItemSubClick;

    public interface OnItemSubClick {
        void onItemSubClick(View view, QuestionsBean.DataDTO.QuestionDTO data);
    }

    public void setOnItemSubClick(OnItemSubClick onItemSubClick) {
        this.onItemSubClick = onItemSubClick;
    }
}
