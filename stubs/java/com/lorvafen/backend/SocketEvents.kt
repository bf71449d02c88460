// Local replacement of the app's socket.io server (on netty-socketio): joins each user to a room and pushes the app's events to it.
package com.lorvafen.backend

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Answers "join" {userId, deviceId} by putting the connection in the user's room; [send] emits an
 * event (updateUserCredits, updateWithdrawStatusFromSocket, sendMessage) to every connection of a user.
 */
class SocketEvents {

    private var server: SocketIOServer? = null

    /** Ids of the users that joined, in order. */
    val joined: MutableList<String> = CopyOnWriteArrayList()

    var port = 0
        private set

    fun start() {
        port = ServerSocket(0).use { it.localPort }
        val configuration = Configuration()
        configuration.hostname = "127.0.0.1"
        configuration.port = port
        val server = SocketIOServer(configuration)
        server.addEventListener("join", Map::class.java) { client, data, _ ->
            val userId = data["userId"]?.toString() ?: return@addEventListener
            client.joinRoom(userId)
            joined.add(userId)
        }
        server.start()
        this.server = server
    }

    fun stop() {
        server?.stop()
        server = null
    }

    fun send(userId: String, event: String, data: JsonObject) {
        server?.getRoomOperations(userId)?.sendEvent(event, Gson().fromJson(data, Map::class.java))
    }
}
