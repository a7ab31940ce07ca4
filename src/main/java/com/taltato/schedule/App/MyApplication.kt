package com.taltato.schedule.App

/**
 * Older files import the Application from this package; one class serves both names.
 */
typealias MyApplication = com.taltato.schedule.application.MyApplication
