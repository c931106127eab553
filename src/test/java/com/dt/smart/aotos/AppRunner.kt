package com.dt.smart.aotos

import org.junit.Test
import org.junit.runner.Description
import org.junit.runner.manipulation.Filter
import org.junit.runners.Suite
import org.robolectric.RobolectricTestRunner

/**
 * Runs each test method of a class as the phone runs the app, in a process of its own: a fresh Robolectric
 * sandbox (class loader, statics), so each method starts the app anew from its launcher.
 */
class AppRunner(klass: Class<*>) : Suite(klass, klass.methods.filter { it.isAnnotationPresent(Test::class.java) }
    .map { it.name }.sorted().map { OneMethod(klass, it) })

private class OneMethod(klass: Class<*>, name: String) : RobolectricTestRunner(klass, defaultInjector().build()) {
    init {
        filter(object : Filter() {
            override fun shouldRun(d: Description) = d.methodName == null || d.methodName.substringBefore('[') == name
            override fun describe() = name
        })
    }
}
