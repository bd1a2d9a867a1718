/*
 * Picture grid capped at six, which reuses GridImageAdapter's layout, ViewHolder and view-type
 * constants and adds a trailing add cell while there is room. It owns its list: the list starts
 * empty and has no setter, so callers change it only through the reference getData returns. The
 * delete icon removes an entry and notifies here. A tap on a picture goes to the optional item
 * click listener, and a tap on the add cell goes to onAddPicClick.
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
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Proof-file grid (at most six) with a trailing "add" cell; the delete icon removes a file here,
 * a tap on a file goes to the item click listener (preview).
 */
public class GridImageAdapter2 extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * For example, 6 files give 6 cells and no add cell; 2 files give 3 cells.
     */
    private static final int SELECT_MAX = 6;
    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * May stay null; the picture click path checks it before use.
     */
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter2(Context context, onAddPicClickListener addListener) {
        this.context = context;
        this.mOnAddPicClickListener = addListener;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size() < SELECT_MAX ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the add cell, matching GridImageAdapter's rule.
        return position == list.size() ? GridImageAdapter.TYPE_CAMERA : GridImageAdapter.TYPE_PICTURE;
    }

    @NonNull
    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridImageAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridImageAdapter.ViewHolder holder, int position) {
        if (getItemViewType(position) == GridImageAdapter.TYPE_CAMERA) {
            holder.fiv.setImageResource(R.drawable.ic_add_image);
            holder.iv_del.setVisibility(View.INVISIBLE);
            // Called without a null check, so the add listener given to the constructor must be
            // set for the add cell to work.
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            LocalMedia media = list.get(position);
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            GlideEnginePic.createGlideEngine().loadGridImage(context, path, holder.fiv);
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(v -> {
                // Read at tap time; NO_POSITION is skipped, since a holder in the middle of a
                // change has no valid index to remove.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds from the removed index onward, so the cells that shifted up are
                    // refreshed and get new handlers.
                    notifyItemRangeChanged(index, list.size());
                }
            });
            // Set on every picture bind, which replaces the add-cell listener a recycled holder
            // may still carry.
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    // Passes the position at tap time, not the position at bind time.
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
    }
}
