/*
 * Arranges visible children in left-to-right rows, starting a new row when the next child would
 * pass the inner width, and stops at maxLines rows. onMeasure fills the shared rows and
 * lineHeights lists, and onLayout reads them back, so layout always places exactly what the last
 * measure pass kept. Spacing values are added to each child's size during measuring. Changes to
 * spacing or maxLines are read only at the next measure and layout pass.
 */
package movie.mov.app.ui.navi.home.series.header.popular;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow layout that wraps children to next line when they don't fit.
 * Supports horizontal and vertical spacing between items.
 */
public final class FlowLayout extends ViewGroup {

    private int horizontalSpacing;
    private int verticalSpacing;
    private int maxLines = Integer.MAX_VALUE;
    
    /**
     * Parallel to rows: entry i is the height of row i, which is the tallest child plus
     * verticalSpacing.
     */
    private final List<Integer> lineHeights = new ArrayList<>();
    /**
     * Children grouped by row in placement order; children cut off by maxLines never appear here.
     */
    private final List<List<View>> rows = new ArrayList<>();

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Width is always taken from the spec size, and wrapping uses that size minus horizontal
     * padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        lineHeights.clear();
        rows.clear();

        List<View> currentRow = new ArrayList<>();
        int currentLineHeight = 0;
        int currentLineWidth = 0;
        int totalHeight = 0;
        int currentLine = 1;

        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // Each child's width carries one trailing horizontalSpacing, including the last child
            // in a row. With inner width 320, spacing 10 and three 100-wide children, the third
            // gives 220 + 110 = 330 > 320 and wraps, although the children plus two gaps need only
            // 320.
            final int childWidth = child.getMeasuredWidth() + horizontalSpacing;
            final int childHeight = child.getMeasuredHeight() + verticalSpacing;

            // The non-empty check keeps a child wider than the row on a row of its own instead of
            // wrapping before any child is placed.
            if (currentLineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight() && !currentRow.isEmpty()) {
                // Move to new line
                currentLine++;
                // Children after this point are neither measured nor added to rows, so onLayout
                // never places them. The row in hand is the last allowed one and is saved below.
                if (currentLine > maxLines) break;
                
                // Save current row
                lineHeights.add(currentLineHeight);
                rows.add(currentRow);
                totalHeight += currentLineHeight;
                
                currentRow = new ArrayList<>();
                currentLineWidth = 0;
                currentLineHeight = childHeight;
            }

            currentLineWidth += childWidth;
            currentLineHeight = Math.max(currentLineHeight, childHeight);
            currentRow.add(child);
        }

        // Add last row
        if (!currentRow.isEmpty()) {
            lineHeights.add(currentLineHeight);
            rows.add(currentRow);
            totalHeight += currentLineHeight;
        }

        // Every mode other than EXACTLY reports the summed row heights, which include one
        // verticalSpacing per row, plus the top and bottom padding.
        final int finalHeight = (heightMode == MeasureSpec.EXACTLY) ? heightSize : totalHeight + getPaddingTop() + getPaddingBottom();
        // The width reported is the spec size even when the rows are narrower.
        setMeasuredDimension(widthSize, finalHeight);
    }

    /**
     * Uses only the rows from the last onMeasure; children added since then are not placed until a
     * new measure pass.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int currentY = getPaddingTop();
        final int paddingLeft = getPaddingLeft();

        for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
            final List<View> row = rows.get(rowIndex);
            final int lineHeight = lineHeights.get(rowIndex);
            int currentX = paddingLeft;

            for (View child : row) {
                if (child.getVisibility() == GONE) continue;

                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();

                // Center vertically in line
                final int childTop = currentY + (lineHeight - childHeight) / 2;
                
                child.layout(
                    currentX,
                    childTop,
                    currentX + childWidth,
                    childTop + childHeight
                );

                // Same trailing spacing as in onMeasure, so the positions match the widths
                // measured there.
                currentX += childWidth + horizontalSpacing;
            }

            currentY += lineHeight;
        }
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public int getMaxLines() {
        return maxLines;
    }
}
