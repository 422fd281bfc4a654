package com.alvabex.share;

/**
 * The item a share is about, as IShareData.getSpipeItem hands it out.
 */
public interface ISpipeItem {
}
