package com.lorralix.easypixels.bean

/**
 * Equality and copy() cover every constructor field, including isSelected, scene and dynamicScene.
 */
data class MySceneBean(
    val name: String,
    val bgPic: Int,
    // 场景图标
    var icon: Int,
    // 场景数值
    val value: String,
    // 场景ID
    val id: Int = 0,
    // 场景DP点 定义为102
    val dp: String = "102",
    // 如果是静态场景 这个赋值
    var scene: CustomScene? = null,
    // 如果是动态场景 这个赋值
    var dynamicScene: CustomDynamicScene? = null,
    // 是否选中 (内存里运行)
    var selected: Boolean = false
) {
}
