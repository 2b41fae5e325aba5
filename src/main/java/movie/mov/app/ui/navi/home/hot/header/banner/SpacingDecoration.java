/*
 * Adds 20 px to the left and right of every pager page, whatever its position, and sets no top or
 * bottom offset.
 */
package movie.mov.app.ui.navi.home.hot.header.banner;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    SpacingDecoration() {}

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 20;
        outRect.right = 20;
    }
}
