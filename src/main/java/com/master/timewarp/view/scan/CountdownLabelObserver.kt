/*
 * Shows the free-scan count. The get-more button is disabled and dimmed to half opacity only at
 * exactly 10, and re-enabled at full opacity for any other value.
 */
package com.master.timewarp.view.scan

class CountdownLabelObserver(
    private val owner: CameraControlFragment,
) : (Int) -> Unit {
    override fun invoke(v: Int) = with(owner) {
        binding.tvFreeScanCount.text = v.toString()
        if (v == 10) {
            binding.btGetMoreFreeScan.alpha = 0.5f
            binding.btGetMoreFreeScan.isEnabled = false
        } else {
            binding.btGetMoreFreeScan.alpha = 1f
            binding.btGetMoreFreeScan.isEnabled = true
        }
    }
}
