/*
 * Shows a paged list of education articles on top of BaseListActivity. Paging state lives in
 * articleDTO and is shared by three paths: initEvent loads the first page, refresh resets to page
 * one, and load more advances one page. All three then call getData. getData replaces the list on
 * the first page and appends on later pages.
 */
package com.brilario.zeersheng_t.ui.education;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseListActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.education.adapter.EducationArticleAdapter;
import com.brilario.zeersheng_t.ui.education.bean.ArticleDTO;
import com.brilario.zeersheng_t.ui.education.bean.EducationArticleBean;

import java.util.List;

public class EducationAccountActivity extends BaseListActivity<EducationArticleAdapter, EducationArticleBean> {

    /**
     * Holds the page position sent with every getEducationArticleList request, so its state
     * decides which page getData fetches.
     */
    private ArticleDTO articleDTO = new ArticleDTO();

    @Override
    public EducationArticleAdapter getAdapter() {
        return new EducationArticleAdapter(mContext);
    }

    @Override
    public void onItemClick(View view, int position, EducationArticleBean data) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advance the page before fetching; on an empty page or a failure getData steps back.
        articleDTO.pageNext();
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Returning to the first page makes getData clear the adapter before adding rows, and
        // close the refresh indicator.
        articleDTO.pageReset();
        getData();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isRefreshEnable() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    public void initEvent() {
        getData();
    }

    /**
     * Example: from page 1, load more advances to page 2. If page 2 comes back empty, pageBack
     * returns to page 1 and the footer switches to no more data. The counter therefore always
     * names the last page that had rows.
     */
    private void getData() {
        apiGo(api().getEducationArticleList(Config.TOKEN, articleDTO), new OnResponse<BaseBean<List<EducationArticleBean>>>() {
            @Override
            public void onNext(BaseBean<List<EducationArticleBean>> body) {
                super.onNext(body);
                if (body.isCodeSuccess()) {
                    // isFirstPage is checked twice: first to decide whether to clear old rows,
                    // then to decide which indicator to close.
                    if (articleDTO.isFirstPage()) {
                        adapter.clearDataList();
                    }
                    adapter.addDataList(body.getRows());
                    if (articleDTO.isFirstPage()) {
                        refreshLayout.finishRefresh();
                    } else if (body.getRows().isEmpty()) {
                        articleDTO.pageBack();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    showToast(body.getMsg());
                    // The page is stepped back on a failure, so a later retry asks for the same
                    // page again.
                    articleDTO.pageBack();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
                articleDTO.pageBack();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_education_account;
    }

    @Override
    public String getTitleBarTitle() {
        return "教育号";
    }
}
