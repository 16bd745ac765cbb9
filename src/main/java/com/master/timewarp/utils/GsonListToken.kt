/*
 * Gson type token for reading a JSON array as List<Any>.
 */
package com.master.timewarp.utils

import com.google.gson.reflect.TypeToken

class GsonListToken : TypeToken<List<Any>>()
