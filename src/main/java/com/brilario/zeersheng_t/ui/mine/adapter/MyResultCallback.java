package com.brilario.zeersheng_t.ui.mine.adapter;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Picker result for GridImageAdapter2: the picked files are appended after the ones already in
 * the grid (the picker only asks for the remaining count).
 */
public class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
    /**
     * Held weakly so a late picker result does not keep the adapter alive.
     */
    private WeakReference<GridImageAdapter2> mAdapterWeakReference;

    public MyResultCallback(GridImageAdapter2 adapter) {
        super();
        this.mAdapterWeakReference = new WeakReference<>(adapter);
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        GridImageAdapter2 adapter = mAdapterWeakReference.get();
        // If the adapter is gone, the result is dropped.
        if (adapter != null) {
            // New files are appended, not swapped in.
            adapter.getData().addAll(result);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancelling leaves the grid as it was.
     */
    @Override
    public void onCancel() {

    }
}
