/*
 * Scene change event whose msg marks an add, update, delete or unused-id init, defaulting to add;
 * sceneId defaults to 0 and customScene may be null.
 */
package com.lorralix.easypixels.events

import com.lorralix.easypixels.bean.CustomScene

class SceneEvent(override val msg: String = Companion.SCENE_ADD, val sceneId:Int = 0,
                 val customScene: CustomScene? = null):BaseEvent(msg) {
    companion object{
        const val SCENE_ADD = "Scene_Add"
        const val SCENE_UPDATE = "scene_update"
        const val SCENE_DELETE = "scene_delete"
        const val SCENE_INIT_UNUSED_ID = "scene_init_unused_id"
    }
}
