/*
 * Shows the hot cities as a grid of centred text cells, one city name per cell, and recycles cell
 * views.
 */
package com.dradalor.yuexingbao.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrivia.baselibrary.bean.City;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot cities, a name a cell.
 */
public class HotCityGridAdapter extends BaseAdapter {
    private final Context mContext;
    private List<City> mCities = new ArrayList<>();

    public HotCityGridAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<City> cities) {
        // Stores the given list itself rather than a copy, and redraws the grid.
        mCities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Cells are identified by position, because City exposes no id here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only after its text, gravity and padding are reset, so it
        // never shows the previous city.
        TextView view = convertView == null ? new TextView(mContext) : (TextView) convertView;
        view.setGravity(Gravity.CENTER);
        // Padding values are in pixels, so the cell size varies with screen density.
        view.setPadding(8, 16, 8, 16);
        view.setText(mCities.get(position).getName());
        return view;
    }
}
