package app.download2

class ActiveDownloadInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact classes are compared, so a subclass instance never equals this one.
        if (ActiveDownloadInfo::class.java != other?.javaClass) return false
        other as ActiveDownloadInfo
        // No fields are compared, so any two instances are equal
        return true
    }

    // All instances are equal, so the hash code depends only on the class
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        // Fixed text, since the class holds no fields to report.
        return "ActiveDownloadInfo(fetchObserver=null, includeAddedDownloads=false)"
    }
}
