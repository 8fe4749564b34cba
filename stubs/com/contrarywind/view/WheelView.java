/* Stand-in for the wheel picker library (com.contrarywind.*), which cannot be had here: a cyclic vertical picker that
   shows the current item between its neighbours; dragging or flinging turns it. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private int itemAtTouch;
    private float offset; // drag not yet turned into whole rows
    private float lastY;
    private VelocityTracker tracker;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        rowHeight = paint.getTextSize() * 2.2f;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        currentItem = count() == 0 ? index : Math.floorMod(index, count());
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize((int) (paint.getTextSize() * 4), widthSpec), resolveSize((int) (rowHeight * ROWS), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float x = getWidth() / 2f;
        float centre = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int row = -ROWS / 2 - 1; row <= ROWS / 2 + 1; row++) {
            if (Math.abs(row) * 2 >= n && row != 0 || n == 0) continue; // never show an item twice
            paint.setColor(row == 0 ? 0xFF222222 : 0xFFAAAAAA);
            canvas.drawText(String.valueOf(adapter.getItem(Math.floorMod(currentItem + row, n))), x, centre + row * rowHeight + offset, paint);
        }
    }

    /** Moves the rows by dy pixels; each half row passed turns the wheel one item, wrapping round. */
    private void scrollBy(float dy) {
        offset += dy;
        while (offset > rowHeight / 2) {
            offset -= rowHeight;
            currentItem = Math.floorMod(currentItem - 1, count());
        }
        while (offset < -rowHeight / 2) {
            offset += rowHeight;
            currentItem = Math.floorMod(currentItem + 1, count());
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                itemAtTouch = currentItem;
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) scrollBy(tracker.getYVelocity() / 4); // a fling runs on for 1/4 s
                tracker.recycle();
                tracker = null;
                offset = 0; // settle on the nearest item
                invalidate();
                // This stub calls the listener at once from the lift; the library's WheelView
                // posts the call to run after a short delay.
                if (currentItem != itemAtTouch && listener != null) listener.onItemSelected(currentItem);
                break;
        }
        return true;
    }
}
