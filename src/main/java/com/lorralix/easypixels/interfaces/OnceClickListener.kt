package com.lorralix.easypixels.interfaces

import android.util.Log
import android.view.View

/**
 * Click listener that drops repeated clicks. onClick forwards to onOnceClick only when more than
 * 300 ms have passed since the last forwarded click, and otherwise logs an error. The timestamp is
 * taken after the handler returns, so the gap counts from the end of handling.
 */
abstract class  OnceClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val TAG = "OnceClickListener"

    // click interval
    private val SKIP_DURATION = 300

    /**
     * once click
     */
    abstract fun onOnceClick(v: View)


    override fun onClick(v: View) {
        if (System.currentTimeMillis() - lastClickTime > SKIP_DURATION) {
            onOnceClick(v)
            lastClickTime = System.currentTimeMillis()
        } else {
            Log.e(TAG, "OnceClickListener: \u91cd\u590d\u70b9\u51fb")
        }
    }

}
