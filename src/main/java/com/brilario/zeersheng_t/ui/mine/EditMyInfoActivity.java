/*
 * Shows the teacher's name and avatar and opens the separate editors for each part of the profile.
 * The avatar row opens an image picker for a single image; the chosen file is uploaded as
 * multipart and, on success, the avatar view loads the image from the value the server returns.
 * The introduction editor is the only one given data: the profile passed in under "bean". The
 * other rows open their screens with no arguments.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.ui.mine.bean.TeacherDetailBean;
import com.brilario.zeersheng_t.utils.GlideEnginePic;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.view.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 编辑资料：the avatar (picked and uploaded here) and the entries to the editors of "my info".
 * Opened from MyInfoActivity with "name" and "bean" (TeacherDetailBean); MyInfoActivity reloads on
 * return.
 */
public class EditMyInfoActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    CircleImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * May be null when the caller passed no "bean"; then the avatar is not loaded and the
     * introduction editor gets null.
     */
    TeacherDetailBean mTeacherDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_my_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTeacherDetailBean = (TeacherDetailBean) getIntent().getSerializableExtra("bean");
        // The name comes from the inherited bundle under "name".
        tv_name.setText(bundle.getString("name"));
        if (mTeacherDetailBean != null) {
            ImageUtil.loadImage(this, iv_img, mTeacherDetailBean.getTeacherAvatar());
        }
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.ll_avatar, R.id.ll_intro, R.id.ll_fengcai, R.id.ll_paper, R.id.ll_xzr, R.id.ll_edu, R.id.ll_evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCompress(true)
                        .isWeChatStyle(true)
                        .imageEngine(GlideEnginePic.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // The picker allows one image, so only the first result is used.
                                LocalMedia media = result.get(0);
                                // The compressed file is preferred; an empty compress path falls
                                // back to the original file's path.
                                uploadTeacherAvatar(TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.ll_intro:
                // IntroductionActivity prefills from the profile it reads under "data".
                Bundle data = new Bundle();
                // Passed as-is, including null.
                data.putSerializable("data", mTeacherDetailBean);
                goActivity(IntroductionActivity.class, data);
                break;
            case R.id.ll_fengcai:
                goActivity(FengCaiActivity.class);
                break;
            case R.id.ll_paper:
                goActivity(PaperWorkActivity.class);
                break;
            case R.id.ll_xzr:
                goActivity(XZRActivity.class);
                break;
            case R.id.ll_edu:
                goActivity(EditEduWorkActivity.class);
                break;
            case R.id.ll_evaluation:
                goActivity(ConsultationEvaluationActivity.class);
                break;
        }
    }

    private void uploadTeacherAvatar(String path) {
        // The loading dialog is closed in both callbacks, on success, on server refusal and on
        // network failure.
        showLoadingDialog("上传中");
        File file = new File(path);
        // The whole file goes as one form part named "file", with the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // Retrofit runs these callbacks on the main thread on Android, so the views can be updated
        // here directly.
        api().uploadTeacherAvatar(Config.TOKEN, part).enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                dismissLoadingDialog();
                // body() is null for a non-success HTTP status, which is shown as "上传失败";
                // otherwise the server's message is shown.
                if (response.body() != null && response.body().isCodeSuccess()) {
                    // The returned data is turned into a string and loaded as the new avatar; a
                    // null value becomes "null".
                    ImageUtil.loadImage(EditMyInfoActivity.this, iv_img, String.valueOf(response.body().getData()));
                    showToast("头像已更新");
                } else {
                    showToast(response.body() == null ? "上传失败" : response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                dismissLoadingDialog();
                showServerErrorToast();
            }
        });
    }
}
