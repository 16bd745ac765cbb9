package app.filter2

import com.master.timewarp.model.FilterStyle

/** One row of the filter list: a style and whether it is the selected one. */
class FilterItem(val style: FilterStyle, val selected: Boolean)
