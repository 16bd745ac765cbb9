/*
 * Firebase Cloud Messaging service that asks for the current registration token when an instance
 * is created, and logs each new token delivered through onNewToken.
 */
package com.master.timewarp.fcm

import android.annotation.SuppressLint
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

@SuppressLint("LongLogTag")
class MyFirebaseMessageService : FirebaseMessagingService() {

    init {
        // The task completes asynchronously, so this listener runs after construction returns.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) it.result
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Logs the full token at info level.
        Log.i(TAG, "onNewToken: $token")
    }

    companion object {
        const val DEFAULT_VALUE = 0
        private const val TAG = "MyFirebase"
    }
}
