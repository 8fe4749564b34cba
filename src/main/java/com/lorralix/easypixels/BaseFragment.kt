package com.lorralix.easypixels

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Fragments set up their arguments, view models and EventBus registration in onCreateInit, which
 * runs in onCreate; the progress dialog is the host activity's.
 */
abstract class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateInit()
    }

    abstract fun onCreateInit()

    fun initProgressBar() {
        (activity as? BaseActivity)?.initProgressBar()
    }

    fun initToolbar(toolbar: Toolbar, @DrawableRes navIcon: Int) {
        toolbar.setNavigationIcon(navIcon)
        toolbar.setNavigationOnClickListener { onNavigationOnClick() }
    }

    open fun onNavigationOnClick() {}
}
