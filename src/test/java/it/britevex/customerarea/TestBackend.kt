package it.britevex.customerarea

import backend.BackendServer

/**
 * The backend stand-in (stubs/backend), started once per Robolectric sandbox on a free loopback port; the app reaches it
 * through the system property customerarea.api.url. Call reset() before each test that uses it.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer().also {
            it.start(0)
            System.setProperty("customerarea.api.url", "http://127.0.0.1:${it.port}/")
        }
    }

    /** Starts the server if needed and reloads its seed (no users). */
    fun reset() = server.reset()

    /** Runs [action] with the server stopped (the app gets its connection error), then starts it again on its port. */
    fun <T> offline(action: () -> T): T {
        val port = server.port
        server.stop()
        try { return action() } finally { server.start(port) }
    }
}
