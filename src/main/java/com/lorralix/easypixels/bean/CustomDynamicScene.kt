/*
 * Keeps the settings of a custom dynamic scene and encodes them as one uppercase hex string. The
 * nine integer fields are each written as two hex digits, in declaration order. Each color point
 * then adds four hex digits for hue and two for saturation. The explicit getters and setters read
 * and write the same public fields.
 */
package com.lorralix.easypixels.bean

class CustomDynamicScene {
    @JvmField var version: Int = 1
    @JvmField var id: Int = 100
    @JvmField var changeType: Int = 0x01
    @JvmField var interval: Int = 0
    @JvmField var changeTime: Int = 0
    @JvmField var setA: Int = 0
    @JvmField var setB: Int = 0
    @JvmField var setC: Int = 0
    @JvmField var br: Int = 0
    /**
     * List order becomes the order of the points in the encoded string.
     */
    @JvmField var colorPoints = ArrayList<ColorPoint>()

    fun getVersion(): Int {
        return version
    }

    fun setVersion(version: Int) {
        this.version = version
    }

    fun getId(): Int {
        return id
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun getChangeType(): Int {
        return changeType
    }

    fun setChangeType(changeType: Int) {
        this.changeType = changeType
    }

    fun getInterval(): Int {
        return interval
    }

    fun setInterval(interval: Int) {
        this.interval = interval
    }

    fun getChangeTime(): Int {
        return changeTime
    }

    fun setChangeTime(changeTime: Int) {
        this.changeTime = changeTime
    }

    fun getSetA(): Int {
        return setA
    }

    fun setSetA(setA: Int) {
        this.setA = setA
    }

    fun getSetB(): Int {
        return setB
    }

    fun setSetB(setB: Int) {
        this.setB = setB
    }

    fun getSetC(): Int {
        return setC
    }

    fun setSetC(setC: Int) {
        this.setC = setC
    }

    fun getBr(): Int {
        return br
    }

    fun setBr(br: Int) {
        this.br = br
    }

    fun getColorPoints(): ArrayList<ColorPoint> {
        return colorPoints
    }

    fun setColorPoints(colorPoints: ArrayList<ColorPoint>) {
        this.colorPoints = colorPoints
    }

    class ColorPoint {
        var hue = 360
        var saturation = 1
        var isAdd: Boolean = false
        var isSelected: Boolean = false
        var delete: Boolean = false
        override fun toString(): String {
            // With the defaults, hue 360 gives "0168" and saturation 1 gives "01", so the point
            // encodes as "016801".
            return String.format("%04X", hue) + String.format("%02X", saturation)
        }
    }

    override fun toString(): String {
        var points = ""
        for (point in colorPoints) {
            points += point.toString()
        }
        // With the defaults this yields "016401000000000000", since id 100 is "64". %02X only sets
        // a minimum width, so a value above 0xFF widens its field and shifts every later field.
        return String.format("%02X", version) +
                String.format("%02X", id) +
                String.format("%02X", changeType) +
                String.format("%02X", interval) +
                String.format("%02X", changeTime) +
                String.format("%02X", setA) +
                String.format("%02X", setB) +
                String.format("%02X", setC) +
                String.format("%02X", br) +
                points
    }
}
