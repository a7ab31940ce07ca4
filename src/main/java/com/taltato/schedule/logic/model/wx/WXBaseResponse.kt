/*
 * Base type that gives the response classes below a shared message and a payload, which subclasses
 * narrow to concrete types.
 */
package com.taltato.schedule.logic.model.wx

abstract class WXBaseResponse {
    abstract val msg:String
    abstract val data:Any?
}
