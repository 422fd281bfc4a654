/*
 * A dialog click listener whose onClick ignores both the dialog and the button index.
 */
package com.alvabex.profile.edit

import android.content.DialogInterface

internal object EmptyClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
