/*
 * Encodes a custom scene as an uppercase hex string: seven header bytes from the scene fields,
 * then the selected blocks. Each Block writes its id and then every ColorPoint it holds.
 * CustomScene.toString drives the chain and uses changeType and setA to decide how many blocks to
 * include.
 */
package com.lorralix.easypixels.bean

class CustomScene {

    var version = 1
    /**
     * The id defaults to 0x64, which the header writes as the two hex digits "64".
     */
    var id = 0x64

    var changeType = 0
    var interval = 0
    var changeTime = 0
    var setA = 0
    var setB = 0

    var blockList = ArrayList<Block>()

    class Block {

        var blockId = 1

        var colorPoints = ArrayList<ColorPoint>()

        override fun toString(): String {
            var result = ""
            for (colorPoint in colorPoints) {
                result += colorPoint.toString()
            }
            // The block id comes first as two hex digits, followed by 14 digits per point; ids
            // above 0xFF print wider than two digits.
            return String.format("%02X", blockId) + result
        }

        class ColorPoint {

            /**
             * isAdd, isSelected and delete are never written by toString.
             */
            var isAdd = false
            var isSelected = false
            var type = 1
            var hue = 360
            var saturation = 1
            var value = 100
            var whiteTemp = 100
            var whiteBr = 100
            var delete = false

            // Hex encoding: type (1 byte), hue (2 bytes), then one byte each for the rest
            override fun toString(): String {
                // With the default values, the parts 01, 0168, 01, 64, 64 and 64 join to give
                // "01016801646464".
                return String.format("%02X", type) +
                        String.format("%04X", hue) +
                        String.format("%02X", saturation) +
                        String.format("%02X", value) +
                        String.format("%02X", whiteTemp) +
                        String.format("%02X", whiteBr)
            }

        }

    }

    override fun toString(): String {
        var result = ""
        // When changeType is 0, a setA of 0x80 encodes all blocks, 0x0 encodes only the first, and
        // any other value encodes none.
        if (changeType == 0) {
            if (setA == 0x80) {
                blockList.forEach {
                    result += it.toString()
                }
            } else if (setA == 0x0) {
                // Only the first block is encoded
                for (block in blockList) {
                    result += block.toString()
                    break
                }
            }
        } else {
            // Only the first block is encoded
            for (block in blockList) {
                result += block.toString()
                break
            }
        }
        return String.format("%02X", version) +
                String.format("%02X", id) +
                String.format("%02X", changeType) +
                String.format("%02X", interval) +
                String.format("%02X", changeTime) +
                String.format("%02X", setA) +
                String.format("%02X", setB) + result
    }

}
