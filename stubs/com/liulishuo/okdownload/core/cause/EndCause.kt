// Stand-in for OkDownload's EndCause: how a task ended.
package com.liulishuo.okdownload.core.cause

enum class EndCause { COMPLETED, ERROR }
