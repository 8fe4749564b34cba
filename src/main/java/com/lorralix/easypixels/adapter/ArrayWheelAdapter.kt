package com.lorralix.easypixels.adapter

import com.contrarywind.adapter.WheelAdapter

/**
 * Wheel items from a list; the item at index i is items[i].
 */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {

    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T = items[index]

    override fun indexOf(o: T): Int = items.indexOf(o)
}
