/*
 * Feeds an AdapterView with a city list headed by two fixed rows, a located-city row at position 0
 * and a hot-city grid row at position 1, followed by one row per city that shows a letter header
 * at the start of each run of equal first letters. setData must run before the list is drawn,
 * because it creates the inflater, inserts the two placeholder City entries, builds the
 * letter-to-position map used by getLetterPosition and collects the hot cities for the grid.
 * getView picks a layout by position through getItemViewType. Every tap is reported through
 * OnCityClickListener as a province and city name pair.
 */
package com.dradalor.yuexingbao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.utils.PinyinUtils;
import com.dradalor.yuexingbao.widget.WrapHeightGridView;
import com.telrivia.baselibrary.bean.City;
import com.telrivia.baselibrary.utils.MmkvUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    /**
     * Must match the values getItemViewType returns: 0 for the locate row, 1 for the hot grid row
     * and 2 for city rows.
     */
    private static final int VIEW_TYPE_COUNT = 3;

    /**
     * Maps a first letter to the position where its run starts; it is filled only by setData, so
     * getLetterPosition needs setData to have run.
     */
    private HashMap<String, Integer> letterIndexes;
    /**
     * Holds the letter at each position that starts a run and null elsewhere; it is sized to the
     * whole list, including the two placeholder rows.
     */
    private String[] sections;
    private Context mContext;
    private OnCityClickListener onCityClickListener;
    private LayoutInflater inflater;
    /**
     * Cities whose isHot() is true, in list order; every setData clears and refills it, and row 1
     * hands it to the grid.
     */
    private List<City> mHotData = new ArrayList<>();
    private List<City> mCities;
    /**
     * Shown on row 0; when it is null, the placeholder text is shown instead.
     */
    private String  locatedCity;

    /**
     * The given list itself receives the two placeholder entries, so the caller's list grows by
     * two; a null list is replaced by a new empty one that holds just the placeholders.
     */
    public void setData(List<City> data) {
        mCities = data;
        inflater = LayoutInflater.from(mContext);

        if (mCities == null) {
            mCities = new ArrayList<>();
        }
        // Positions 0 and 1 must hold these placeholders, because getItemViewType and getView
        // treat those positions as the locate row and the hot row.
        mCities.add(0, new City(-1, "", "定位", "0"));
        mCities.add(1, new City(-1, "", "热门", "1"));
        int cou = mCities.size();
        letterIndexes = new HashMap<>();
        sections = new String[cou];
        mHotData.clear();
        for (int i=0;i<cou;i++){
            String letter = PinyinUtils.getFirstLetter(mCities.get(i).getPinyin());

            // A letter is recorded only when it differs from the previous row's letter, so only
            // run starts are indexed, and a letter that appears again after another letter
            // overwrites its earlier start. Example: if rows 2 and 3 share a letter and row 4 has
            // a new one, entries are added for 2 and 4 only.
            String lastLetter = (i >= 1) ? PinyinUtils.getFirstLetter(mCities.get(i - 1).getPinyin()) : "";
            if (!TextUtils.equals(letter,lastLetter)){
                letterIndexes.put(letter, i);
                sections[i] = letter;
            }
            if (mCities.get(i).isHot() ){
                mHotData.add(mCities.get(i));
            }
        }
        // Redraws so the new rows and the rebuilt hot grid appear.
        notifyDataSetChanged();
    }

    /**
     * Replaces the city shown on row 0 and redraws.
     */
    public void updateLocateState(int state, String city) {
        locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * 通过字母获取列表位置
     *
     * @param letter 字母
     * @return 返回-1，说明没有
     */
    public int getLetterPosition(String letter) {
        // Throws if setData has not run yet, because letterIndexes is still null.
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    /**
     * Only stores the context and the located city; the inflater is created later, in setData.
     */
    public CityListAdapter(Context context, String  locatedCity) {
        this.mContext = context;
        this.locatedCity = locatedCity;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 each get their own type, and every later position shares type 2 so its
        // views can be recycled.
        if (position < 2){
            return position;
        }else {
            return 2;
        }
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: //0----定位
                // The locate row and the hot row inflate a fresh view on every call and ignore
                // convertView; only city rows reuse views.
                convertView = inflater.inflate(R.layout.cp_view_locate_city, parent, false);
                ViewGroup layoutLocate = convertView.findViewById(R.id.layout_locate);
                final TextView tvLocatedCity = convertView.findViewById(R.id.tv_located_city);
                // replaceAll removes every 市 character from the name before it is displayed.
                tvLocatedCity.setText(locatedCity == null ? "定位" :  locatedCity.replaceAll("市", ""));
                layoutLocate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCityClickListener != null) {
                            // Reports the province stored under default_province together with the
                            // trimmed text currently shown, so a null located city reports the
                            // placeholder text.
                            onCityClickListener.onLocateClick(MmkvUtils.getString("default_province"),tvLocatedCity.getText().toString().trim());
                        }
                    }
                });
                break;
            case 1://1----热门城市
                convertView = inflater.inflate(R.layout.cp_view_hot_city, parent, false);
                WrapHeightGridView hotCityGridView = convertView.findViewById(R.id.gridview_hot_city);
                // A new grid adapter is built on each bind and given the current mHotData.
                final HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter(mContext);
                hotCityGridView.setAdapter(hotCityGridAdapter);
                hotCityGridAdapter.setData(mHotData);
                hotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            // position here is the grid's own index into mHotData, not the outer
                            // list position.
                            onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position).getProvince(), hotCityGridAdapter.getItem(position).getName());
                        }
                    }
                });
                break;
            case 2:
                CityViewHolder holder;
                // Recycled views carry the CityViewHolder stored in their tag here.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
                    holder = new CityViewHolder();
                    holder.letter = convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }
                if (position >= 1){
                    final String name = mCities.get(position).getName();
                    final String province = mCities.get(position).getProvince();
                    holder.name.setText(name);
                    String letter = PinyinUtils.getFirstLetter(mCities.get(position).getPinyin());
                    // Row 2, the first city, is compared with the hot placeholder at position 1,
                    // so it shows a header unless getFirstLetter gives the same value for both.
                    String lastLetter = (position >= 1) ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getPinyin()) : "";
                    if (!TextUtils.equals(letter,lastLetter)){
                        holder.letter.setVisibility(View.VISIBLE);
                        holder.letter.setText(letter);
                    }else {
                        holder.letter.setVisibility(View.GONE);
                    }
                    // A new listener is set on each bind so that it captures this row's province
                    // and name.
                    holder.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(province, name);
                            }
                        }
                    });
                }
                break;
        }
        return convertView;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * Both callbacks receive a province and a city name; onLocateClick comes from row 0, and
     * onCityClick comes from the hot grid or from a city row.
     */
    public interface OnCityClickListener {
        void onCityClick(String province, String city);

        void onLocateClick(String province, String city);
    }

    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }
}
