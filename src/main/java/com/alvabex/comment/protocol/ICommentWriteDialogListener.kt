package com.alvabex.comment.protocol

/** Hears the comment write dialog open and close. */
interface ICommentWriteDialogListener {
    fun writeDialogShow()

    fun writeDialogDismiss()
}
