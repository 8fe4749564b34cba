/*
 * Checks the hex text that SceneUtils writes for CustomScene objects and reads back into them, and
 * the block payload that the length screens save to a strip. Each case encodes or parses, then
 * converts back and compares the text, so any change to the layout has to keep both directions in
 * step.
 */
package com.lorralix.easypixels

import android.view.View
import com.lorralix.easypixels.bean.CustomScene
import com.lorralix.easypixels.deviceview.DeviceActivity
import com.lorralix.easypixels.deviceview.LengthBlockActivity
import com.lorralix.easypixels.deviceview.LengthSetActivity
import com.lorralix.easypixels.utils.SceneUtils
import com.tuya.smart.home.sdk.TuyaHomeSdk
import org.junit.Assert.assertEquals
import org.junit.Test

/** The payloads J26–J29 rest on: static scenes (dp "102"), dynamic scenes (dp "51") and blocks (dp "101"). */
class SceneEncodingTest : AppTest() {

    private fun point(type: Int, hue: Int, sat: Int, value: Int, temp: Int, br: Int) =
        CustomScene.Block.ColorPoint().apply {
            this.type = type; this.hue = hue; saturation = sat; this.value = value; whiteTemp = temp; whiteBr = br
        }

    @Test
    fun staticScenePadsEachBlockToEightPointsAndParsesBack() {
        val scene = CustomScene().apply {
            id = 0x65
            setA = 0x80 // every block is sent
            blockList.add(CustomScene.Block().apply { blockId = 1; colorPoints.add(point(1, 300, 80, 40, 0, 0)) })
            blockList.add(CustomScene.Block().apply {
                blockId = 2
                for (i in 0 until 7) colorPoints.add(point(1, i * 50, 100, 100, 100, 100))
                colorPoints.add(point(0, 0, 1, 20, 30, 20)) // a white point is a real point
            })
        }
        val data = SceneUtils.addInvalidColorPoint(scene)!!.toString()
        // The text is 14 hex digits of header, then 114 digits per block: one byte of blockId,
        // then eight points of seven bytes each (2 + 8 × 14).
        assertEquals(14 + 2 * 114, data.length)
        assertEquals(1, scene.blockList[0].colorPoints.size) // the scene the editor shows keeps its points
        // After the header and blockId 01 comes the block's one point, 01 012C 50 28 00 00 (type
        // 1, hue 300, 80, 40, 0, 0). Then 49 FF bytes fill the seven missing points.
        assertEquals("016500000080000101012C50280000" + "FF".repeat(49), data.substring(0, 14 + 114))

        val parsed = SceneUtils.getCustomSceneBean(data + "0301") // a partial block is ignored
        // Parsing drops the FF padding, so block 1 comes back with its single point and block 2
        // with all eight.
        assertEquals(listOf(1, 8), parsed.blockList.map { it.colorPoints.size })
        assertEquals(scene.toString(), parsed.toString())
        assertEquals(data, SceneUtils.addInvalidColorPoint(parsed).toString())
    }

    @Test
    fun dynamicSceneParsesItsSixHexPoints() {
        val preset = "01080B323280000064000064001E64003C6400786400B46400F064012C64" // the rainbow preset
        val scene = SceneUtils.getCustomDynamicSceneBean(preset)
        // The preset has 60 digits; taking away the 18-digit head leaves 42, which is 7 points of
        // 6 digits.
        assertEquals((preset.length - 18) / 6, scene.colorPoints.size)
        // A point's hue is its first four digits, so 001E64 gives 30.
        assertEquals(listOf(0, 30, 60, 120, 180, 240, 300), scene.colorPoints.map { it.hue })
        assertEquals(listOf(0x0B, 0x32, 0x32, 0x80, 0x64), listOf(scene.changeType, scene.interval, scene.changeTime, scene.setA, scene.br))
        assertEquals(preset, scene.toString())
    }

    @Test
    fun fourBlocksOfALongStripRoundTrip() {
        val main = newUserWithHome("max@example.com")
        val id = pairStrips(main, 1)[0]
        tapRow(main.findViewById(R.id.deviceRcv), 0)
        val device = next(DeviceActivity::class.java)
        tap(device, R.id.timer)
        val timer = device.supportFragmentManager.findFragmentByTag("timer")!!.requireView()
        tap(timer.findViewById<View>(R.id.rlLength))
        val length = next(LengthSetActivity::class.java)
        type(length, R.id.length, "1000")
        for (end in listOf(255, 400, 700, 1000)) {
            tap(length, R.id.addBlock)
            val block = next(LengthBlockActivity::class.java)
            type(block, R.id.endIndex, "$end")
            tap(block, R.id.done)
            returnResult(length, block)
        }
        tap(length, R.id.done)
        // Each block is its start and end as two-byte hex, and each start is one past the previous
        // end: 0001–00FF is 1–255, 0191–02BC is 401–700 and 02BD–03E8 is 701–1000.
        val blocks = "000100FF" + "01000190" + "019102BC" + "02BD03E8"
        assertEquals(blocks, TuyaHomeSdk.getDataInstance().getDeviceBean(id).dps["101"])

        tap(timer.findViewById<View>(R.id.rlLength))
        val again = next(LengthSetActivity::class.java)
        assertEquals(listOf("1 - 255", "256 - 400", "401 - 700", "701 - 1000"),
            listOf(R.id.block1, R.id.block2, R.id.block3, R.id.block4).map { text(again, it) })
        tap(again, R.id.done)
        // Saving the unchanged blocks again writes the same payload.
        assertEquals(blocks, TuyaHomeSdk.getDataInstance().getDeviceBean(id).dps["101"])
    }
}
