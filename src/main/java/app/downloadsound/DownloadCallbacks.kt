/*
 * Wraps success, failure and progress lambdas in a download listener adapter.
 */
package app.downloadsound

import download.DownloadListenerAdapter

class DownloadCallbacks(
    val onSuccess: (String, String) -> Unit,
    val onFailure: (String) -> Unit,
    val onProgress: (String, Float) -> Unit

) : DownloadListenerAdapter()
