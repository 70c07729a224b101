package com.rentera.app

import api.RingtoneApi
import contentserver.ContentServer
import org.junit.rules.ExternalResource

/** Starts the content server stand-in on a free port for a test class and points the app's base URL at it. */
class ContentServerRule : ExternalResource() {
    lateinit var server: ContentServer

    override fun before() {
        server = ContentServer.start(0, null)
        System.setProperty(RingtoneApi.BASE_URL_PROPERTY, server.baseUrl())
    }

    override fun after() {
        System.clearProperty(RingtoneApi.BASE_URL_PROPERTY)
        server.stop()
    }
}
