package com.lorralix.easypixels.utils

import android.graphics.Color
import com.lorralix.easypixels.bean.CustomDynamicScene
import com.lorralix.easypixels.bean.CustomScene

/**
 * Parses and builds the scene payloads: dp "102" (CustomScene) and dp "51" (CustomDynamicScene),
 * and makes the points the editors show.
 */
object SceneUtils {

    // dp "102": a 14-hex header, then blocks of a 2-hex id and exactly 8 points of 14 hex each.
    private const val HEADER_LEN = 14
    private const val POINT_LEN = 14
    private const val BLOCK_POINTS = 8
    private const val BLOCK_LEN = 2 + BLOCK_POINTS * POINT_LEN

    // dp "51": an 18-hex header, then points of 6 hex each.
    private const val DYNAMIC_HEADER_LEN = 18
    private const val DYNAMIC_POINT_LEN = 6

    /**
     * Type byte of the padding point. Real points are 1 (colour) or 0 (white), so 0xFF cannot be
     * one of them; the padding point encodes as "FFFFFFFFFFFFFF".
     */
    private const val INVALID_TYPE = 0xFF

    private val HEX = Regex("[0-9A-Fa-f]*")

    // Warm (whiteTemp 0) and cool (whiteTemp 100) ends of the white preview.
    private val WARM = intArrayOf(255, 169, 87)
    private val COOL = intArrayOf(201, 226, 255)

    private fun String.hexAt(start: Int, len: Int) = substring(start, start + len).toInt(16)

    /**
     * Parses a dp "102" payload. Padding points are dropped, and a trailing part shorter than a
     * whole block is ignored. Null, short or non-hex data gives a default scene.
     */
    fun getCustomSceneBean(data: String?): CustomScene {
        val scene = CustomScene()
        if (data == null || data.length < HEADER_LEN || !HEX.matches(data)) return scene
        scene.version = data.hexAt(0, 2)
        scene.id = data.hexAt(2, 2)
        scene.changeType = data.hexAt(4, 2)
        scene.interval = data.hexAt(6, 2)
        scene.changeTime = data.hexAt(8, 2)
        scene.setA = data.hexAt(10, 2)
        scene.setB = data.hexAt(12, 2)
        var start = HEADER_LEN
        while (start + BLOCK_LEN <= data.length) {
            val block = CustomScene.Block()
            block.blockId = data.hexAt(start, 2)
            for (i in 0 until BLOCK_POINTS) {
                val p = start + 2 + i * POINT_LEN
                if (data.hexAt(p, 2) == INVALID_TYPE) continue
                block.colorPoints.add(CustomScene.Block.ColorPoint().apply {
                    type = data.hexAt(p, 2)
                    hue = data.hexAt(p + 2, 4)
                    saturation = data.hexAt(p + 6, 2)
                    value = data.hexAt(p + 8, 2)
                    whiteTemp = data.hexAt(p + 10, 2)
                    whiteBr = data.hexAt(p + 12, 2)
                })
            }
            scene.blockList.add(block)
            start += BLOCK_LEN
        }
        return scene
    }

    /**
     * Parses a dp "51" payload. Null, short or non-hex data gives a default scene.
     */
    fun getCustomDynamicSceneBean(data: String?): CustomDynamicScene {
        val scene = CustomDynamicScene()
        if (data == null || data.length < DYNAMIC_HEADER_LEN || !HEX.matches(data)) return scene
        scene.version = data.hexAt(0, 2)
        scene.id = data.hexAt(2, 2)
        scene.changeType = data.hexAt(4, 2)
        scene.interval = data.hexAt(6, 2)
        scene.changeTime = data.hexAt(8, 2)
        scene.setA = data.hexAt(10, 2)
        scene.setB = data.hexAt(12, 2)
        scene.setC = data.hexAt(14, 2)
        scene.br = data.hexAt(16, 2)
        for (p in DYNAMIC_HEADER_LEN..data.length - DYNAMIC_POINT_LEN step DYNAMIC_POINT_LEN) {
            scene.colorPoints.add(CustomDynamicScene.ColorPoint().apply {
                hue = data.hexAt(p, 4)
                saturation = data.hexAt(p + 4, 2)
            })
        }
        return scene
    }

    /**
     * Returns a copy of the scene whose blocks hold exactly 8 points each, padded with invalid
     * points (more than 8 are cut). The original scene and its blocks are left unchanged; the
     * points themselves are shared, as the copy is only meant to be encoded.
     */
    fun addInvalidColorPoint(scene: CustomScene): CustomScene? {
        val copy = CustomScene()
        copy.version = scene.version
        copy.id = scene.id
        copy.changeType = scene.changeType
        copy.interval = scene.interval
        copy.changeTime = scene.changeTime
        copy.setA = scene.setA
        copy.setB = scene.setB
        for (block in scene.blockList) {
            val padded = CustomScene.Block()
            padded.blockId = block.blockId
            padded.colorPoints.addAll(block.colorPoints.take(BLOCK_POINTS))
            while (padded.colorPoints.size < BLOCK_POINTS) {
                padded.colorPoints.add(invalidColorPoint())
            }
            copy.blockList.add(padded)
        }
        return copy
    }

    private fun invalidColorPoint() = CustomScene.Block.ColorPoint().apply {
        type = INVALID_TYPE
        hue = 0xFFFF
        saturation = 0xFF
        value = 0xFF
        whiteTemp = 0xFF
        whiteBr = 0xFF
    }

    fun defaultColorPoint() = CustomScene.Block.ColorPoint()

    /** A new point with the colour of [point], so a copied block can be changed on its own. */
    fun copyColorPoint(point: CustomScene.Block.ColorPoint) = CustomScene.Block.ColorPoint().apply {
        type = point.type
        hue = point.hue
        saturation = point.saturation
        value = point.value
        whiteTemp = point.whiteTemp
        whiteBr = point.whiteBr
    }

    /** The "add" entry shown after the real points. */
    fun addColorPoint() = CustomScene.Block.ColorPoint().apply { isAdd = true }

    /** The "delete" entry shown last. */
    fun deleteColorPoint() = CustomScene.Block.ColorPoint().apply { delete = true }

    /** A new list each call, as callers change isSelected on its points. */
    fun getDefaultPointList(): ArrayList<CustomScene.Block.ColorPoint> =
        arrayListOf(defaultColorPoint(), addColorPoint(), deleteColorPoint())

    fun defaultDynamicColorPoint() = CustomDynamicScene.ColorPoint()

    fun addDynamicColorPoint() = CustomDynamicScene.ColorPoint().apply { isAdd = true }

    fun deleteDynamicColorPoint() = CustomDynamicScene.ColorPoint().apply { delete = true }

    /**
     * Preview colour of a white point: cct 0..360 goes from warm to cool white, and br 0..100
     * scales it to 50..100 %, like the colour points' previews, so a dim point is not black.
     */
    fun getCctColor(cct: Int, br: Int): Int {
        val f = cct.coerceIn(0, 360) / 360f
        val scale = 0.5f + 0.5f * br.coerceIn(0, 100) / 100f
        val c = IntArray(3) { ((WARM[it] + (COOL[it] - WARM[it]) * f) * scale).toInt() }
        return Color.rgb(c[0], c[1], c[2])
    }
}
