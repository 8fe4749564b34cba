/*
 * Shows a dialog anchored to the bottom of the screen for choosing between a member role and an
 * admin role, with the current role pre-selected. onCreate sizes the window. onStart finds the two
 * check images, marks the one that matches role and wires the rows. A row tap updates the marks,
 * dismisses the dialog and reports the pick through the listener.
 */
package com.lorralix.easypixels.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorralix.easypixels.R
import com.lorralix.easypixels.interfaces.RoleDialogClickListener

class RoleDialog(
    context: Context?, var role: Int
) : Dialog(context!!, R.style.DialogStyle) {
    var listener: RoleDialogClickListener? = null;
    lateinit var selectMember: ImageView;
    lateinit var selectAdmin: ImageView;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_role);


        val window = window;

        val attr = window!!.attributes;

        attr.gravity = Gravity.BOTTOM
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        window.setAttributes(attr)
    }

    override fun onStart() {
        super.onStart()

        selectAdmin = findViewById(R.id.selectAdmin);
        selectMember = findViewById(R.id.selectMember);

        // Any role other than 0, such as 2, falls to the admin branch.
        if (role == 0) {
            selectMember.isSelected = true
            selectAdmin.isSelected = false
        } else {
            selectMember.isSelected = false
            selectAdmin.isSelected = true
        }

        findViewById<RelativeLayout>(R.id.rlAdmin).setOnClickListener {
            doAdmin()
        }

        findViewById<RelativeLayout>(R.id.rlMember).setOnClickListener {
            doMember()
        }

        findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss();
        }
    }

    private fun doAdmin() {
        selectMember.isSelected = false;
        selectAdmin.isSelected = true;

        dismiss();
        // Reports 1 for admin and 0 for member; role itself is left unchanged.
        listener?.onRoleSelected(1);
    }

    private fun doMember() {
        selectMember.isSelected = true
        selectAdmin.isSelected = false;

        dismiss()
        listener?.onRoleSelected(0);
    }
}
