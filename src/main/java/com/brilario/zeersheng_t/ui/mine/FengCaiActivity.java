/*
 * Lets a teacher edit a picture gallery with a visibility flag. On start, seeTeacherStyle loads
 * the picture URLs already on the server into the grid. The add tile opens a picker and the delete
 * tile removes one picture. Submit splits the grid into local files and server URLs, uploads the
 * local files one after another through postFile while collecting each returned URL, and then
 * updateTeacherStyle sends the whole URL list with the flag. The grid list, the saved-URL list,
 * fileList and fileUploadCount are shared by these steps, and the upload chain reads the counter
 * to pick its next file.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.ApiService;
import com.brilario.zeersheng_t.net.ApiStore;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.mine.adapter.FullyGridLayoutManager;
import com.brilario.zeersheng_t.ui.mine.adapter.GridImageAdapter;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.utils.GlideEnginePic;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 老师风采
 */

public class FengCaiActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv_img;//图片列表
    @BindView(R.id.iv_agree)
    ImageView iv_agree;//是否可见
    /**
     * Column count for both the grid layout and its spacing decoration, so changing it here keeps
     * the two in step.
     */
    private static final int PICTURE_SELECTOR_SPAN = 3;
    private GridImageAdapter mAdapter;
    /**
     * Starts true to match the toggle selected in initView; it is submitted as 1 when true and 0
     * when false.
     */
    private boolean agree = true;
    /**
     * Server URLs of pictures already uploaded or loaded. This list, not the adapter data, is what
     * gets submitted; every submit refills it with the grid's remote pictures before uploading.
     */
    private List<String> imageSavePathList = new ArrayList<>();//图片列表信息
    @BindView(R.id.tv_kejian)
    TextView tv_kejian;

    //添加图片  相关   ,
    @Override
    public void initView(Bundle savedInstanceState) {
        //添加图片  相关   ,
        rv_img.setLayoutManager(new FullyGridLayoutManager(mContext, PICTURE_SELECTOR_SPAN, GridLayoutManager.VERTICAL, false));
        rv_img.addItemDecoration(new GridSpacingItemDecoration(PICTURE_SELECTOR_SPAN, ScreenUtils.dip2px(this, 10), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener, onDeletPicClickListener);
        // Nine is the cap on pictures; the picker below also asks for at most 9 minus the pictures
        // already in list.
        mAdapter.setSelectMax(9);
        // The grid is given list, the same collection that the picker callback, the delete
        // listener and seeTeacherStyle change before notifying the adapter.
        mAdapter.setList(list);
        rv_img.setAdapter(mAdapter);

        iv_agree.setSelected(true);
        // Existing pictures are fetched here, after the adapter is attached, because the response
        // adds them to list and notifies mAdapter.
        seeTeacherStyle();//请求老师风采
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fengcai;
    }

    @OnClick({R.id.img_left, R.id.eb_tv_right, R.id.iv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.eb_tv_right:
                // fileList and the saved URLs are rebuilt on every submit, so paths and URLs from an
                // earlier attempt are not sent twice.
                fileList.clear();
                imageSavePathList.clear();
                // An empty grid stops the submit with a toast and sends nothing.
                if (mAdapter.getData().size() == 0) {
                    Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (LocalMedia media:mAdapter.getData()) {
                    // Images use the compressed file when compression produced one and otherwise
                    // the real path. Other media use the real path, falling back to the plain
                    // path.
                    if (PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofImage()) {
                        String path ;
                        if (TextUtils.isEmpty(media.getCompressPath())){
                            path = media.getRealPath();

                        }else{
                            path = media.getCompressPath();
                        }
                        // A path starting with http is a picture already on the server and only
                        // needs its URL resubmitted; anything else is a local file to upload.
                        if (!path.startsWith("http")){
                            fileList.add(path);
                        } else {
                            imageSavePathList.add(path);
                        }
                    }else {
                        String path ;
                        if (TextUtils.isEmpty(media.getRealPath())){
                            path= media.getPath();
                        }else{
                            path =  media.getRealPath();
                        }
                        if (!path.startsWith("http")){
                            fileList.add(path);
                        } else {
                            imageSavePathList.add(path);
                        }
                    }
                }
                // The counter restarts at zero so the chain begins with fileList's first entry.
                // For example, with two local pictures and one remote, fileList has two paths. The
                // callback raises the counter from 0 to 1, then finds 1 not below 1 and submits
                // all three URLs.
                fileUploadCount = 0;
                if (fileList.size() > 0) {
                    postFile(fileList.get(0));
                } else {
                    updateTeacherStyle();//提交后台
                }
                break;
            case R.id.iv_agree:
                // The two branches toggle the flag and restyle the label.
                if (!agree) {
                    agree = true;
                    iv_agree.setSelected(true);
                    tv_kejian.setTextColor(Color.parseColor("#1DACEE"));
                    tv_kejian.setText("可见");
                } else {
                    agree = false;
                    iv_agree.setSelected(false);
                    tv_kejian.setTextColor(Color.parseColor("#CCCCCC"));
                    tv_kejian.setText("不可见");
                }
                break;
        }
    }


    //添加图片相关
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            PictureSelector.create(FengCaiActivity.this)
                    .openGallery(PictureMimeType.ofImage())  // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(9 - list.size())// 最大图片选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isCompress(true)
                    .isWeChatStyle(true)
                    .imageEngine(GlideEnginePic.createGlideEngine())
                    .minimumCompressSize(1)
                    .forResult(new MyResultCallback(mAdapter));
        }
    };
    //添加图片相关
    List<LocalMedia> list = new ArrayList<>();

    private GridImageAdapter.onDeletPicClickListener onDeletPicClickListener = new GridImageAdapter.onDeletPicClickListener() {
        @Override
        public void onDelPicClick(int pos) {
            if (pos != RecyclerView.NO_POSITION) {
                boolean isDelete = false;
                int deletePos = -1;
                // Only a remote picture can match a saved URL. The loop keeps the last saved URL
                // contained in the picture's path, so deletePos ends at that index or stays -1.
                if (mAdapter.getData().get(pos).getPath().startsWith("http")) {
                    for (int i = 0; i < imageSavePathList.size(); i++) {
                        if (mAdapter.getData().get(pos).getPath().contains(imageSavePathList.get(i))) {
                            isDelete = true;
                            deletePos = i;
                        }
                    }
                }
                // A matched remote picture also loses its saved URL, while a local or unmatched
                // picture only leaves list. The picture's path is read before list.remove shifts
                // the later rows.
                if (isDelete && deletePos >= 0) {
                    //删除已上传的图片
                    imageSavePathList.remove(deletePos);
                    list.remove(pos);


                } else {
                    //删除本地图片
                    list.remove(pos);
                }
                mAdapter.notifyItemRemoved(pos);
                // Rows after the removed one move up a position, so that range is refreshed to
                // rebind each row with its new index.
                mAdapter.notifyItemRangeChanged(pos, mAdapter.getData().size());
            }
        }
    };

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // New picks are appended after the pictures already in list and the whole grid is
            // redrawn. The loop below only logs the path each pick would submit.
            list.addAll(result);
            mAdapter.notifyDataSetChanged();
            for (int i = 0, len = result.size(); i < len; i++) {
                LocalMedia media = result.get(i);
                if (PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofImage()) {
                    DebugLog.e("ll===" + (TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath()));
                } else {
                    DebugLog.e("ll===" + (TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath()));
                }
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Local paths waiting for upload, rebuilt on each submit; fileUploadCount indexes the one
     * being sent.
     */
    ArrayList<String> fileList = new ArrayList<>();

    private void postFile(String path) {
        // The wait dialog is shown for each file and stays up until the last upload succeeds or
        // any one of them fails.
        WaitDialog.show(this, "上传中");
        // A Retrofit instance on ApiStore's base URL with a Gson converter is built for every
        // file, so the response body parses into BaseBean<String>.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiStore.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        File file = new File(fileList.get(fileUploadCount));
        //表单类型 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = null;
        try {
            // The file name is URL-encoded as UTF-8 before it goes into the form part named file,
            // so names with non-ASCII characters stay valid in the part header.
            body = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        retrofit.create(ApiService.class).uploadTeacherStyle(Config.TOKEN, body).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // A response with no body or no data ends the chain: the wait dialog closes and
                // the server's message, or 上传失败 without a body, is shown.
                if (response.body() != null && response.body().getData() != null) {
                    String url = response.body().getData();
                    // Each returned URL joins the remote URLs gathered on submit, so the final
                    // request holds both old and new pictures.
                    imageSavePathList.add(url);
                    // More files remain while the counter is below the last index; the counter
                    // then advances and the next file is sent from inside this callback.
                    if (fileUploadCount < fileList.size() - 1) {
                        fileUploadCount++;
                        postFile(fileList.get(fileUploadCount));
                    } else {
                        WaitDialog.dismiss();
                        updateTeacherStyle();//提交后台
                    }
                } else {
                    WaitDialog.dismiss();
                    showToast(response.body() == null ? "上传失败" : response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                WaitDialog.dismiss();
                // Timeouts show their own message, other failures the network-error one; later
                // files are not sent.
                if (t.getMessage() != null && t.getMessage().contains("timeout")) {
                    showToast("上传超时");
                } else {
                    showServerErrorToast();
                }
            }
        });
    }

    int fileUploadCount = 0;

    /**
     * 保存数据
     */
    private void updateTeacherStyle() {
        showLoadingDialog("请稍后...");
        // Sends the full URL list, with agree given as 1 for visible and 0 for hidden.
        api().updateTeacherStyle(Config.TOKEN, imageSavePathList, agree ? "1" : "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        dismissLoadingDialog();
                        // On success the server's message is shown and the screen closes. On
                        // failure the message is shown and the grid stays for another try.
                        if (bean.isCodeSuccess()) {
                            showToast(bean.getMsg());
                            finish();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showServerErrorToast();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 请求老师风采信息
     */
    private void seeTeacherStyle() {
        showLoadingDialog("请稍后...");
        api().seeTeacherStyle(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<List<String>>>() {
                    @Override
                    public void onNext(BaseBean<List<String>> bean) {
                        dismissLoadingDialog();
                        if (bean.isCodeSuccess()) {
                            // Each URL becomes a LocalMedia whose path and compress path both hold
                            // the URL. The grid can then load it, and the submit loop, seeing the
                            // http prefix, puts it back into the saved-URL list instead of
                            // uploading it.
                            for (String s : bean.getData()) {
                                LocalMedia media = new LocalMedia();
                                media.setCompressed(true);
                                media.setPath(s);
                                media.setCompressPath(s);
                                list.add(media);
                                // The URL is recorded as saved here too, because the delete
                                // listener matches removed pictures against this list.
                                imageSavePathList.add(s);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showServerErrorToast();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
