/*
 * initView sets up the title bar's back arrow, the search RecyclerView and a text watcher.
 * initData loads and sorts the cities and fills the full ListView. Each text change runs search
 * over cities, which initData fills, and switches which of the two lists is visible. A tap in the
 * search results, a tap in the full list and a tap on the located entry all end in select, which
 * posts the name and closes the page.
 */
package com.dradalor.yuexingbao.ui.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.ui.adapter.CityListAdapter;
import com.dradalor.yuexingbao.ui.adapter.SearchCityAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.City;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;

/**
 * Choosing the home page's city: the located city, the hot cities and all cities by letter (the
 * asset city.json), or a search by name or pinyin. The choice goes to the home page as an
 * evenbus_searchCity event.
 */
@Route(path = "/home/SelectCityActivity")
public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_city)
    ListView lvCity;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    /**
     * cities holds every loaded city sorted by pinyin. results is the search subset and the very
     * list the search adapter shows, so it is cleared and refilled in place. Both lists are final
     * and never replaced.
     */
    private final List<City> cities = new ArrayList<>();
    private final List<City> results = new ArrayList<>();
    private SearchCityAdapter searchCityAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("选择城市").setLineVisible(false).setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        searchCityAdapter = new SearchCityAdapter(R.layout.item_search_city, results);
        // position indexes results directly, which matches what the adapter shows because both
        // refer to the same list.
        searchCityAdapter.setOnItemClickListener((adapter, view, position) -> select(results.get(position).getName()));
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchCityAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a key of only spaces counts as empty and brings back the
                // full list.
                search(s.toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
        // try-with-resources closes the reader even when reading fails. An IOException is only
        // printed, which leaves cities empty.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("city.json"), "UTF-8")) {
            List<City> all = new Gson().fromJson(reader, new TypeToken<List<City>>() {
            }.getType());
            cities.addAll(all);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Orders cities by plain string comparison of pinyin, so for example "beijing" comes
        // before "shanghai".
        Collections.sort(cities, (a, b) -> a.getPinyin().compareTo(b.getPinyin()));
        // The saved default_city is shown as the located entry. When that value is null or empty,
        // the placeholder 定位 is shown instead.
        String located = MmkvUtils.getString("default_city");
        CityListAdapter cityListAdapter = new CityListAdapter(this, TextUtils.isEmpty(located) ? "定位" : located);
        // Hands over a copy, so the list adapter gets its own list separate from cities.
        cityListAdapter.setData(new ArrayList<>(cities));
        cityListAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String province, String city) {
                // Both callbacks ignore province, and only the city name is posted.
                select(city);
            }

            @Override
            public void onLocateClick(String province, String city) {
                select(city);
            }
        });
        lvCity.setAdapter(cityListAdapter);
    }

    /**
     * A city matches when its name contains key anywhere, or when its pinyin starts with the
     * lower-cased key. For example, key "Bei" becomes "bei" and matches pinyin "beijing", while
     * key "京" matches any name containing 京. An empty key matches nothing.
     */
    private void search(String key) {
        results.clear();
        for (City city : cities) {
            if (!key.isEmpty() && (city.getName().contains(key) || city.getPinyin().startsWith(key.toLowerCase()))) {
                results.add(city);
            }
        }
        // The two lists are shown one at a time: search results only while a key is present, the
        // full list otherwise.
        rvSearch.setVisibility(key.isEmpty() ? View.GONE : View.VISIBLE);
        lvCity.setVisibility(key.isEmpty() ? View.VISIBLE : View.GONE);
        searchCityAdapter.notifyDataSetChanged();
    }

    private void select(String city) {
        // The event is posted before the page closes. It carries the tag evenbus_searchCity and
        // the chosen name.
        EventBus.getDefault().post(new EvenBus("evenbus_searchCity", city));
        AppManager.getAppManager().finishActivity(this);
    }
}
