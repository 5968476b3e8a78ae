/*
 * Binds each history news entry to a row, splitting its date text into a year label and a day
 * label and showing its title. It also offers a static helper that formats epoch milliseconds with
 * a pattern.
 */
package com.dradalor.yuexingbao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.bean.HistoryNewsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryNewsAdapter extends BaseQuickAdapter<HistoryNewsBean.DataDTO, BaseViewHolder> {


    public HistoryNewsAdapter(int layoutResId, List<HistoryNewsBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HistoryNewsBean.DataDTO dataDTO) {
        // The date text must be at least 10 characters long or substring throws; for text shaped
        // as YYYY-MM-DD, the year label becomes YYYY年 and the day label becomes MM-DD日.
        String year = dataDTO.getDate().substring(0,4);
        baseViewHolder.setText(R.id.tv_day, dataDTO.getDate().substring(5,10)+"日");
        baseViewHolder.setText(R.id.tv_year,year+"年");
        baseViewHolder.setText(R.id.tv_title, dataDTO.getTitle());
    }

    /**
     * Uses the default locale and time zone and builds a new SimpleDateFormat on each call.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
}
