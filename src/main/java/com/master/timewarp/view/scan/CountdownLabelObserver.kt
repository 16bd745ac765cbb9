package com.master.timewarp.view.scan

class CountdownLabelObserver(
    private val owner: CameraControlFragment,
) : (Int) -> Unit {
    override fun invoke(v: Int) = with(owner) {
        binding.tvCount.text = v.toString()
        // At 10 the add button is dimmed to half opacity and disabled. Any other value restores
        // it.
        if (v == 10) {
            binding.btAddCount.alpha = 0.5f
            binding.btAddCount.isEnabled = false
        } else {
            binding.btAddCount.alpha = 1f
            binding.btAddCount.isEnabled = true
        }
    }
}
