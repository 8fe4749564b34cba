/*
 * Lets the user set a light strip's bulb count and split it into up to four contiguous blocks,
 * then publishes both values to the device. On start it reads the cached data points of the device
 * named by the "deviceId" extra. Data point "53" fills the count field, and data point 101 holds
 * the block string, which setBlockView parses into the b1S..b4E fields and the block rows. Adding
 * or editing a block hands the count and the current string to LengthBlockActivity, and
 * onActivityResult parses the string it returns. Save re-encodes the fields as hex and publishes
 * them with the count; success ends the activity with RESULT_OK, and an EventBus subscription
 * closes it if the device is removed.
 */
package com.lorralix.easypixels.deviceview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.ActivityLengthSetBinding
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LengthSetActivity : BaseToolBarActivity() {

    lateinit var binding: ActivityLengthSetBinding

    /**
     * End bulb of the final block, read from the last four hex chars of the block string, and 0
     * when there are no blocks. The add handler checks that at least 2 bulbs remain beyond it.
     */
    var lastBlockIndex = 0

    /**
     * Number of whole 8-char blocks in the current block string, from 0 to 4. It picks which
     * branch of setBlockView and doSave runs, and any value above 0 makes the lengthTop tap warn
     * instead of allowing a count change.
     */
    var blockSize = 0

    var lengthSize = 0

    var deviceId = ""

    /**
     * Data point key whose string value is the block string; doSave writes the same key as the
     * literal "101".
     */
    val LENGTH = 101

    /**
     * Current block string, passed to the block editor and replaced by its result. Saving encodes
     * the b fields rather than this string, so the two agree only because setBlockView refreshes
     * the fields from it.
     */
    var blockString = ""

    /**
     * Start (S) and end (E) bulb of blocks 1 to 4, decoded from the block string. Fields for
     * blocks past blockSize keep their old values unless clear zeroes them, but doSave reads only
     * the first blockSize pairs.
     */
    var b1S: Int = 0
    var b1E: Int = 0
    var b2S: Int = 0
    var b2E: Int = 0
    var b3S: Int = 0
    var b3E: Int = 0
    var b4S: Int = 0
    var b4E: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Registered here and unregistered in onDestroy, so getDeviceEvent receives events only
        // while the activity exists.
        EventBus.getDefault().register(this)

        binding = ActivityLengthSetBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The caller must pass "deviceId"; a missing extra throws here, before any view is set up.
        deviceId = intent.getStringExtra("deviceId")!!

        initToolbar(binding.head.toolBar)
        binding.head.title.setText(R.string.length_settings)
        binding.head.done.setText(getString(R.string.save))
        binding.head.done.isEnabled = true
        binding.head.done.visibility = View.VISIBLE
        binding.head.done.setOnClickListener {
            doSave()
        }

        // setBlockView makes lengthTop visible only while blocks exist, so tapping it then tells
        // the user to clear the blocks before changing the count.
        binding.lengthTop.setOnClickListener {
            if (blockSize > 0) {
                ToastUtil.showToast(R.string.please_clear_all_blocks_first)
            }
        }

        binding.addBlock.setOnClickListener {
            // Checks run in order: text of 1 to 4 characters, a count of 1 to 1000, fewer than 4
            // existing blocks, and at least 2 bulbs after the last block's end. For example, with
            // a count of 20 and a last block ending at 19, 20 - 19 = 1 fails the final check.
            val length = binding.length.text.toString()
            if (length.isNullOrEmpty() || length.length > 4) {
                ToastUtil.showToast(R.string.the_bulbs_count_is_out_of_range_alert_message)
                return@setOnClickListener
            }

            val bulbs = length.toInt()
            if (bulbs < 1 || bulbs > 1000) {
                ToastUtil.showToast(R.string.the_bulbs_count_is_out_of_range_alert_message)
                return@setOnClickListener
            }
            if (blockSize == 4) {
                ToastUtil.showToast(R.string.you_can_only_add_up_to_4_blocks)
                return@setOnClickListener
            }
            if (bulbs - lastBlockIndex < 2) {
                ToastUtil.showToast(R.string.at_least_2_bulbs_remaining)
                return@setOnClickListener
            }

            // editBlockIndex 0 with isAdd true asks the editor for a new block. Every launch uses
            // request code 0, which onActivityResult checks.
            val intent = Intent(this, LengthBlockActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("length", bulbs)
            intent.putExtra("blockString", blockString)
            intent.putExtra("editBlockIndex", 0)
            intent.putExtra("isAdd", true)
            startActivityForResult(intent, 0)

        }

        // Resets only local state and hides the block views; nothing reaches the device until
        // Save, which then writes a single block from 1 to the count.
        binding.clear.setOnClickListener {

            lastBlockIndex = 0
            blockSize = 0
            blockString = ""

            b1S = 0
            b1E = 0
            b2S = 0
            b2E = 0
            b3S = 0
            b3E = 0
            b4S = 0
            b4E = 0

            binding.llBlock.visibility = View.GONE
            binding.lengthTop.visibility = View.GONE
        }

        // Opens the editor on block 1 in edit mode. A count that does not parse as an integer
        // shows the range toast instead of opening the editor.
        binding.rlBlock1.setOnClickListener {
            println("rlBlock1")
            val length = binding.length.text.toString()
            val bulbs = length.toIntOrNull()
                ?: return@setOnClickListener ToastUtil.showToast(R.string.the_bulbs_count_is_out_of_range_alert_message)

            val intent = Intent(this, LengthBlockActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("length", bulbs)
            intent.putExtra("blockString", blockString)
            intent.putExtra("editBlockIndex", 1)
            intent.putExtra("isAdd", false)
            startActivityForResult(intent, 0)
        }
        // Blocks 2 to 4 repeat the block 1 handler and differ only in editBlockIndex.
        binding.rlBlock2.setOnClickListener {
            println("rlBlock2")
            val length = binding.length.text.toString()
            val bulbs = length.toIntOrNull()
                ?: return@setOnClickListener ToastUtil.showToast(R.string.the_bulbs_count_is_out_of_range_alert_message)

            val intent = Intent(this, LengthBlockActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("length", bulbs)
            intent.putExtra("blockString", blockString)
            intent.putExtra("editBlockIndex", 2)
            intent.putExtra("isAdd", false)
            startActivityForResult(intent, 0)
        }
        binding.rlBlock3.setOnClickListener {
            println("rlBlock3")
            val length = binding.length.text.toString()
            val bulbs = length.toIntOrNull()
                ?: return@setOnClickListener ToastUtil.showToast(R.string.the_bulbs_count_is_out_of_range_alert_message)

            val intent = Intent(this, LengthBlockActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("length", bulbs)
            intent.putExtra("blockString", blockString)
            intent.putExtra("editBlockIndex", 3)
            intent.putExtra("isAdd", false)
            startActivityForResult(intent, 0)
        }
        binding.rlBlock4.setOnClickListener {
            println("rlBlock4")
            val length = binding.length.text.toString()
            val bulbs = length.toIntOrNull()
                ?: return@setOnClickListener ToastUtil.showToast(R.string.the_bulbs_count_is_out_of_range_alert_message)

            val intent = Intent(this, LengthBlockActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("length", bulbs)
            intent.putExtra("blockString", blockString)
            intent.putExtra("editBlockIndex", 4)
            intent.putExtra("isAdd", false)
            startActivityForResult(intent, 0)
        }
        initView()
    }


    private fun initView() {
        // If the device bean or its dps map is null, nothing is filled in and blockSize stays 0.
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        deviceBean?.let {
            println("it.dps--->" + it.dps)
        }
        deviceBean?.dps?.let {
            (it["53"] as Int?)?.let {
                // Data point "53" holds the bulb count shown in the length field.
                lengthSize = it
                binding.length.setText(it.toString())
            }
            (it["${LENGTH}"] as String?)?.let {
                // Data point 101 is the block string; setBlockView derives blockSize,
                // lastBlockIndex and the b fields from it.
                blockString = it
                setBlockView(it)
            }
        }

    }

    /**
     * Each block is 8 hex chars: 4 for the start bulb and 4 for the end bulb.
     */
    private fun setBlockView(blocks: String) {
        // Integer division counts whole 8-char groups: "0001000A000B0014" has 16 chars, so
        // blockSize is 2.
        blockSize = blocks.length / 8

        if (blockSize > 0) {
            // The final four chars are the last block's end: in the example "0014" gives 20.
            lastBlockIndex = blocks.substring(blocks.length - 4).toInt(16)
            binding.lengthTop.visibility = View.VISIBLE
        } else {
            lastBlockIndex = 0
            binding.lengthTop.visibility = View.GONE
        }

        // Each branch shows rows 1 to blockSize and hides the rest. Only the last shown block
        // stays enabled and shows its next arrow, so edits go through the final block while the
        // earlier rows are shown disabled.
        when (blockSize) {
            4 -> {
                binding.llBlock.visibility = View.VISIBLE
                binding.rlBlock1.visibility = View.VISIBLE
                binding.rlBlock2.visibility = View.VISIBLE
                binding.rlBlock3.visibility = View.VISIBLE
                binding.rlBlock4.visibility = View.VISIBLE
                binding.blockNext1.visibility = View.GONE
                binding.blockNext2.visibility = View.GONE
                binding.blockNext3.visibility = View.GONE
                binding.blockNext4.visibility = View.VISIBLE

                binding.rlBlock1.isClickable = false
                binding.rlBlock2.isClickable = false
                binding.rlBlock3.isClickable = false
                binding.rlBlock4.isEnabled = true

                // Block n takes chars 8(n-1) to 8n: "0001000A" decodes to b1S 1 and b1E 10,
                // displayed as "1 - 10".
                b1S = blocks.substring(0, 4).toInt(16)
                b1E = blocks.substring(4, 8).toInt(16)
                binding.block1.setText("$b1S - $b1E")
                binding.block1.isEnabled = false
                binding.blockNext1.visibility = View.GONE

                b2S = blocks.substring(8, 12).toInt(16)
                b2E = blocks.substring(12, 16).toInt(16)
                binding.block2.setText("$b2S - $b2E")
                binding.block2.isEnabled = false
                binding.blockNext2.visibility = View.GONE

                b3S = blocks.substring(16, 20).toInt(16)
                b3E = blocks.substring(20, 24).toInt(16)
                binding.block3.setText("$b3S - $b3E")
                binding.block3.isEnabled = false
                binding.blockNext3.visibility = View.GONE

                b4S = blocks.substring(24, 28).toInt(16)
                b4E = blocks.substring(28, 32).toInt(16)
                binding.block4.setText("$b4S - $b4E")
                binding.block4.isEnabled = true

            }
            3 -> {
                binding.llBlock.visibility = View.VISIBLE
                binding.rlBlock1.visibility = View.VISIBLE
                binding.rlBlock2.visibility = View.VISIBLE
                binding.rlBlock3.visibility = View.VISIBLE
                binding.rlBlock4.visibility = View.GONE
                binding.blockNext1.visibility = View.GONE
                binding.blockNext2.visibility = View.GONE
                binding.blockNext3.visibility = View.VISIBLE

                binding.rlBlock1.isClickable = false
                binding.rlBlock2.isClickable = false
                binding.rlBlock3.isEnabled = true
                binding.rlBlock3.isClickable = true

                b1S = blocks.substring(0, 4).toInt(16)
                b1E = blocks.substring(4, 8).toInt(16)
                binding.block1.setText("$b1S - $b1E")
                binding.block1.isEnabled = false
                binding.blockNext1.visibility = View.GONE

                b2S = blocks.substring(8, 12).toInt(16)
                b2E = blocks.substring(12, 16).toInt(16)
                binding.block2.setText("$b2S - $b2E")
                binding.block2.isEnabled = false
                binding.blockNext2.visibility = View.GONE

                b3S = blocks.substring(16, 20).toInt(16)
                b3E = blocks.substring(20, 24).toInt(16)
                binding.block3.setText("$b3S - $b3E")
                binding.block3.isEnabled = true
            }
            2 -> {
                binding.llBlock.visibility = View.VISIBLE
                binding.rlBlock1.visibility = View.VISIBLE
                binding.rlBlock2.visibility = View.VISIBLE
                binding.rlBlock3.visibility = View.GONE
                binding.rlBlock4.visibility = View.GONE
                binding.blockNext1.visibility = View.GONE
                binding.blockNext2.visibility = View.VISIBLE

                binding.rlBlock1.isClickable = false
                binding.rlBlock2.isEnabled = true
                binding.rlBlock2.isClickable = true

                b1S = blocks.substring(0, 4).toInt(16)
                b1E = blocks.substring(4, 8).toInt(16)
                binding.block1.setText("$b1S - $b1E")
                binding.block1.isEnabled = false
                binding.blockNext1.visibility = View.GONE

                b2S = blocks.substring(8, 12).toInt(16)
                b2E = blocks.substring(12, 16).toInt(16)
                binding.block2.setText("$b2S - $b2E")
                binding.block2.isEnabled = true
            }
            1 -> {
                binding.llBlock.visibility = View.VISIBLE
                binding.rlBlock1.visibility = View.VISIBLE
                binding.rlBlock2.visibility = View.GONE
                binding.rlBlock3.visibility = View.GONE
                binding.rlBlock4.visibility = View.GONE

                b1S = blocks.substring(0, 4).toInt(16)
                b1E = blocks.substring(4, 8).toInt(16)
                binding.block1.setText("$b1S - $b1E")
                binding.block1.isEnabled = true
                binding.rlBlock1.isClickable = true
                binding.blockNext1.visibility = View.VISIBLE
            }
            0 -> {
                // With no blocks the whole block list is hidden.
                binding.llBlock.visibility = View.GONE
            }
        }

    }

    private fun doSave() {
        // Repeats the add handler's count validation, so an invalid count is never published.
        val length = binding.length.text.toString()
        if (length.isNullOrEmpty() || length.length > 4) {
            ToastUtil.showToast(R.string.the_bulbs_count_is_out_of_range_alert_message)
            return
        }

        val bulbs = length.toInt()
        if (bulbs < 1 || bulbs > 1000) {
            ToastUtil.showToast(R.string.the_bulbs_count_is_out_of_range_alert_message)
            return
        }

        // Each value becomes four hex digits, zero-padded and uppercase, which is the reverse of
        // setBlockView's parsing. With no blocks the whole strip becomes one block: 120 bulbs
        // gives "0001" + "0078" = "00010078".
        val newBlockString = when (blockSize) {
            0 -> {
                "%04X".format(1) + "%04X".format(bulbs)
            }

            1 -> {
                "%04X".format(b1S) + "%04X".format(b1E)
            }

            2 -> {
                "%04X".format(b1S) + "%04X".format(b1E) +
                        "%04X".format(b2S) + "%04X".format(b2E)
            }

            3 -> {
                "%04X".format(b1S) + "%04X".format(b1E) +
                        "%04X".format(b2S) + "%04X".format(b2E) +
                        "%04X".format(b3S) + "%04X".format(b3E)
            }

            4 -> {
                "%04X".format(b1S) + "%04X".format(b1E) +
                        "%04X".format(b2S) + "%04X".format(b2E) +
                        "%04X".format(b3S) + "%04X".format(b3E) +
                        "%04X".format(b4S) + "%04X".format(b4E)
            }

            else -> ""
        }

        println("newBlockString-== $newBlockString")

        // Both data points go into one JSON object, such as {"53":120,"101":"00010078"}, and are
        // sent in a single publish call.
        val map = HashMap<String, Any>()
        map["53"] = bulbs
        map["101"] = newBlockString
        val dps = Gson().toJson(map)
        println("length dps=$dps")

        // On error the activity stays open and shows the SDK's message. Only success returns
        // RESULT_OK and closes it.
        TuyaHomeSdk.newDeviceInstance(deviceId).publishDps(dps, object : IResultCallback {
            override fun onError(code: String, error: String) {
                ToastUtil.showToast(error)
                println("length set $code  -- $error")
            }

            override fun onSuccess() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("newBlocks-set requestCode>$requestCode")
        println("newBlocks-set resultCode>$resultCode")
        // Request code 0 covers both adding and editing. A RESULT_OK reply carries the editor's
        // full new block string, which replaces the old one and redraws the rows; any other result
        // leaves the blocks unchanged.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                blockString = data!!.getStringExtra("blockString")!!
                println("newBlocks-set>$blockString")
                setBlockView(blockString)
            } else {
                println("newBlocks-set>$resultCode")
            }
        }
    }

    /**
     * 设备删除，DP 更新
     */
    @Subscribe
    fun getDeviceEvent(event: DeviceEvent) {
        // Only the removal of this activity's own device closes it; removal events for other
        // devices are ignored.
        when (event.msg) {
            DeviceEvent.DEVICE_REMOVE -> {
                if (event.deviceId == deviceId) {
                    finish()
                }
            }
            DeviceEvent.DEVICE_API_DP_UPDATE -> {
            }
        }
    }

    /**
     * Unregistering pairs with the register call in onCreate; without it EventBus would keep a
     * reference to this destroyed activity and keep delivering events to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
