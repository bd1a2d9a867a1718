/*
 * Shows message rows in a list: bindData fills the title, content and time of each row from its
 * bean, and the check-mark view is shown only while the adapter is in edit mode. The mark's
 * selected state follows the bean's check flag, so whatever code flips that flag must rebind the
 * row for the change to show.
 */
package com.brilario.zeersheng_t.ui.message.adapter;

import android.content.Context;
import android.view.View;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.message.bean.MessageListItemBean;

/**
 * Message rows; in edit mode each row shows a check mark drawn by the row's check flag.
 */
public class MessageListItemAdapter extends BaseRvAdapter<MessageListItemBean> {

    /**
     * Applies to every row at once; while false the check view is GONE whatever the bean's flag
     * holds.
     */
    private boolean isEdit = false;

    public MessageListItemAdapter(Context context) {
        super(context);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // A full rebind is needed because each bound row reads isEdit only when bindData runs.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_message_list_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MessageListItemBean data, int position) {
        holder.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_content, data.getContent())
                .setText(R.id.tv_time, data.getCreated())
                .setVisibility(R.id.iv_check, isEdit ? View.VISIBLE : View.GONE);
        // The selected state is set even while the mark is hidden, so it is already correct when
        // edit mode is switched on.
        holder.getView(R.id.iv_check).setSelected(data.isCheck());
    }
}
