package com.alvabex.comment.protocol.comment2.present.cell

import com.alvabex.comment.protocol.cell.CellData

/** A row of the comment list, as the list binders take it; the cells implement CellData. */
typealias ICommentDataCell = CellData
