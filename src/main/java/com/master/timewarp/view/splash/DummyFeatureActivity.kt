/*
 * Declares an activity that only supplies its layout, activity_dummy_feature, and leaves view and
 * listener setup empty.
 */
package com.master.timewarp.view.splash

import app.base.BaseBindingActivity
import app.binding.DummyBaseBinding
import com.mycartooncharacter.princess.prince.R

class DummyFeatureActivity : BaseBindingActivity<DummyBaseBinding>() {
    override fun getLayoutId() = R.layout.activity_dummy_feature

    override fun setupViews() {}

    override fun setupListeners() {}
}
