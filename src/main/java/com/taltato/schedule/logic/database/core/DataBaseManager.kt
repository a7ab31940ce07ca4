package com.taltato.schedule.logic.database.core

/**
 * The receivers import the manager from this package; it is the same object.
 */
typealias DataBaseManager = com.taltato.schedule.logic.database.DataBaseManager
