/*
 * Shows a centred, full-width prompt that cannot be cancelled. Its text links to the user
 * agreement and privacy policy screens, and it has agree and disagree buttons. onCreateView
 * inflates the view binding and styles the dialog window, and onViewCreated then builds the linked
 * text and wires both buttons. Each button dismisses the fragment before passing the choice to the
 * optional listener.
 */
package com.lorralix.easypixels.dialogs

import android.app.Dialog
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.lorralix.easypixels.PrivacyActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.UserAgreeActivity
import com.lorralix.easypixels.databinding.DialogPrivacyTipBinding
import com.lorralix.easypixels.interfaces.DialogClickListener

class PrivacyTipDialog : DialogFragment() {
    companion object {
        val TAG: String = "PrivacyTipDialog";
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogPrivacyTipBinding
    /**
     * Optional receiver of the choice; when null, the buttons only close the dialog.
     */
    public var listener: DialogClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPrivacyTipBinding.inflate(inflater, container, false)
        // Relies on the fragment being shown as a dialog, so that its Dialog exists by now; the !!
        // throws if it does not.
        val dialog = dialog!!
        val window: Window = dialog.getWindow()!!;
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        val params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params)
        // Blocks the back key and outside taps, so only the two buttons close the prompt.
        this.isCancelable = false;
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handlePrivacyPolicy();
        val dialog: Dialog? = dialog;
        if (dialog != null) {
            // Repeats the outside-tap rule on the Dialog itself; the null check covers a fragment
            // that has no dialog.
            dialog.setCanceledOnTouchOutside(false);
        }

        binding.agree.setOnClickListener {
            doAgree()
        };
        binding.disagree.setOnClickListener {
            doDisagress()
        };
    }


    private fun doAgree() {
        // Dismisses first and then reports, so the listener runs with the prompt already closing.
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
        var agreementStr: SpannableString = SpannableString(getString(R.string.user_agreement));
        var andStr: SpannableString = SpannableString(getString(R.string.and));
        var policyStr: SpannableString = SpannableString(getString(R.string.privacy_policy));

        // Only the joining word is greyed here; the two link parts get their colour further down.
        andStr.setSpan(ForegroundColorSpan(resources.getColor(R.color.grayText)), 0, andStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementStr.setSpan(object : ClickableSpan() {
            // Left empty so the link gets no default underline or link colour
            override fun updateDrawState(ds: TextPaint) {

            }

            override fun onClick(widget: View) {
                startActivity(Intent(context, UserAgreeActivity::class.java));
            }
        }, 0, agreementStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        policyStr.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {

            }

            override fun onClick(widget: View) {
                startActivity(Intent(context, PrivacyActivity::class.java));
            }
        }, 0, policyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The ClickableSpans draw no colour of their own, so this span is what makes the links
        // look clickable.
        agreementStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.btnNormal)),
            0,
            agreementStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        policyStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.btnNormal)),
            0,
            policyStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Appending keeps each part's spans, shifted by the length before it: with a 4-character
        // agreement and a 3-character joiner, the policy span starts at offset 7.
        preStr.append(agreementStr);
        preStr.append(andStr);
        preStr.append(policyStr);

        binding.tipPrivacy.setText(preStr);
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans, so onClick would
        // never run.
        binding.tipPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
