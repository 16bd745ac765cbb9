/*
 * Declares IHomeView, an interface with no members to implement.
 */
package com.master.timewarp.view.trending

interface IHomeView
