package com.global.coders.spartanapp.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.global.coders.spartanapp.utilities.AppUtils;

/**
 * Spaces the complaint rows: a margin on each side and a gap below every row.
 */
public final class ComplaintItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ComplaintItemDecoration(Context context) {
        this.space = AppUtils.INSTANCE.dpToPx(8, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
