/*
 * Gives each cell in the comment list a numeric type through getCellType, and offers one shared
 * CellTypes helper, reachable as DEFAULT_INSTANCE, that sorts type codes with isSubType.
 */
package com.alvabex.comment.protocol.cell;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public interface CellData {
    public static final CellTypes DEFAULT_INSTANCE = CellTypes.INSTANCE;

    int getCellType();

    public static final class CellTypes {
        static final CellTypes INSTANCE = new CellTypes();
        private static volatile IFixer __fixer_ly06__;

        private CellTypes() {
        }

        public final boolean isSubType(int cellType) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("isSubType", "(I)Z", this, new Object[]{cellType});
                if (fix != null) {
                    return (Boolean) fix.value;
                }
            }
            // Only the two codes 2 and 1001 count, so ShortContentCell's 1002 gives false.
            return cellType == 2 || cellType == 1001;
        }
    }
}
