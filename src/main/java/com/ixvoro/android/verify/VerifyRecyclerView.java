/*
 * Shows inference puzzle tiles in a two-row grid and reorders them by swapping. bitmaps keeps the
 * tiles in received order; order maps each grid position to a tile index, so a swap rewrites only
 * order. One tap selects a tile, a second tap on it clears the selection, and a tap on another
 * swaps the two and sends the new order to the callback.
 */
package com.ixvoro.android.verify;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 推理拼图：图片切成的小块排成两行，依次点选两块即交换位置，交换后回调当前顺序（原始序号）
 */
public class VerifyRecyclerView extends RecyclerView {
    /**
     * After swapping positions 0 and 3 of four tiles this reads 3, 1, 2, 0.
     */
    private final List<Integer> order = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Position awaiting a second tap, or NO_POSITION.
     */
    private int selected = NO_POSITION;
    private BestFragment.ViewCallback<String[]> viewCallback;

    public VerifyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VerifyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The adapter is set once and reads the shared lists, so new data needs only a change
        // notification.
        setAdapter(new TileAdapter());
    }

    public void setInferenceImage(InferenceImage image) {
        bitmaps.clear();
        order.clear();
        // Clears any pending selection so it cannot point into the new tiles.
        selected = NO_POSITION;
        bitmaps.addAll(image.bitmapList);
        for (int i = 0; i < bitmaps.size(); i++) {
            order.add(i);
        }
        // 两行排列，例如8块为4列
        setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, (bitmaps.size() + 1) / 2)));
        getAdapter().notifyDataSetChanged();
    }

    public void setViewCallback(BestFragment.ViewCallback<String[]> viewCallback) {
        this.viewCallback = viewCallback;
    }

    private void onTileClick(int position) {
        if (selected == NO_POSITION) {
            selected = position;
            getAdapter().notifyItemChanged(position);
        } else if (selected == position) {
            selected = NO_POSITION;
            getAdapter().notifyItemChanged(position);
        } else {
            int first = selected;
            // Cleared before rebinding so both swapped tiles draw unhighlighted.
            selected = NO_POSITION;
            Integer tmp = order.get(first);
            order.set(first, order.get(position));
            order.set(position, tmp);
            getAdapter().notifyItemChanged(first);
            getAdapter().notifyItemChanged(position);
            if (null != viewCallback) {
                // The callback fires only after a swap, not on selection alone.
                viewCallback.onViewCallback(getOrder());
            }
        }
    }

    /**
     * 当前每个位置上的块的原始序号
     */
    public String[] getOrder() {
        // For example, order 3, 1, 2, 0 becomes the strings "3", "1", "2", "0".
        String[] array = new String[order.size()];
        for (int i = 0; i < order.size(); i++) {
            array[i] = String.valueOf(order.get(i));
        }
        return array;
    }

    private class TileAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // With wrap_content height, adjustViewBounds lets each tile's height follow its
            // bitmap's aspect ratio.
            view.setAdjustViewBounds(true);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            view.setImageBitmap(bitmaps.get(order.get(position)));
            view.setAlpha(position == selected ? 0.5f : 1f);
            view.setBackgroundColor(position == selected ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, because the bound position goes stale
                    // after swaps; NO_POSITION during a layout change is ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != NO_POSITION) {
                        onTileClick(adapterPosition);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return order.size();
        }
    }
}
