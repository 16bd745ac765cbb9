/*
 * Exposes the DAO's getAll result as videos. It also holds an event holder that starts at null,
 * and the activity observes its read-only view, events, to navigate.
 */
package com.master.timewarp.view.gallery.detail

import analytics.OnceGate
import analytics.mutableLiveDataOf
import analytics.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.master.timewarp.App
import com.master.timewarp.database.room.RoomDatabase

class GalleryDetailViewModel : ViewModel() {
  val repository = RoomDatabase.getDatabase(App.instance).videoResultDao()
  val videos = repository.getAll()

  val event: MutableLiveData<OnceGate<GalleryDetailEvent>> = mutableLiveDataOf(null)
  val events = event.toLiveData()
}
