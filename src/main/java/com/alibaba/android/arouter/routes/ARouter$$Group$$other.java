/*
 * Registers the seven activities of route group other into ARouter's route map. ARouter$$Root$$app
 * lists this class under other, and ARouter calls loadInto the first time a path in this group is
 * requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.other.AboutUsActivity;
import com.dradalor.yuexingbao.ui.other.ChangePasswordActivity;
import com.dradalor.yuexingbao.ui.other.FeedBackActivity;
import com.dradalor.yuexingbao.ui.other.FeedHistoryActivity;
import com.dradalor.yuexingbao.ui.other.NewsActivity;
import com.dradalor.yuexingbao.ui.other.QuestionsActivity;
import com.dradalor.yuexingbao.ui.other.QuestionsDetailActivity;
import java.util.Map;

/**
 * Routes of group "other", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$other implements IRouteGroup {
  /**
   * atlas is the caller's map: this method only adds to it and returns nothing, so all seven
   * entries exist after a single call and none depends on another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/other/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/other/aboutusactivity", "other", null, -1, -2147483648));
    atlas.put("/other/ChangePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/other/changepasswordactivity", "other", null, -1, -2147483648));
    atlas.put("/other/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/other/feedbackactivity", "other", null, -1, -2147483648));
    atlas.put("/other/FeedHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, FeedHistoryActivity.class, "/other/feedhistoryactivity", "other", null, -1, -2147483648));
    atlas.put("/other/NewsActivity", RouteMeta.build(RouteType.ACTIVITY, NewsActivity.class, "/other/newsactivity", "other", null, -1, -2147483648));
    atlas.put("/other/QuestionsActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionsActivity.class, "/other/questionsactivity", "other", null, -1, -2147483648));
    // QuestionsDetailActivity gets its own key beside /other/QuestionsActivity; the two keys
    // differ only in the suffix, so each resolves to its own class.
    atlas.put("/other/QuestionsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionsDetailActivity.class, "/other/questionsdetailactivity", "other", null, -1, -2147483648));
  }
}
