package com.global.coders.spartanapp.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the given dimension around every cell of an image grid.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridSpacingDecoration(Context context, @DimenRes int spaceRes) {
        this.space = context.getResources().getDimensionPixelSize(spaceRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
