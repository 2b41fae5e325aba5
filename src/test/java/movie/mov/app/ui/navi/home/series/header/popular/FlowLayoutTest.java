/*
 * Robolectric tests of FlowLayout's measure and layout passes. Fixed-size children wrap into rows
 * across an exact width, padding narrows each row and offsets it, and setMaxLines caps the rows
 * counted in the height.
 */
package movie.mov.app.ui.navi.home.series.header.popular;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    /** A 300 px wide layout of 100 x 50 px children, measured and laid out. */
    private FlowLayout laidOut(int children, int maxLines, int padding) {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication(), null);
        for (int i = 0; i < children; i++) {
            layout.addView(new View(layout.getContext()), new ViewGroup.LayoutParams(100, 50));
        }
        layout.setMaxLines(maxLines);
        layout.setPadding(padding, padding, padding, padding);
        // An exact 300 px width with an unspecified height lets the layout set its height from its
        // rows.
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());
        return layout;
    }

    @Test
    public void maxLinesKeepsTheLastAllowedRow() {
        FlowLayout layout = laidOut(7, 2, 0);
        // Seven 100 px children fit three per 300 px row, giving three rows. maxLines 2 keeps two,
        // so the height is 2 x 50 = 100, and child 5, last in row two, has top 50.
        assertEquals(100, layout.getMeasuredHeight());
        assertEquals(50, layout.getChildAt(5).getTop());
    }

    @Test
    public void rowsWrapInsideThePadding() {
        FlowLayout layout = laidOut(3, Integer.MAX_VALUE, 10);
        // Padding 10 leaves 280 px, which fits two children per row, so the third wraps. That
        // gives height 10 + 50 + 50 + 10 = 120, left 10 and top 10 + 50 = 60.
        assertEquals(120, layout.getMeasuredHeight());
        assertEquals(10, layout.getChildAt(2).getLeft());
        assertEquals(60, layout.getChildAt(2).getTop());
    }
}
