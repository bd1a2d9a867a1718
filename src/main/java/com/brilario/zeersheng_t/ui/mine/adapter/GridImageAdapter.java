/*
 * Shows a grid of LocalMedia pictures with one add cell after them, up to selectMax pictures (9
 * unless changed). getItemCount adds a cell while there is room, and getItemViewType treats the
 * position equal to the list size as that add cell; every lower position is a picture. Both types
 * share one layout and ViewHolder. Clicks are only forwarded: the adapter never changes the list
 * itself.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.utils.GlideEnginePic;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid with a trailing "add" cell while fewer than selectMax pictures are shown. The add
 * cell and each picture's delete icon are handed to the screen's listeners; the list is the
 * screen's own (setList), so the screen changes it and notifies.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Public so that GridImageAdapter2 can use the same view types.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context context;
    /**
     * Starts empty, so the grid shows only the add cell until setList is called.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private onDeletPicClickListener mOnDeletPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDeletPicClickListener {
        void onDelPicClick(int pos);
    }

    public GridImageAdapter(Context context, onAddPicClickListener addListener, onDeletPicClickListener deleteListener) {
        this.context = context;
        this.mOnAddPicClickListener = addListener;
        this.mOnDeletPicClickListener = deleteListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the caller's own list, with no copy and no notify, so later edits by the caller are
     * seen only after the caller notifies.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // For example, 3 of 9 pictures gives 4 cells, the last one being add; 9 of 9 gives 9 cells
        // and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position equals its size, so every cell is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.fiv.setImageResource(R.drawable.ic_add_image);
            // INVISIBLE keeps the icon's space, so the add cell stays the same size as a picture
            // cell.
            holder.iv_del.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            LocalMedia media = list.get(position);
            // The compressed file is shown when it exists; otherwise the original path is used.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            GlideEnginePic.createGlideEngine().loadGridImage(context, path, holder.fiv);
            holder.iv_del.setVisibility(View.VISIBLE);
            // Clears the add-cell listener that a recycled holder may still carry, so tapping a
            // picture does nothing.
            holder.itemView.setOnClickListener(null);
            // The position is read at tap time, so it stays correct after rows above have been
            // removed; it is passed on unchanged, even when it is NO_POSITION.
            holder.iv_del.setOnClickListener(v -> mOnDeletPicClickListener.onDelPicClick(holder.getAdapterPosition()));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        ImageView iv_del;

        public ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            iv_del = view.findViewById(R.id.iv_del);
        }
    }
}
