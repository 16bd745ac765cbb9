package app.filter

interface FilterListener {
    fun onEvent(event: FilterEvent)
}
