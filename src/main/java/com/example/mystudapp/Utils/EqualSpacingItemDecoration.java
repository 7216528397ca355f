/*
 * Sets each grid cell's offsets so neighbouring cells are spaced evenly. Each column takes a share
 * of the spacing on its left and right, so every gap adds up to the same width.
 */
package com.example.mystudapp.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing between the cells of a grid. With displayMode 0 the grid's outer edges get the
 * same spacing; with 1 the spacing lies between the cells only.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // This needs a GridLayoutManager. The column follows from the position only when each item
        // spans one column.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        if (displayMode == 0) {
            // With spacing 30 and 3 columns, the lefts are 30, 20, 10 and the rights 10, 20, 30,
            // so each inner gap is 10+20 = 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // In the same example the lefts are 0, 10, 20 and the rights 20, 10, 0; the first row
            // gets no top and no row gets a bottom.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? 0 : spacing;
        }
    }
}
