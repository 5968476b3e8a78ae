/*
 * Lays out every adapter row as a child view, without scrolling or recycling, so it can sit inside
 * another scrolling list. Rows are built only in setAdapter; the click listener is looked up at
 * click time, so the two setters can be called in either order.
 */
package com.dradalor.yuexingbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A list inside a list: a vertical LinearLayout that shows every row of its adapter.
 */
public class LinearLayoutForListView extends LinearLayout {
    private BaseAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        // Old rows are removed first; calling setAdapter again is how changed data is shown.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No view is recycled, so each row is built fresh.
            View view = adapter.getView(i, null, this);
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The parent argument is null.
                    onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                }
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
