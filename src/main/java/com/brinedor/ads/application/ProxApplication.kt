package com.brinedor.ads.application

import androidx.annotation.Keep
import com.google.ads.pro.application.a_2

/**
 * Kept through code shrinking so apps can extend it by name.
 */
@Keep
abstract class ProxApplication : a_2()
