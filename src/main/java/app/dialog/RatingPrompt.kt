/*
 * Shows the rating dialog until a rating has been submitted. After that, it calls onRated at once
 * and shows nothing.
 */
package app.dialog

import androidx.appcompat.app.AppCompatActivity
import analytics.AppPrefs

fun AppCompatActivity.showRatingIfNeeded(onRated:() -> Unit){
    if (!AppPrefs.preferences.getBoolean("is_rating",false)){
        RateDialogFragment().apply {
            onRatedCallback = onRated
        }.show(supportFragmentManager,null)
    }else{
        onRated()
    }
}
