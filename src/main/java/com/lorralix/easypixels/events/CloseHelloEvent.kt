/*
 * Close event for the hello screen, with a single fixed default message.
 */
package com.lorralix.easypixels.events

class CloseHelloEvent(override val msg: String = Companion.CLOSE_HELLO_MSG):BaseEvent(msg){
    companion object{
        const val CLOSE_HELLO_MSG = "close hello activity"
    }
}
