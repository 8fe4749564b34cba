/*
 * Lets the user add a segment block or change the end of the last one, where blocks are packed
 * into a hex string of eight characters each: four hex digits for the start index, then four for
 * the end. onCreate reads the intent extras, initView decodes the last block to prefill the
 * fields, afterTextChanged enables confirm only for a valid end, and doSave or the delete button
 * returns the rebuilt string as the result and finishes. The activity also closes when its device
 * is removed.
 */
package com.lorralix.easypixels.deviceview

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.app.Activity.RESULT_OK
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.ActivityLengthBlockBinding
import com.lorralix.easypixels.events.DeviceEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LengthBlockActivity : BaseToolBarActivity(), TextWatcher {

    lateinit var binding: ActivityLengthBlockBinding
    var deviceId = ""
    var blockString = ""
    /**
     * Upper bound for the end index; afterTextChanged rejects any end above it.
     */
    var length = 0
    var editBlockIndex = 0
    var isAdd = true
    /**
     * End index of the last block, decoded from the final four hex digits of blockString; stays 0
     * when blockString is empty.
     */
    var lastBlockIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so DeviceEvent posts reach getDeviceEvent
        // only during that span.
        EventBus.getDefault().register(this)
        binding = ActivityLengthBlockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        deviceId = intent.getStringExtra("deviceId")!!
        length = intent.getIntExtra("length", 0)
        blockString = intent.getStringExtra("blockString")!!
        editBlockIndex = intent.getIntExtra("editBlockIndex", 0)
        isAdd = intent.getBooleanExtra("isAdd", true)
        initToolbar(binding.head.toolBar)

        // The title and delete button follow editBlockIndex, while prefilling and saving follow
        // isAdd.
        if (editBlockIndex == 0) {
            binding.head.title.setText(R.string.add_block)
            binding.deleteBlock.visibility = View.GONE
        } else {
            binding.head.title.setText(R.string.edit_block)
            binding.deleteBlock.visibility = View.VISIBLE
        }
        binding.head.done.text = getString(R.string.confirm)
        binding.head.done.isEnabled = true
        binding.head.done.setOnClickListener {
            doSave()
        }

        binding.deleteBlock.setOnClickListener {
            val deleteBlockInfo = Intent()
            // Dropping the last eight characters removes the final block; this expects blockString
            // to hold at least one block.
            deleteBlockInfo.putExtra("blockString", blockString.substring(0, blockString.length - 8))
            setResult(RESULT_OK, deleteBlockInfo)
            finish()
        }
        // Attached before initView, so prefilling the end field already runs afterTextChanged and
        // sets the confirm state.
        binding.endIndex.addTextChangedListener(this)

        initView()
    }

    private fun initView() {
        // Example: "000100050006000A" gives 2 blocks and lastBlockIndex 0x000A = 10; adding
        // prefills start 11 and end 12, while editing prefills start 6 (0x0006) and end 10.
        val blockNumber = blockString.length / 8
        if (blockNumber > 0) {
            lastBlockIndex = blockString.substring(blockString.length - 4).toInt(16)
        }
        if (isAdd) {
            binding.startIndex.setText(("${lastBlockIndex + 1}"))
            binding.blockName.text = getString(R.string.segment_block_label) + " ${blockNumber + 1}"
            binding.endIndex.setText(("${lastBlockIndex + 2}"))
        } else {
            binding.blockName.text = getString(R.string.segment_block_label) + " $blockNumber"
            val lastBlockStart = blockString.substring(blockString.length - 8, blockString.length - 4).toInt(16)
            binding.startIndex.setText(lastBlockStart.toString())
            binding.endIndex.setText(("$lastBlockIndex"))
        }
    }

    private fun doSave() {

        val start = binding.startIndex.text.toString().toInt()
        val end = binding.endIndex.text.toString().toInt()
        val newBlocks: String
        // Adding appends start and end as four uppercase hex digits each, so start 11 and end 20
        // append "000B0014"; editing keeps the last block's start and overwrites only its final
        // four digits with the new end.
        if (isAdd) {
            newBlocks = blockString + String.format("%04X", start) + String.format("%04X", end)
        } else {
            newBlocks = StringBuilder(blockString).replace(blockString.length - 4, blockString.length,
                String.format("%04X", end)).toString()
        }

        println("newBlocks->$newBlocks")
        val returnIntent = Intent()
        returnIntent.putExtra("blockString", newBlocks)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
        when (event.msg) {
            DeviceEvent.DEVICE_REMOVE -> if (event.deviceId == deviceId) {
                finish()
            }

            DeviceEvent.DEVICE_API_DP_UPDATE -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


    }

    override fun afterTextChanged(s: Editable?) {

        // Confirm stays enabled only when start < end <= length; with start 11 and length 30, ends
        // 12 through 30 pass.
        if (s.isNullOrEmpty()) {
            binding.head.done.isEnabled = false
            return
        }
        val end = s.toString().toInt()
        if (end > length) {
            binding.head.done.isEnabled = false
            return
        }

        if (end <= binding.startIndex.text.toString().toInt()) {
            binding.head.done.isEnabled = false
            return
        }

        binding.head.done.isEnabled = true

    }


}
