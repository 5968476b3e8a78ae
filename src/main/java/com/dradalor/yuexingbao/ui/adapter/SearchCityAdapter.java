/*
 * Lists city search results through BaseQuickAdapter, which inflates the given layout for each row
 * and calls convert to put the city's name into the result text view.
 */
package com.dradalor.yuexingbao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.bean.City;

import java.util.List;

public class SearchCityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
    public SearchCityAdapter(int layoutResId, List<City> cityList) {
        super(layoutResId,cityList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, City city) {
        baseViewHolder.setText(R.id.tv_result_city,city.getName());
    }
}
