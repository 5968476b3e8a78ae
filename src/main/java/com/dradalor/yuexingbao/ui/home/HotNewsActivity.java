/*
 * Builds a hot-news screen with a rounded image banner on top and a category tab strip paired with
 * a LazyViewPager below. initData fires two presenter requests: one for banner items that carries
 * the stored user_token, and one for categories. The responses arrive through showHotTopBanner and
 * showCatagory. When a tab is selected, the category id is posted on the default EventBus as an
 * EvenBus for subscribers elsewhere, and the pager is moved to the same position.
 */
package com.dradalor.yuexingbao.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.HotNewsPresenter;
import com.dradalor.yuexingbao.ui.fragment.HotFragment;
import com.dradalor.yuexingbao.utils.TabEntity;
import com.dradalor.yuexingbao.view.IHotView;
import com.dradalor.yuexingbao.widget.LazyViewPager;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.CategoryBean;
import com.telrivia.baselibrary.bean.HomeBannerBean;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotNewsActivity extends BaseActivity<HotNewsPresenter> implements IHotView {
    @BindView(R.id.banner_hot)
    Banner bannerHot;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_2)
    LazyViewPager viewPager;

    private List<String> bannerHotList = new ArrayList<>();

    /**
     * Tab titles, one per category, in the order the server returned them; appended on each
     * successful showCatagory call and never cleared.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Pages behind the pager adapter, which reads both the page count and each page from this list
     * when asked.
     */
    private ArrayList<Fragment> mFagments = new ArrayList<>();



    @Override
    protected HotNewsPresenter createPresenter() {
        return new HotNewsPresenter(this);
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("热点资讯")
                .setLineVisible(false)
                .setLeft(R.mipmap.left_icon);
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
    }

    @Override
    protected void initData() {
        // The literal 10030 is passed as-is, together with the token saved under user_token.
        presenter.requestHotBanner("10030", MmkvUtils.getString("user_token"));
        presenter.requestCagtory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_news;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    public void showFail(BaseBean baseBean) {

    }

    @Override
    public void showHotTopBanner(HomeBannerBean homeBannerBean) {
        // Each banner item's img is loaded by Glide with 30px corner rounding, falling back to
        // R.mipmap.hot on error; FIT_XY stretches the image to fill the slot whatever its aspect
        // ratio.
        bannerHot.setAdapter(new BannerImageAdapter<HomeBannerBean.DataDTO>(homeBannerBean.getData()) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean.DataDTO data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView)
                        .load(data.getImg())
                        .error(R.mipmap.hot)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).setBannerRound2(14).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        // The banner is tied to this activity's lifecycle through the observer added above, and
        // start() begins its automatic paging.
        bannerHot.start();

        // Banner clicks are received but do nothing.
        bannerHot.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object o, int position) {

                    }
                });
    }

    @Override
    public void showCatagory(CategoryBean categoryBeanBaseBean) {
        // Only status code 1000 builds the tabs; any other code leaves the tab strip and pager
        // untouched.
        if (categoryBeanBaseBean.getStatus_code() == 1000) {
            // Each tab takes its category's name in list order, so tab i matches getData().get(i),
            // which the select listener relies on.
            for (int i = 0; i < categoryBeanBaseBean.getData().size(); i++) {
                mTabEntities.add(new TabEntity(categoryBeanBaseBean.getData().get(i).getName()));
            }
            mFagments.add(new HotFragment());
            tabLayout.setTabData(mTabEntities);
            // The adapter takes pages from mFagments by position and reports that list's size as
            // its page count.
            viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return mFagments.get(position);
                }

                @Override
                public int getCount() {
                    return mFagments.size();
                }
            });

            // The select listener is attached only after this call, so selecting tab 0 here posts
            // no EventBus event.
            tabLayout.setCurrentTab(0);
            tabLayout.performClick();
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Sends the category id at the tapped index as a String under the
                    // "evenbus_hot_news" tag; for example, tab 2 with id 7 posts
                    // ("evenbus_hot_news", "7").
                    EventBus.getDefault().post(new EvenBus("evenbus_hot_news", categoryBeanBaseBean.getData().get(position).getId() + ""));
                    viewPager.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
    }
}
