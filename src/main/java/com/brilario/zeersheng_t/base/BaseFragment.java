/*
 * Common base for fragments that keeps its root view across view recreation. The first
 * onCreateView inflates getLayoutId, binds ButterKnife and calls initView; later calls detach the
 * cached view from its old parent and only rebind. initEvent runs on every onCreateView. Arguments
 * are read into bundle, which becomes an empty Bundle when none were given. It also offers API
 * shortcuts, activity launching, toasts, a lazily built loading popup with several dismiss
 * variants, and a CompositeDisposable that onDestroy clears along with unbinding and EventBus
 * unregistration.
 */
package com.brilario.zeersheng_t.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.brilario.zeersheng_t.net.ApiGo;
import com.brilario.zeersheng_t.net.ApiService;
import com.brilario.zeersheng_t.net.ApiStore;
import com.brilario.zeersheng_t.net.OnResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements BaseViewInterface {

    protected Context mContext;
    protected Bundle bundle;
    protected View rootView;
    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;

    protected BasePopupView popupView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity at view-creation time becomes mContext, which the intent, toast and
        // popup helpers use.
        mContext = getActivity();
        bundle = getArguments();
        if (bundle == null) bundle = new Bundle();
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // initView runs only on the first inflation, so its setup happens once per fragment
            // instance even when the view is recreated.
            initView(savedInstanceState);
        } else {
            // reused view: detach it from its old parent before returning it again
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != container && parent != null) {
                // A view can have only one parent, so adding a still-attached view to the new
                // container would make Android throw an IllegalStateException.
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        }
        // Unlike initView, initEvent runs on every onCreateView, so anything it registers is
        // registered again after each recreation.
        initEvent();
        return rootView;
    }

    /**
     * Requires onCreateView to have run, because rootView is null before that.
     */
    public <T extends View> T getViewById(int id) {
        return rootView.findViewById(id);
    }

    //--------------网络请求--------------------------------

    protected ApiService api() {
        return ApiStore.createApi(ApiService.class);
    }

    /**
     * Hands both subscription and result handling to ApiGo.api; this class has no getApi scheduler
     * helper.
     */
    protected <T> void apiGo(Observable<T> observable, OnResponse<T> onResponse) {
        ApiGo.api(observable, onResponse);
    }

    //--------------activity启动--------------------------------
    public void goActivity(Class<?> toClass) {
        goActivity(toClass, null);
    }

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

    /**
     * When started from the fragment, the result is delivered to this fragment's onActivityResult.
     */
    public void goActivityForResult(Class<?> toClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    //--------------网络请求异常----------------------------------------
    protected void showServerErrorToast() {
        Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
    }

    protected void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * As in the activity version, the message takes effect only when the popup is first created,
     * and the user cannot dismiss the popup by pressing back or touching outside.
     */
    protected void showLoadingDialog(String message) {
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

    protected void dismissLoadingDialog() {
        if (popupView != null) {
            popupView.smartDismiss();
        }
    }

    /**
     * Waits delayMillis milliseconds before the popup closes.
     */
    protected void dismissLoadingDialog(long delayMillis) {
        if (popupView != null) {
            popupView.delayDismiss(delayMillis);
        }
    }

    /**
     * Runs the runnable after a delay equal to the popup's animation duration; when no popup
     * exists, the runnable is never run.
     */
    protected void dismissLoadingDialog(Runnable runnable) {
        if (popupView != null) {
            popupView.delayDismissWith(popupView.getAnimationDuration(), runnable);
        }
    }

    /**
     * Unbinding happens here, not in onDestroyView, matching the reuse of rootView across view
     * recreation. A fragment whose view was never created has nothing bound to undo.
     */
    @Override
    public void onDestroy() {
        dispose();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Subclasses do the EventBus registering; the check lets fragments that never registered
        // skip unregistration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Created on first use; clear in dispose keeps it usable for later additions.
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
