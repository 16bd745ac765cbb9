/*
 * Gson type token for List<Image>, so JSON arrays parse into Image objects.
 */
package com.master.timewarp.utils

import com.google.gson.reflect.TypeToken
import com.master.timewarp.model.Image

class LocalStickerTypeToken : TypeToken<List<Image>>() {

}
