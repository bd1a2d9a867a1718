/*
 * Loads a teacher's existing certification tags and the selectable tag lists from the server. It
 * lets the user pick one tag across four selectable grids and attach up to six media files. On
 * submit it uploads the files one at a time, sends the certification with the returned server
 * paths, then saves the four tag lists and closes. Control runs from initView through seePosition
 * to fill the adapters, and initEvent keeps a single selection across the grids. onViewClicked
 * collects the chosen name into select and the local paths into fileList, then postFile chains
 * through every file before calling positionAuthentication and then updateOrter. The fields
 * select, fileList, imageSavePathList and fileUploadCount carry state between these steps and are
 * reset at the start of each submit.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.base.OnItemRvClickListener;
import com.brilario.zeersheng_t.net.ApiService;
import com.brilario.zeersheng_t.net.ApiStore;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.mine.adapter.AuthenticationTagAdapter;
import com.brilario.zeersheng_t.ui.mine.adapter.AuthenticationTagAdapter2;
import com.brilario.zeersheng_t.ui.mine.adapter.GridImageAdapter2;
import com.brilario.zeersheng_t.ui.mine.adapter.MyResultCallback;
import com.brilario.zeersheng_t.ui.mine.bean.AddXZRBean;
import com.brilario.zeersheng_t.ui.mine.bean.AuthenticationTagBean;
import com.brilario.zeersheng_t.ui.mine.bean.SaveXZRBean;
import com.brilario.zeersheng_t.ui.mine.bean.XZRBean;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.utils.GlideEnginePic;
import com.brilario.zeersheng_t.view.dialog.AddXZRDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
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
 * Six RecyclerViews bound by ButterKnife each get a three-column grid. Five of them show tag lists
 * and the sixth shows the chosen media files.
 */
public class XZRActivity extends BaseActivity {
    @BindView(R.id.rv_done)
    RecyclerView rv_done;
    @BindView(R.id.rv_honor)
    RecyclerView rv_honor;
    @BindView(R.id.rv_other)
    RecyclerView rv_other;
    @BindView(R.id.rv_file)
    RecyclerView rv_file;
    @BindView(R.id.rv_xueli)
    RecyclerView rv_xueli;
    @BindView(R.id.rv_zhicheng)
    RecyclerView rv_zhicheng;

    /**
     * Holds the names from getTeacherPosition, each created already selected, and gets no click
     * listener here. It is also not read by onViewClicked or updateOrter, so it only displays
     * existing entries.
     */
    AuthenticationTagAdapter2 mAuthenticationTagAdapterDone;
    AuthenticationTagAdapter mAuthenticationTagAdapterXueli;
    AuthenticationTagAdapter mAuthenticationTagAdapterOther;
    AuthenticationTagAdapter mAuthenticationTagAdapterZhicheng;
    AuthenticationTagAdapter mAuthenticationTagAdapterHonor;
    /**
     * Holds the LocalMedia items the user picked. MyResultCallback adds to it after the picker
     * returns, and onViewClicked turns its contents into fileList.
     */
    private GridImageAdapter2 mAdapter;
    private AddXZRDialog mAddXZRDialog;


    /**
     * Server paths collected in upload order, one per successful postFile response. It is cleared
     * before each submit and sent as the photo addresses by positionAuthentication.
     */
    private List<String> imageSavePathList = new ArrayList<>();
    /**
     * Local file paths for the current submit, rebuilt from mAdapter each time. postFile indexes
     * into it with fileUploadCount.
     */
    ArrayList<String> fileList = new ArrayList<>();
    /**
     * The grid's add tile calls this reference to selectImages.
     */
    private GridImageAdapter2.onAddPicClickListener onAddPicClickListener = this::selectImages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zxr;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAuthenticationTagAdapterDone = new AuthenticationTagAdapter2(this);
        mAuthenticationTagAdapterXueli = new AuthenticationTagAdapter(this);
        mAuthenticationTagAdapterOther = new AuthenticationTagAdapter(this);
        mAuthenticationTagAdapterZhicheng = new AuthenticationTagAdapter(this);
        mAuthenticationTagAdapterHonor = new AuthenticationTagAdapter(this);

        mAdapter = new GridImageAdapter2(mContext, onAddPicClickListener);

        rv_done.setLayoutManager(new GridLayoutManager(this, 3));
        rv_done.setAdapter(mAuthenticationTagAdapterDone);

        rv_xueli.setLayoutManager(new GridLayoutManager(this, 3));
        rv_xueli.setAdapter(mAuthenticationTagAdapterXueli);

        rv_zhicheng.setLayoutManager(new GridLayoutManager(this, 3));
        rv_zhicheng.setAdapter(mAuthenticationTagAdapterZhicheng);

        rv_honor.setLayoutManager(new GridLayoutManager(this, 3));
        rv_honor.setAdapter(mAuthenticationTagAdapterHonor);

        rv_other.setLayoutManager(new GridLayoutManager(this, 3));
        rv_other.setAdapter(mAuthenticationTagAdapterOther);

        rv_file.setLayoutManager(new GridLayoutManager(this, 3));
        rv_file.setAdapter(mAdapter);

        seePosition();
    }
    /**
     * Unselects every tag in one list and redraws it. The click handlers call it on the other
     * three selectable lists so that only one tag across all four stays selected.
     */
    private void setClearAdapter(AuthenticationTagAdapter adapter){
        for (AuthenticationTagBean tag : adapter.getDataList()){
            tag.setSelect(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initEvent() {
        mAuthenticationTagAdapterXueli.setOnItemClickListener(new OnItemRvClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The last index is taken as the 自定义 entry, so this relies on seePosition adding
                // it after the server names.
                if (position != mAuthenticationTagAdapterXueli.getDataList().size() - 1) {
                    for (AuthenticationTagBean tag : mAuthenticationTagAdapterXueli.getDataList()) {
                        tag.setSelect(false);
                    }
                    mAuthenticationTagAdapterXueli.getData(position).setSelect(true);
                    mAuthenticationTagAdapterXueli.notifyDataSetChanged();
                    setClearAdapter(mAuthenticationTagAdapterOther);
                    setClearAdapter(mAuthenticationTagAdapterZhicheng);
                    setClearAdapter(mAuthenticationTagAdapterHonor);
                } else {
                    showAddXZRDialog(mAuthenticationTagAdapterXueli);
                }
            }
        });
        mAuthenticationTagAdapterOther.setOnItemClickListener(new OnItemRvClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Same rule as the Xueli list: any non-last tap selects here and clears Xueli,
                // Zhicheng and Honor.
                if (position != mAuthenticationTagAdapterOther.getDataList().size() - 1) {
                    for (AuthenticationTagBean tag : mAuthenticationTagAdapterOther.getDataList()) {
                        tag.setSelect(false);
                    }
                    mAuthenticationTagAdapterOther.getData(position).setSelect(true);
                    mAuthenticationTagAdapterOther.notifyDataSetChanged();
                    setClearAdapter(mAuthenticationTagAdapterXueli);
                    setClearAdapter(mAuthenticationTagAdapterZhicheng);
                    setClearAdapter(mAuthenticationTagAdapterHonor);
                } else {
                    showAddXZRDialog(mAuthenticationTagAdapterOther);
                }
            }
        });
        mAuthenticationTagAdapterZhicheng.setOnItemClickListener(new OnItemRvClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Same rule: a non-last tap selects here and clears Xueli, Other and Honor.
                if (position != mAuthenticationTagAdapterZhicheng.getDataList().size() - 1) {
                    for (AuthenticationTagBean tag : mAuthenticationTagAdapterZhicheng.getDataList()) {
                        tag.setSelect(false);
                    }
                    mAuthenticationTagAdapterZhicheng.getData(position).setSelect(true);
                    mAuthenticationTagAdapterZhicheng.notifyDataSetChanged();
                    setClearAdapter(mAuthenticationTagAdapterXueli);
                    setClearAdapter(mAuthenticationTagAdapterOther);
                    setClearAdapter(mAuthenticationTagAdapterHonor);
                } else {
                    showAddXZRDialog(mAuthenticationTagAdapterZhicheng);
                }
            }
        });
        mAuthenticationTagAdapterHonor.setOnItemClickListener(new OnItemRvClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Same rule: a non-last tap selects here and clears Xueli, Other and Zhicheng.
                if (position != mAuthenticationTagAdapterHonor.getDataList().size() - 1) {
                    for (AuthenticationTagBean tag : mAuthenticationTagAdapterHonor.getDataList()) {
                        tag.setSelect(false);
                    }
                    mAuthenticationTagAdapterHonor.getData(position).setSelect(true);
                    mAuthenticationTagAdapterHonor.notifyDataSetChanged();
                    setClearAdapter(mAuthenticationTagAdapterXueli);
                    setClearAdapter(mAuthenticationTagAdapterOther);
                    setClearAdapter(mAuthenticationTagAdapterZhicheng);
                } else {
                    showAddXZRDialog(mAuthenticationTagAdapterHonor);
                }
            }
        });

        // Tapping a picked file previews it. The size check stops a tap from reaching
        // get(position) on an empty list.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // The picker's MIME string is mapped to a type constant that picks the video,
                // audio or image preview. Any type other than video or audio falls to the image
                // preview, which receives the whole list and the tapped position.
                int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                switch (pictureType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(this).themeStyle(R.style.picture_default_style).isWeChatStyle(true)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(this).themeStyle(R.style.picture_default_style).isWeChatStyle(true).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(true)
                                .imageEngine(GlideEnginePic.createGlideEngine()).openExternalPreview(position, selectList);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.img_left, R.id.eb_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.eb_tv_right:
                // select is reset first so that a tag left over from an earlier submit is not
                // reused. The lists are scanned in the order Xueli, Other, Zhicheng, Honor, and a
                // later match overwrites an earlier one. The click handlers normally leave at most
                // one match.
                select = "";
                for (AuthenticationTagBean tag : mAuthenticationTagAdapterXueli.getDataList()) {
                    if (tag.isSelect()) {
                        select = tag.getName();
                    }
                }
                for (AuthenticationTagBean tag : mAuthenticationTagAdapterOther.getDataList()) {
                    if (tag.isSelect()) {
                        select = tag.getName();
                    }
                }
                for (AuthenticationTagBean tag : mAuthenticationTagAdapterZhicheng.getDataList()) {
                    if (tag.isSelect()) {
                        select = tag.getName();
                    }
                }
                for (AuthenticationTagBean tag : mAuthenticationTagAdapterHonor.getDataList()) {
                    if (tag.isSelect()) {
                        select = tag.getName();
                    }
                }
                // With no tag selected, submit stops here and nothing is uploaded.
                if (select.length() == 0) {
                    showToast("详情选择认证项");
                    return;
                }
                // fileList is rebuilt from the grid on each submit, so removed or added files are
                // reflected.
                fileList.clear();
                //获取选择器返回的数据
                List<LocalMedia> selectList = mAdapter.getData();
                for (LocalMedia media : selectList) {
                    // Images use the compressed path when one exists, otherwise the real path.
                    // Other media use the real path, falling back to getPath when it is empty.
                    if (PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofImage()) {
                        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
                        fileList.add(path);
                    } else {
                        String path = TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
                        fileList.add(path);
                    }
                }
                // With no files picked, submit stops before any upload starts.
                if (fileList.size() == 0) {
                    Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Upload state is reset before the chain starts. postFile reads the path to send
                // from fileList at fileUploadCount, which is 0 here.
                imageSavePathList.clear();
                fileUploadCount = 0;
                postFile(fileList.get(0));
                break;
        }
    }

    /**
     * Limits the grid to six files; once it holds six, tapping add does nothing.
     */
    private void selectImages() {
        if (mAdapter.getData().size() >= 6) {
            return;
        }
        int permissionWrite = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // If either storage permission is missing, only the request is made and the picker is not
        // opened; the user has to tap add again after granting. Request code 18 identifies this
        // request.
        if (permissionWrite != PackageManager.PERMISSION_GRANTED || permissionRead != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, 18);
        } else {
            // 已有文件时只允许选择同一类型
            int mimeType = mAdapter.getData().isEmpty() ? PictureMimeType.ofAll() : PictureMimeType.getMimeType(
                    mAdapter.getData().get(0).getMimeType());
            // The picker allows only the remaining slots: with four files already in the grid,
            // maxSelectNum is 6 − 4 = 2. At most one video is allowed, images are compressed at
            // quality 90, and videos run from 1 to 16 seconds. MyResultCallback receives the
            // result and adds it to mAdapter.
            PictureSelector.create(this).openGallery(mimeType)
                    .maxSelectNum(6 - mAdapter.getData().size()).maxVideoSelectNum(1)
                    .isWithVideoImage(false).isPreviewImage(true).isPreviewVideo(true).isCompress(true)
                    .compressQuality(90).videoMinSecond(1).videoMaxSecond(16).recordVideoSecond(15).isWeChatStyle(true).imageEngine(GlideEnginePic.createGlideEngine())
                    .minimumCompressSize(1)
                    .forResult(new MyResultCallback(mAdapter));
        }
    }

    /**
     * The dialog is created on first use and reused afterwards. Its positive listener is replaced
     * on every call and only dismisses the dialog. The adapter of the list that was tapped is
     * passed to the dialog after show().
     */
    public void showAddXZRDialog(AuthenticationTagAdapter adapter) {
        if (mAddXZRDialog == null) {
            mAddXZRDialog = new AddXZRDialog(this);
        }
        mAddXZRDialog.setPositiveListener("确定", new AddXZRDialog.OnPositiveListener() {
            @Override
            public void onClick(AddXZRDialog dialog, String result) {
                dialog.dismiss();
            }
        });
        mAddXZRDialog.show();
        mAddXZRDialog.setData(adapter);
    }

    /**
     * On success it fills all five tag adapters, then appends 自定义 to the four selectable lists so
     * that it is always their last entry. On a failure code it shows the server message instead.
     * The loading dialog is closed in both onNext branches and in onError.
     */
    private void seePosition() {
        showLoadingDialog("请稍后...");
        api().seePosition(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<XZRBean>>() {
                    @Override
                    public void onNext(BaseBean<XZRBean> bean) {
                        if (bean.isCodeSuccess()) {
                            for (String name : bean.getData().getTeacherPosition()) {
                                mAuthenticationTagAdapterDone.addData(new AuthenticationTagBean(name, true));
                            }
                            for (String name : bean.getData().getEducation()) {
                                mAuthenticationTagAdapterXueli.addData(new AuthenticationTagBean(name));
                            }
                            for (String name : bean.getData().getTitle()) {
                                mAuthenticationTagAdapterZhicheng.addData(new AuthenticationTagBean(name));
                            }
                            for (String name : bean.getData().getHonor()) {
                                mAuthenticationTagAdapterHonor.addData(new AuthenticationTagBean(name));
                            }
                            for (String name : bean.getData().getOrter()) {
                                mAuthenticationTagAdapterOther.addData(new AuthenticationTagBean(name));
                            }
                            // These entries are appended after the server names so they sit last.
                            // The click handlers and updateOrter both depend on that position and
                            // name.
                            mAuthenticationTagAdapterXueli.addData(new AuthenticationTagBean("自定义"));
                            mAuthenticationTagAdapterZhicheng.addData(new AuthenticationTagBean("自定义"));
                            mAuthenticationTagAdapterHonor.addData(new AuthenticationTagBean("自定义"));
                            mAuthenticationTagAdapterOther.addData(new AuthenticationTagBean("自定义"));
                        } else {
                            showToast(bean.getMsg());
                        }
                        dismissLoadingDialog();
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
     * Name of the chosen tag. onViewClicked sets it, and positionAuthentication sends it.
     */
    String select="";

    /**
     * Runs only after every file has uploaded. It sends the collected server paths together with
     * the selected tag name.
     */
    private void positionAuthentication() {
        showLoadingDialog("请稍后...");
        AddXZRBean body=new AddXZRBean();
        body.setPhotoAddress(imageSavePathList);
        body.setPosition(select);
        api().positionAuthentication(Config.TOKEN,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<AddXZRBean>>() {
                    @Override
                    public void onNext(BaseBean<AddXZRBean> bean) {
                        // The tag lists are saved only after the certification request succeeds,
                        // so a failed request leaves them unsaved. The loading dialog stays open
                        // for that save, which closes it.
                        if (bean.isCodeSuccess()) {
                            // The tag lists are saved only after the certification request
                            // succeeds, so a failed request leaves them unsaved; the loading
                            // dialog stays open for that save, which closes it.
                            updateOrter();
                        } else {
                            showToast(bean.getMsg());
                            dismissLoadingDialog();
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
     * Rebuilds the four lists from their adapters' current entries, leaving out every entry named
     * 自定义. The screen finishes only if the server accepts the save; otherwise it stays open with
     * the message shown.
     */
    private void updateOrter() {
        showLoadingDialog("请稍后...");
        SaveXZRBean body=new SaveXZRBean();
        List<String> education = new ArrayList<>();
        for(AuthenticationTagBean data:mAuthenticationTagAdapterXueli.getDataList()){
            // The check uses exact string equality, so any tag whose name is 自定义 is left out, not
            // only the appended entry.
            if(!data.getName().equals("自定义"))
                education.add(data.getName());
        }
        body.setEducation(education);
        List<String> honor = new ArrayList<>();
        for(AuthenticationTagBean data:mAuthenticationTagAdapterHonor.getDataList()){
            if(!data.getName().equals("自定义"))
                honor.add(data.getName());
        }
        body.setHonor(honor);
        List<String> orter = new ArrayList<>();
        for(AuthenticationTagBean data:mAuthenticationTagAdapterOther.getDataList()){
            if(!data.getName().equals("自定义"))
                orter.add(data.getName());
        }
        body.setOrter(orter);
        List<String> title = new ArrayList<>();
        for(AuthenticationTagBean data:mAuthenticationTagAdapterZhicheng.getDataList()){
            if(!data.getName().equals("自定义"))
                title.add(data.getName());
        }
        body.setTitle(title);
        DebugLog.e("请求body==="+body.toString());
        api().updateOrter(Config.TOKEN,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<Object>>() {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isCodeSuccess()) {
                            showToast("保存成功");
                            finish();
                        } else {
                            showToast(bean.getMsg());
                        }
                        dismissLoadingDialog();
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
     * Index into fileList of the file being uploaded. onViewClicked resets it to 0, and each
     * successful response advances it.
     */
    int fileUploadCount = 0;

    /**
     * Uploads one file and, on success, calls itself for the next, so the uploads run strictly in
     * order. For three files the indexes are 0, 1 and 2. After index 2 (equal to size − 1) the
     * chain moves on to positionAuthentication. This Retrofit instance is built on every call with
     * a Gson converter and ApiStore.baseUrl(), separately from api().
     */
    private void postFile(String fileUrl) {
        // The wait dialog is shown again for each file. It is dismissed once when the chain ends
        // or fails.
        WaitDialog.show(this, "上传中");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiStore.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The path sent is read from fileList at fileUploadCount.
        String pathPic = fileList.get(fileUploadCount);
        File file = new File(pathPic);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part filePart = null;
        try {
            // The file name is URL-encoded as UTF-8 before it is placed in the form-data part
            // named file. filePart would stay null only if UTF-8 were unsupported, which the Java
            // platform rules out.
            filePart = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.post_file(Config.TOKEN,filePart)
                .enqueue(new Callback<BaseBean>() {
                    // The server returns the stored path in the msg field. When the body is null,
                    // the code is a failure or msg is null, no path is added, the chain stops, the
                    // wait dialog closes and the server's message or 上传失败 shows.
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // The server returns the stored path in the msg field. When the body is
                        // null, the code is a failure or msg is null, no path is added, the chain
                        // stops, the wait dialog closes and the server's message or 上传失败 shows.
                        if (response.body() != null && response.body().isCodeSuccess() && response.body().getMsg() != null) {
                            String imagePath = response.body().getMsg();
                            imageSavePathList.add(imagePath);
                            // With three files, after index 0 and index 1 this branch advances to
                            // the next file. At index 2 it takes the else branch and submits.
                            if (fileUploadCount < fileList.size() - 1) {
                                fileUploadCount++;
                                postFile(fileList.get(fileUploadCount));
                            } else {
                                WaitDialog.dismiss();
                                positionAuthentication();
                            }
                        } else {
                            WaitDialog.dismiss();
                            showToast(response.body() == null || response.body().getMsg() == null ? "上传失败" : response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        WaitDialog.dismiss();
                        // Failures whose message contains "timeout" show 上传超时; other failures
                        // show the network-error toast.
                        if (t.getMessage() != null && t.getMessage().contains("timeout")) {
                            showToast("上传超时");
                        } else {
                            showServerErrorToast();
                        }
                    }
                });
    }
}
