/*
 * Shows a centred, fixed-width dialog with a title, a message and two buttons, and reports which
 * button was pressed to an optional DialogClickListener. The constructor texts are copied into the
 * inflated binding in onViewCreated, after which the initView hook lets subclasses adjust the
 * views. Either button closes the dialog first and then calls the listener.
 */
package com.lorralix.easypixels.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ConvertUtils
import com.lorralix.easypixels.databinding.DialogContentChooseBinding
import com.lorralix.easypixels.interfaces.DialogClickListener

/**
 * 只显示一条 内容和两个 选项（确定/取消）
 */
open class ContentChooseDialog(
    val titleText: String = "",
    val contentText: String = "",
    val okText: String = "",
    val cancelText: String = ""
) : DialogFragment(){

    companion object{
        val TAG = "ContentChooseDialog"
    }

    /**
     * Assigned in onCreateView; reading it before then throws, as with any unset lateinit
     * property.
     */
    lateinit var binding: DialogContentChooseBinding

    var listener: DialogClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after its activity was recreated, it has lost its texts and
        // listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogContentChooseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog window exists. The transparent background lets the layout draw its
        // own background, and the width is 310dp converted to pixels for the screen density, with
        // the height following the content.
        val window: Window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = ConvertUtils.dp2px(310f)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touching outside does not close it, so it ends through a button or the back key.
        dialog?.setCanceledOnTouchOutside(false)
        binding.tipTitle.text = titleText
        binding.tipContent.text = contentText

        // An empty text keeps the label from the layout instead of clearing it.
        if (okText.isNotEmpty()) binding.agree.text = okText
        if (cancelText.isNotEmpty()) binding.disagree.text = cancelText

        binding.agree.setOnClickListener { doAgree() }
        binding.disagree.setOnClickListener { doDisagress() }

        // Called last, so a subclass finds the texts and click handlers already in place and can
        // change or hide them.
        initView()
    }

    open fun initView(){}
    open fun dialogSet(){}

    private fun doAgree() {
        // Dismissal comes before the callback, so the listener runs while this dialog is already
        // closing.
        this.dismiss()
        listener?.onOkClick()
    }

    private fun doDisagress() {
        this.dismiss()
        listener?.onCancelClick()
    }
}
