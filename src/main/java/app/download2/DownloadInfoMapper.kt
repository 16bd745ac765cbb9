/*
 * Copies a Download's values onto an existing DownloadInfo in place, so the caller can reuse one
 * object. The b0() map is copied with toMap, and error is passed to h() rather than assigned.
 */
package app.download2

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.database.DownloadInfo

object DownloadInfoMapper {
    @JvmStatic
    fun Download.copyToDownloadInfo(downloadInfo: DownloadInfo) {
        downloadInfo.c = id
        downloadInfo.d = namespace
        downloadInfo.e = url
        downloadInfo.f = j0()
        downloadInfo.g = g0()
        downloadInfo.h = c0()
        downloadInfo.i = b0().toMap()
        downloadInfo.j = d0()
        downloadInfo.k = total
        downloadInfo.l = status
        downloadInfo.n = h0()
        downloadInfo.h(error)
        downloadInfo.o = n0()
        downloadInfo.p = tag
        downloadInfo.q = l0()
        downloadInfo.r = identifier
        downloadInfo.s = e0()
        downloadInfo.t = extras
        downloadInfo.u = i0()
        downloadInfo.v = f0()
    }
}
