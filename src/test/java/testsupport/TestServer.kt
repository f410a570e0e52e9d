package testsupport

import localserver.LocalServer

/**
 * The local server from stubs/, started once per test JVM on a free loopback port; the
 * `local.server` setting points every host of the app at it.
 */
object TestServer {
    val server: LocalServer by lazy {
        LocalServer.start(0).also {
            System.setProperty("local.server", "http://127.0.0.1:${it.port()}")
        }
    }

    fun url(): String = "http://127.0.0.1:${server.port()}"
}
