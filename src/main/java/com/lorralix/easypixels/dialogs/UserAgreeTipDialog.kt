/*
 * Plain Dialog form of the privacy prompt, built on the dialog_privacy_tip layout. It centres the
 * layout on a transparent window and can be closed only through its agree and disagree buttons.
 * onCreate sets the content and the window. onStart, which runs after it, builds the linked
 * agreement and policy text and wires the buttons. Each button dismisses the dialog and then calls
 * the matching method on the optional listener.
 */
package com.lorralix.easypixels.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import com.lorralix.easypixels.PrivacyActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.UserAgreeActivity
import com.lorralix.easypixels.interfaces.DialogClickListener

class UserAgreeTipDialog : Dialog {
    public var listener: DialogClickListener? = null;

    /**
     * A null context makes the !! throw during construction.
     */
    constructor(context: Context?) : super(context!!) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_privacy_tip);


        val window = window;
        val attr = window!!.attributes;

        // Only gravity changes; width and height keep the window's defaults.
        attr.gravity = Gravity.CENTER;
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        window.setAttributes(attr)

        // The back key and outside taps are both ignored, so a result reaches the listener only
        // through a button.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    override fun onStart() {
        super.onStart()
        // Runs on every show, rebuilding the text and reattaching click listeners to the views
        // that setContentView created in onCreate.
        handlePrivacyPolicy();

        findViewById<TextView>(R.id.agree).setOnClickListener {
            doAgree()
        };
        findViewById<TextView>(R.id.disagree).setOnClickListener {
            doDisagress()
        };
    }


    private fun doAgree() {
        // Dismissal comes before the callback; with no listener, the tap just closes the dialog.
        dismiss();
        if (listener != null) {
            listener!!.onOkClick();
        }
    }

    private fun doDisagress() {
        dismiss();
        if (listener != null) {
            listener!!.onCancelClick();
        }
    }

    private fun handlePrivacyPolicy() {
        var preStr: SpannableStringBuilder = SpannableStringBuilder();
        var agreementStr: SpannableString = SpannableString(context.getString(R.string.user_agreement));
        var andStr: SpannableString = SpannableString(context.getString(R.string.and));
        var policyStr: SpannableString = SpannableString(context.getString(R.string.privacy_policy));

        andStr.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.grayText)), 0, andStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementStr.setSpan(object : ClickableSpan() {
            // Left empty so the link gets no default underline or link colour
            override fun updateDrawState(ds: TextPaint) {
            }

            override fun onClick(widget: View) {
                // Launches through the dialog's own context, the same one that resolves the
                // strings and colours.
                context.startActivity(Intent(context, UserAgreeActivity::class.java))
            }
        }, 0, agreementStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        policyStr.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {

            }

            override fun onClick(widget: View) {
                context.startActivity(Intent(context, PrivacyActivity::class.java))
            }
        }, 0, policyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // This colour is the only visible mark of a link, since the clickable spans draw nothing.
        agreementStr.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.btnNormal)),
            0,
            agreementStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        policyStr.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.btnNormal)),
            0,
            policyStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // The joined text keeps each part's spans at shifted offsets, so the policy link begins
        // right after the agreement and the joining word.
        preStr.append(agreementStr);
        preStr.append(andStr);
        preStr.append(policyStr);

        val textView = findViewById<TextView>(R.id.tipPrivacy)
        textView.setText(preStr);
        // Needed for taps on the clickable spans to reach their onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
