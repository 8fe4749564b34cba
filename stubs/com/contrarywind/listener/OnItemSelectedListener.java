/* Stand-in for the wheel picker library (com.contrarywind.*), which cannot be had here: selection callback. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
