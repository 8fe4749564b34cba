/*
 * Open base type for events whose msg string names what happened, which subclasses override.
 */
package com.lorralix.easypixels.events

open class BaseEvent(open val msg:String){
}
