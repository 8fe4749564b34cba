/*
 * Base screen for renaming something. The launching Intent supplies an id, a title and the current
 * name, and a tap on the toolbar's save button passes the typed name to the subclass's
 * doUpdateName. The activity listens to its own text field so that save is enabled only while the
 * field holds text. Subclasses can add setup in initMyView, which runs after the base views are
 * ready.
 */
package com.lorralix.easypixels.homeview

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.ActivityNameEditBinding

abstract class NameEditActivity: BaseToolBarActivity(), TextWatcher {

    lateinit var binding: ActivityNameEditBinding
    var id: Long = 0
    var title: String = ""
    var name: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNameEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to 0 when the Intent has no "id" extra.
        id = intent.getLongExtra("id", 0)
        title = intent.getStringExtra("title").toString()
        name = intent.getStringExtra("name").toString()
        initProgressBar()
        initView()
    }

    private fun initView() {
        initToolbar(binding.head.toolBar)
        binding.head.title.text = title
        binding.head.done.setText(R.string.save)
        binding.newName.setText(name)
        binding.newName.addTextChangedListener(this)
        binding.head.done.setOnClickListener {
            val inputName = binding.newName.text.toString()
            // A tap with empty input does nothing. Input longer than 25 characters is cut to its
            // first 25, so a 30-character entry saves only characters 1 to 25.
            if (inputName.isEmpty()) return@setOnClickListener

            if (inputName.length > 25)
                doUpdateName(inputName.subSequence(0, 25).toString())
            else
                doUpdateName(inputName)
        }

        // Runs last, so subclass setup can rely on binding and the toolbar being initialised.
        initMyView()
    }

    open fun initMyView() {}

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the watcher that initView added.
        binding.newName.removeTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // s is assumed non-null here.
        binding.head.done.isEnabled = s!!.isNotEmpty()
    }

    abstract fun doUpdateName(name: String)


}
