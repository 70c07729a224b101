/*
 * Gives a test class a running ContentServer and points RingtoneApi's base URL system property at
 * it for the class's lifetime. It also offers a helper that temporarily swaps that property to a
 * socket that never replies, collecting uncaught errors.
 */
package com.rentera.app

import api.RingtoneApi
import contentserver.ContentServer
import org.junit.rules.ExternalResource
import java.net.ServerSocket

/** Starts the content server stand-in on a free port for a test class and points the app's base URL at it. */
class ContentServerRule : ExternalResource() {
    lateinit var server: ContentServer

    override fun before() {
        // Port 0 lets the OS pick a free port, so parallel runs don't collide.
        server = ContentServer.start(0, null)
        // Set after start so the URL carries the chosen port.
        System.setProperty(RingtoneApi.BASE_URL_PROPERTY, server.baseUrl())
    }

    override fun after() {
        System.clearProperty(RingtoneApi.BASE_URL_PROPERTY)
        server.stop()
    }
}

/**
 * Runs [block] with the app's base URL on a server that takes each request and never answers, and returns
 * what was thrown uncaught on this thread meanwhile.
 */
fun uncaughtWhileTheServerIsSilent(block: () -> Unit): List<Throwable> {
    val errors = ArrayList<Throwable>()
    val thread = Thread.currentThread()
    // Saved so the finally block can put it back.
    val handler = thread.uncaughtExceptionHandler
    val baseUrl = System.getProperty(RingtoneApi.BASE_URL_PROPERTY)
    thread.setUncaughtExceptionHandler { _, e -> errors.add(e) }
    try {
        // The socket is bound but never accept()ed, so connections wait in its backlog with no
        // reply; use closes it after block.
        ServerSocket(0).use { silent ->
            System.setProperty(RingtoneApi.BASE_URL_PROPERTY, "http://localhost:${silent.localPort}/")
            block()
        }
    } finally {
        thread.uncaughtExceptionHandler = handler
        System.setProperty(RingtoneApi.BASE_URL_PROPERTY, baseUrl)
    }
    // Only errors thrown uncaught on the calling thread are collected.
    return errors
}
