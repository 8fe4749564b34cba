/*
 * Narrows ChooseDialog to a single choice by hiding the deliver and disagree views, and its
 * dialogSet turns off closing by the back key or by an outside touch.
 */
package com.lorralix.easypixels.dialogs

import android.view.View

class OneChooseDialog(contentText: String = "", okText: String = "") : ChooseDialog(contentText, okText) {
    override fun dialogSet() {
        this.isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        super.initView()
        binding.deliver.visibility = View.GONE
        binding.disagree.visibility = View.GONE
    }

    companion object{
        val TAG = "OneChooseDialog"
    }
}
