/*
 * Holds the file name and parent that IItem implementations share, leaving key, value and
 * persistence to subclasses. Each of the four accessors first reads the static IFixer. If one is
 * installed and it returns a non-null result, that result wins: getters return its value and
 * setters skip the assignment. With no fixer, or a null result, they simply read or write the
 * fields.
 */
package com.alvabex.storage.sp.item;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class AbstractItem<T> implements IItem<T> {
    private static volatile IFixer __fixer_ly06__;
    private String fileName;
    private ItemParent parent;

    @Override // com.alvabex.storage.sp.item.IItem
    public String getFileName() {
        // Reading the volatile field once into a local keeps the null check and the call on the
        // same fixer even if another thread swaps it.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getFileName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.fileName;
    }

    @Override // com.alvabex.storage.sp.item.IItem
    public ItemParent getParent() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getParent", "()Lcom/alvabex/storage/sp/item/ItemParent;", this, new Object[0]);
            if (fix != null) {
                return (ItemParent) fix.value;
            }
        }
        return this.parent;
    }

    @Override // com.alvabex.storage.sp.item.IItem
    public void setFileName(String fileName) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setFileName", "(Ljava/lang/String;)V", this, new Object[]{fileName}) == null) {
            this.fileName = fileName;
        }
    }

    @Override // com.alvabex.storage.sp.item.IItem
    public void setParent(ItemParent itemParent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setParent", "(Lcom/alvabex/storage/sp/item/ItemParent;)V", this, new Object[]{itemParent}) == null) {
            this.parent = itemParent;
        }
    }
}
