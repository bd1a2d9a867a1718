/*
 * Shows a paged list of college news for the college id passed in the launching intent, and opens
 * a detail screen when an item is tapped. The CollagePageBean holds the request state: each load
 * serializes it to JSON as the request body, and its page number advances only after a page comes
 * back with rows. Pull-to-refresh resets the page to 1, while loading more reuses the current page
 * number. The shared response handler clears the list when the page is 1, appends the rows, and
 * ends both the refresh and the load-more animations.
 */
package com.brilario.zeersheng_t.ui.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.base.OnItemRvClickListener;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.adapter.CollegeConsultingAdapter;
import com.brilario.zeersheng_t.ui.main.bean.CollageInformationBean;
import com.brilario.zeersheng_t.ui.main.bean.CollagePageBean;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.view.TitleBar;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MoreInformationListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv_dynamic;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    CollegeConsultingAdapter mCollegeConsultingAdapter;
    /**
     * Request state shared by every load: collegeConsultation serializes it as it stands, so
     * whatever page it holds is the page requested.
     */
    CollagePageBean page = new CollagePageBean(1,10);

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleText("学院资讯");
        // A missing extra gives college id 0, and that id is still sent.
        page.setCollegeId(getIntent().getIntExtra("parameCollageId",0));
        mCollegeConsultingAdapter = new CollegeConsultingAdapter(this);
        rv_dynamic.setLayoutManager(new LinearLayoutManager(this));
        rv_dynamic.setAdapter(mCollegeConsultingAdapter);
        // The first load uses the initial page state, and its reply advances the page for the next
        // load-more.
        collegeConsultation();
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                collegeConsultation();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before the request so the reply handler clears the old rows
                // instead of appending after them.
                page.setPage(1);
                collegeConsultation();
            }
        });

        //学院资讯点击详情
        mCollegeConsultingAdapter.setOnItemClickListener(new OnItemRvClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                Intent intent = new Intent(MoreInformationListActivity.this, InformationDetailActivity.class);
                // The detail screen receives the clicked row's id under the key id.
                intent.putExtra("id",mCollegeConsultingAdapter.getData(position).getId());
                startActivity(intent);
            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        view.getId();
    }



    /**
     * 请求学院资讯
     */
    private void collegeConsultation() {
        String json = new Gson().toJson(page);
        DebugLog.e("json===" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiGo(api().collegeConsultation(Config.TOKEN, body), new OnResponse<BaseBean<List<CollageInformationBean>>>() {
            @Override
            public void onNext(BaseBean<List<CollageInformationBean>> listBaseBean) {
                if (listBaseBean.isCodeSuccess()) {
                    // Worked case: refresh sets page 1 and the reply has 10 rows, so the list is
                    // cleared and refilled and page becomes 2; the next load-more then asks for
                    // page 2.
                    if(page.getPage() == 1){
                        mCollegeConsultingAdapter.clearDataList();
                    }
                    // An empty reply leaves the page unchanged, so a later load-more asks for the
                    // same page again.
                    if(listBaseBean.getRows().size() > 0){
                        page.setPage(page.getPage()+1);
                        mCollegeConsultingAdapter.addDataList(listBaseBean.getRows());
                    }
                    // Both are called because one handler serves refresh and load-more, and either
                    // animation may be running.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                } else {
                    showToast(listBaseBean.getMsg());
                    dismissLoadingDialog();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
                dismissLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
