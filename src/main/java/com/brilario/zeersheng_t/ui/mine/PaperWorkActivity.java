/*
 * Lets a teacher view a list of paper records and submit a new one typed into a text box. initView
 * sets up the list and loads it at once. initEvent watches the text box to update a length counter
 * and restyle the submit button. Submitting, and deleteData called from elsewhere, both send a
 * Paper through one update request. On a successful code the box is cleared and the list is
 * reloaded in full, and the server's message is shown either way.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.mine.adapter.MyPaperAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.Paper;
import com.brilario.zeersheng_t.utils.KeyBoardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/***
 * 工作成果
 */

public class PaperWorkActivity extends BaseActivity {
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_reson)
    EditText et_reson;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    /**
     * Holds the records shown in rv_all. Each successful seeResearchPaper call refills it.
     */
    MyPaperAdapter mMyPaperAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_work;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mMyPaperAdapter = new MyPaperAdapter(this);
        rv_all.setLayoutManager(new LinearLayoutManager(this));
        rv_all.setAdapter(mMyPaperAdapter);
        // The first load starts only after the adapter is attached, so the response always finds
        // an adapter to fill.
        seeResearchPaper();
    }

    @Override
    public void initEvent() {
        et_reson.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces included. Submit trims, so three spaces show "3/100"
                // while a submit is still refused.
                int length = s.toString().length();
                // An empty box gives the button the grey style; any character, even a space,
                // switches it to the active style.
                if (s.toString().length()==0){
                    tv_bottom.setBackgroundResource(R.drawable.bg_tag2);
                    tv_bottom.setTextColor(Color.parseColor("#A6A6A6"));
                }else {
                    tv_bottom.setBackgroundResource(R.drawable.bg_tag1);
                    tv_bottom.setTextColor(Color.parseColor("#ffffff"));
                }
                // The 100 is fixed text, so typing 12 characters shows "12/100".
                tv_num.setText(String.valueOf(length) + "/" + "100");
            }
        });
    }

    @OnClick({R.id.tv_bottom,R.id.img_left,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // Hides the keyboard before finishing so it does not stay up over the previous
                // screen.
                hintKbTwo();
                finish();
                break;
            case R.id.tv_bottom:
                // The check uses the trimmed text that is sent, so whitespace-only input is refused.
                if (et_reson.getText().toString().trim().length()==0){
                    showToast("请输入内容");
                    return;
                }
                // Builds the record from the trimmed text and Config.TEACHERID.
                Paper paper = new Paper(et_reson.getText().toString().trim(), Config.TEACHERID);
                updateResearchPaper(paper);
                break;
        }
    }
    /**
     * Hands a Paper built elsewhere to the same update request used for new entries, so on success
     * the box is also cleared and the list reloaded.
     */
    public void deleteData(Paper paper){
        updateResearchPaper(paper);
    }

    private void updateResearchPaper(Paper paper){
        api().updateResearchPaper(Config.TOKEN,paper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (bean.isCodeSuccess()){
                            // Clearing the box fires afterTextChanged, which resets the counter to
                            // "0/100" and greys the button.
                            et_reson.setText("");
                            // Reloads the whole list rather than changing one row, so the display
                            // follows the server after each add or delete.
                            seeResearchPaper();
                        }
                        // The server's message is shown on success and on failure alike.
                        showToast(bean.getMsg());
                    }
                });
    }

    private void seeResearchPaper(){
        api().seeResearchPaper(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<List<Paper>>>() {
                    @Override
                    public void onNext(BaseBean<List<Paper>> bean) {
                        if (bean.isCodeSuccess()){
                            // Clears first and then adds the fresh data, so each successful load
                            // replaces what was shown. A failed code leaves the old list in place.
                            mMyPaperAdapter.clearDataList();
                            mMyPaperAdapter.addDataList(bean.getData());
                        }
                    }
                });
    }

    public void hintKbTwo() {
        // Closes the soft keyboard attached to et_reson, using the activity's mContext.
        KeyBoardUtils.closeKeybord(et_reson, mContext);
    }
}
