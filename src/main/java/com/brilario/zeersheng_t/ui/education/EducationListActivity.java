/*
 * Pages through the education articles of one category, chosen by the int "type" in bundle: 1 to 4
 * map to the four title names, and any other value gives an empty title. A pull-to-refresh resets
 * the paging DTO and a load-more advances it, and both then call getData, which fetches that page
 * and either replaces or extends the adapter's rows. dto is the paging state shared by all of
 * these, so initData must create it before initEvent or any refresh or load-more triggers a fetch.
 */
package com.brilario.zeersheng_t.ui.education;

import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.brilario.zeersheng_t.base.BaseListActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.education.adapter.EducationArticleAdapter;
import com.brilario.zeersheng_t.ui.education.bean.EducationArticleBean;
import com.brilario.zeersheng_t.ui.education.bean.EducationListDTO;

import java.util.List;

/**
 * 1 领导关怀 / 2 院士寄语 / 3 助学奖金 / 4 学院反馈
 */
public class EducationListActivity extends BaseListActivity<EducationArticleAdapter, EducationArticleBean> {

    private int type;
    private EducationListDTO dto;

    @Override
    public String getTitleBarTitle() {
        switch (type) {
            case 1:
                return "领导关怀";

            case 2:
                return "院士寄语";

            case 3:
                return "助学奖金";

            case 4:
                return "学院反馈";

            default:
                return "";
        }
    }

    @Override
    public EducationArticleAdapter getAdapter() {
        return new EducationArticleAdapter(mContext);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // type is set before super.initView, so getTitleBarTitle returns the matching name rather
        // than the empty default if the base setup calls it.
        type = bundle.getInt("type");
        super.initView(savedInstanceState);
    }

    @Override
    public void initData() {
        dto = new EducationListDTO(type);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        dto.pageNext();
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        dto.pageReset();
        getData();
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

    @Override
    public void onItemClick(View v, int position, EducationArticleBean data) {

    }

    private void getData() {
        // On the first page the old rows are cleared before the new ones are added, so a refresh
        // replaces the list instead of appending to it. On a later page an empty result steps the
        // page back and marks the layout as having no more data, so the next load-more asks for
        // that same page again instead of skipping past it.
        apiGo(api().getEducationList(Config.TOKEN, dto), new OnResponse<BaseBean<List<EducationArticleBean>>>() {
            @Override
            public void onNext(BaseBean<List<EducationArticleBean>> listBaseBean) {
                super.onNext(listBaseBean);
                if (listBaseBean.isCodeSuccess()) {
                    if (dto.isFirstPage()) {
                        adapter.clearDataList();
                    }
                    adapter.addDataList(listBaseBean.getRows());
                    if (dto.isFirstPage()) {
                        refreshLayout.finishRefresh();
                    } else {
                        if (listBaseBean.getRows().isEmpty()) {
                            dto.pageBack();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    showToast(listBaseBean.getMsg());
                    dto.pageBack();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
                // Any failure also steps the page back and ends both the refresh and the load-more
                // indicators, because either kind of request may have been the one in progress.
                dto.pageBack();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

}
