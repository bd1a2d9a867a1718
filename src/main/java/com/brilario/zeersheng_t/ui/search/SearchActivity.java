/*
 * Search entry screen that keeps a keyword history and hands each search off to
 * SearchResultActivity. The history is a JSON list of strings stored in shared preferences under
 * the key "search"; getSearchRecord and saveSearchRecord convert it, addRecord moves a keyword to
 * the front, and the flow of tags is built from it. Listeners and tags are set up in init, which
 * runs from onResume rather than initView, so history written before the results screen opened is
 * read again on return. A search can start from the keyboard action, a tapped tag or the cancel
 * button.
 */
package com.brilario.zeersheng_t.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.utils.SharedPrefsUtil;
import com.brilario.zeersheng_t.view.FlowLayout;
import com.brilario.zeersheng_t.view.FlowViewsManager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    /**
     * These views are assigned by SearchActivity_ViewBinding, and each id must exist in
     * activity_course_search or the binding fails.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.flow_search_record)
    FlowLayout flowSearchRecord;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;


    @Override
    public void initView(Bundle bundle) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    private void init() {
        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the field has text, whitespace included.
                if (s.toString().length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = etSearch.getText().toString().trim();
                    // A blank query consumes the action without searching; after a real search
                    // false is returned, so the key event is not marked handled.
                    if (keywords.isEmpty()) {
                        return true;
                    }
                    addRecord(keywords);
                    goSearch(keywords);
                }
                return false;
            }
        });
        FlowViewsManager.addViewToSearchTagsFlow(mContext, flowSearchRecord, getSearchRecord());
        // The delete-history icon is hidden when no tags were added, for example when the stored
        // list is empty.
        ivDelete.setVisibility(flowSearchRecord.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        flowSearchRecord.setOnChildClickListener((parent, view, position, id) -> {
            TextView textView = (TextView) view;
            addRecord(textView.getText().toString());
            goSearch(textView.getText().toString());
        });
    }

    @OnClick({R.id.iv_delete, R.id.img_close, R.id.tv_cancel, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Once the key is removed, getSearchRecord falls back to its default "[]", so the
                // flow is rebuilt from an empty list and the icon hides.
                SharedPrefsUtil.removeKey("search");
                FlowViewsManager.addViewToSearchTagsFlow(mContext, flowSearchRecord, getSearchRecord());
                ivDelete.setVisibility(flowSearchRecord.getChildCount() == 0 ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_clear:
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                // Unlike the keyboard action, this path sends the untrimmed text and does not
                // record it in history.
                if (etSearch.getText().toString().length() == 0) {
                    Toast.makeText(this, "请输入用户信息或订单", Toast.LENGTH_SHORT).show();
                    return;
                }
                goSearch(etSearch.getText().toString());
                break;
            case R.id.img_close:
                finish();
                break;

        }
    }

    private void saveSearchRecord(List<String> record) {
        SharedPrefsUtil.saveParam("search", new Gson().toJson(record));
    }

    private List<String> getSearchRecord() {
        String json = SharedPrefsUtil.getStringParam("search", new Gson().toJson(new ArrayList<>()));
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    private void addRecord(String keywords) {
        List<String> dataList = getSearchRecord();
        // Walks backward so that removing an entry does not shift indices still to be visited.
        // Example: stored [a, b, a] with keyword a removes index 2, then index 0, leaving [b];
        // inserting at the front gives [a, b]. The list has no size limit.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            String keyword = dataList.get(i);
            if (keyword.equals(keywords)) {
                dataList.remove(i);
            }
        }
        dataList.add(0, keywords);
        saveSearchRecord(dataList);
    }

    private void goSearch(String keywords) {

        // The keyword travels under the extra "keywords", which SearchResultActivity.initView
        // reads.
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keywords", keywords);
        startActivity(intent);
    }
}
