/*
 * Centered confirmation dialog showing a message with an agree and a disagree button; either
 * button dismisses it and then calls the listener's ok or cancel method. The texts are constructor
 * values that are not saved, which is why a restored instance dismisses itself at once. Subclasses
 * can hook initView, which runs after the texts and click handlers are set; dialogSet is empty and
 * not called here.
 */
package com.lorralix.easypixels.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ConvertUtils
import com.lorralix.easypixels.databinding.DialogChooseBinding
import com.lorralix.easypixels.interfaces.DialogClickListener

open class ChooseDialog(
    val contentText: String="",
    val okText: String="",
    val cancelText: String="")
    : DialogFragment() {

    companion object{
        val TAG  = "ChooseDialog"
    }

    lateinit var binding:DialogChooseBinding
    var listener: DialogClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after its activity was recreated, it has lost its texts and
        // listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogChooseBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onStart() {
        // The window is sized before super.onStart shows the dialog: 310 dp converted to pixels
        // wide, as tall as its content, centered.
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        //设置宽度，高度等
        params.gravity = Gravity.CENTER
        params.width = ConvertUtils.dp2px(310f)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        super.onStart()
    }

    open fun dialogSet() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touches outside the dialog do not close it; back-key cancelling is not changed here.
        dialog?.setCanceledOnTouchOutside(false)

        // The message is always set, even when empty, while the button texts change only when
        // given, keeping the layout's defaults otherwise.
        binding.tipTitle.text = contentText
        if (okText.isNotEmpty())
            binding.agree.text = okText
        if (cancelText.isNotEmpty())
            binding.disagree.text = cancelText

        binding.agree.setOnClickListener {
            doAgree()
        }
        binding.disagree.setOnClickListener {
            doDisagress()
        }
        initView()
    }

    open fun initView() {

    }

    /**
     * With no listener set, a click only closes the dialog.
     */
    private fun doAgree() {
        dismiss()
        listener?.onOkClick()
    }

    private fun doDisagress() {
        dismiss()
        listener?.onCancelClick()
    }
}
