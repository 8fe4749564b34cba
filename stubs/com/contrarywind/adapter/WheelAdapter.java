/* Stand-in for the wheel picker library (com.contrarywind.*), which cannot be had here: the items of a WheelView. */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
