/*
 * Declares an abstract application base, kept from code shrinking, that only extends
 * AdsApplication.
 */
package com.brinedor.ads.application

import androidx.annotation.Keep
import com.google.ads.pro.application.AdsApplication

@Keep
abstract class ProxApplication : AdsApplication()
