/*
 * Shows the flash-off icon when the status is 2, and the flash-on icon for every other status.
 */
package com.master.timewarp.view.scan

import com.mycartooncharacter.princess.prince.R

class FlashIconObserver(
    private val owner: CameraControlFragment
) : (Int) -> Unit {
    override fun invoke(status: Int) = with(owner) {
        binding.btFlash.setImageResource(
            if (status == 2) R.drawable.ic_flash_off
            else R.drawable.ic_flash_on
        )
    }
}
