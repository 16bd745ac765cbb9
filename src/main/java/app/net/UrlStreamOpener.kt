/*
 * Opens an input stream for a URL string, with one shared instance.
 */
package app.net

import com.ironsource.sdk.utils.a.a_2
import java.io.IOException
import java.io.InputStream
import java.net.URL

class UrlStreamOpener : a_2 {
    @Throws(IOException::class)
    override fun a(url: String): InputStream {
        // A malformed string throws MalformedURLException, which is an IOException.
        return URL(url).openStream()
    }
    companion object { @JvmField val shared = UrlStreamOpener() }
}
