/*
 * Holds a socket, its data streams and a closed flag; the streams exist only if the socket was
 * connected and open at construction, and close runs only once.
 */
package transport

import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket

class FileResourceTransporter {
    private val socket = Socket()
    private val lock    = Any()
    private lateinit var dataInput : DataInputStream
    private lateinit var dataOutput: DataOutputStream
    /**
     * Volatile so ensureOpen, which reads it without the lock, sees a close made on another
     * thread.
     */
    @Volatile private     var alreadyClosed: Boolean = false

    init {
        if(socket.isConnected && !socket.isClosed) {
            this.dataInput  = DataInputStream(this.socket.getInputStream())
            this.dataOutput = DataOutputStream(this.socket.getOutputStream())
        }

        if(socket.isClosed) this.alreadyClosed = true
    }

    fun close() {
        synchronized(lock) {
            if(alreadyClosed) return
            alreadyClosed = true

            // Separate try blocks let the socket close even if a stream is uninitialized or fails
            // to close.
            try { dataInput.close()  } catch (e: Exception) {}
            try { dataOutput.close() } catch (e: Exception) {}
            try { socket.close()     } catch (e: Exception) {}
        }
    }

    fun ensureOpen() {
        if(alreadyClosed) throw Exception("FetchFileResourceTransporter is already closed.")
    }

    fun ensureConnected() {
        if (!::dataInput.isInitialized || !::dataOutput.isInitialized) throw Exception("You forgot to call connect before calling this method.")
    }
}
