/*
 * Shows each consultation material on one line: school name, a middle dot, college name, a space
 * and the source material, such as "A·B C".
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.bean.ConsultationMaterialsBean;

public class MaterialAdapter extends BaseRvAdapter<ConsultationMaterialsBean> {
    public Context context;

    public MaterialAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_zixun_material;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ConsultationMaterialsBean data, int position) {
        holder.setText(R.id.tv_type, data.getSchoolName()+"·"+data.getCollegeName()+" "+ data.getSourceMaterial());
    }
}
