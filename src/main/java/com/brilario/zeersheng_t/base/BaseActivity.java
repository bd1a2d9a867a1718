/*
 * Common base for activities. onCreate registers the activity with the stack manager and runs the
 * onBeforeSetContentView hook. It then inflates the subclass layout, sets a translucent light
 * status bar, binds ButterKnife views, reads intent extras into bundle, and finally calls initView
 * and then initEvent. Subclasses also get shortcuts for building API services and running
 * requests, starting activities, showing toasts and one reusable loading popup. Rx subscriptions
 * passed to addDisposable go into one CompositeDisposable, which onDestroy clears before unbinding
 * views.
 */
package com.brilario.zeersheng_t.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.brilario.zeersheng_t.net.ApiGo;
import com.brilario.zeersheng_t.net.ApiService;
import com.brilario.zeersheng_t.net.ApiStore;
import com.brilario.zeersheng_t.net.OnResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity implements BaseViewInterface {

    /**
     * Logging tag taken from the runtime subclass name, so each concrete activity logs under its
     * own name.
     */
    final String TAG = getClass().getSimpleName();
    protected Context mContext;
    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;
    protected Bundle bundle;

    /**
     * Created on the first showLoadingDialog call and reused afterwards; it stays null until a
     * loading popup has been shown.
     */
    protected BasePopupView popupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = this;

        ActivityStackManager.getActivityStackManager().pushActivity(this);

        // Runs before setContentView, so subclasses can do here what Android requires before
        // inflation, such as requesting window features.
        onBeforeSetContentView();
        setContentView(getLayoutId());
        Log.e(TAG, "--->OnCreate");

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // Binding must follow setContentView because ButterKnife resolves views from the inflated
        // layout; initView then relies on the bound fields.
        unbinder = ButterKnife.bind(this);

        bundle = getIntent().getExtras();
        // Keeps bundle non-null so subclasses can read extras without a null check; an intent
        // without extras yields an empty Bundle.
        if (bundle == null) bundle = new Bundle();

        initView(savedInstanceState);
        initEvent();
    }

    protected void onBeforeSetContentView() {

    }

    protected ApiService api() {
        return ApiStore.createApi(ApiService.class);
    }

    protected <T> T api(Class<T> service) {
        return ApiStore.createApi(service);
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread; the returned Observable is
     * not yet subscribed, so the caller subscribes and can pass the Disposable to addDisposable.
     */
    protected <T> Observable<T> getApi(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Hands both subscription and response handling to ApiGo.api.
     */
    protected <T> void apiGo(Observable<T> observable, OnResponse<T> onResponse) {
        ApiGo.api(observable, onResponse);
    }

    //--------------activity启动--------------------------------
    public void goActivity(Class<?> toClass) {
        goActivity(toClass, null);
    }

    /**
     * A null bundle starts the target with no extras; this activity is the launching context.
     */
    public void goActivity(Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent(mContext, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void goActivityForResult(Class<?> toClass, int requestCode) {
        goActivityForResult(toClass, null, requestCode);
    }

    public void goActivityForResult(Class<?> toClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    //--------------Toast弹出--------------------------------
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    //--------------网络请求异常----------------------------------------
    public void showServerErrorToast() {
        Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
    }

    //------------------LoadingDialog---------------------------------
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * The message is used only when the popup is first built; later calls re-show the same popup.
     * Example: showLoadingDialog("A"), dismiss, then showLoadingDialog("B") shows the popup built
     * with "A". Back presses and outside touches do not close it, so dismissLoadingDialog must be
     * called.
     */
    public void showLoadingDialog(String message) {
        if (popupView == null) {
            popupView = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(message)
                    .show();
        } else {
            popupView.show();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing when no loading popup was ever created.
        if (popupView != null) {
            popupView.smartDismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cleared first, so their callbacks stop before the bound views are
        // released.
        dispose();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The composite is created on first use; dispose uses clear, which leaves it usable, so
     * disposables added later are still tracked.
     */
    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
