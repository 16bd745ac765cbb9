package com.master.timewarp.model

/**
 * One entry of Remote Config config_rating, kept in preference config_rating.
 */
class RateConfig
