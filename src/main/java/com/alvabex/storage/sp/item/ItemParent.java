package com.alvabex.storage.sp.item;

/**
 * An item that holds child items (an ItemGroup). Children point back to it through setParent, so
 * their flat key ("group.child") and root key can be built.
 */
public interface ItemParent extends IItem<Object> {
}
