/*
 * Binds each major to one row holding its name and a nested vertical list of schools. Every bind
 * gives the inner RecyclerView a new LinearLayoutManager and a new HistorySchoolAdapter filled
 * with the major's list. Because of this, a recycled row never shows the previous major's schools.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.bean.MajorModel;

public class CustomerConsultingHistoryAdapter extends BaseRvAdapter<MajorModel> {

    public Context context;

    public CustomerConsultingHistoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_zixun_history_major;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MajorModel data, int position) {
        holder.setText(R.id.tv_name,data.getProfessionalName());

        RecyclerView rv_school = holder.getView(R.id.rv_school);
        rv_school.setLayoutManager(new LinearLayoutManager(context));
        // The inner adapter is created per bind and not kept anywhere, so the nested list's scroll
        // and item state start fresh each time the row is bound.
        HistorySchoolAdapter adapter = new HistorySchoolAdapter(mContext);
        rv_school.setAdapter(adapter);
        adapter.addDataList(data.getList());
    }
}
