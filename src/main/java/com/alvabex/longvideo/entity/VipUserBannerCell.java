/*
 * Builds a banner cell from a VipUserBannerCell protobuf message. Its optional image cell, user
 * cell, album and episode are each parsed into their own entity, and the banner cell type is
 * copied. LVideoCell holds one of these, and it in turn holds a UserCell carrying the user and VIP
 * data.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.alvabex.storage.database.DBData;
import com.veldavia.builddependencies.fixer.IFixer;

@DBData
public class VipUserBannerCell {

    private static volatile IFixer __fixer_ly06__;
    public ImageCell mImageCell;
    public UserCell mUserCell;
    public int mBannerCellType;
    public Album mAlbum;
    public Episode mEpisode;

    public void parseFromPb(LvideoCommon.VipUserBannerCell bannerCell) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$VipUserBannerCell;)V", this, new Object[]{bannerCell}) != null) {
            return;
        }
        if (bannerCell == null) {
            return;
        }
        // Each nested part is replaced only when present; absent parts keep their earlier values.
        if (bannerCell.imageCell != null) {
            ImageCell imageCell = new ImageCell();
            imageCell.parseFromPb(bannerCell.imageCell);
            this.mImageCell = imageCell;
        }

        if (bannerCell.userCell != null) {
            UserCell userCell = new UserCell();
            userCell.parseFromPb(bannerCell.userCell);
            this.mUserCell = userCell;
        }
        // The banner type is copied on every parse of a non-null message, even when zero.
        this.mBannerCellType = bannerCell.bannerCellType;
        if (bannerCell.album != null) {
            Album album = new Album();
            album.parseFromPb(bannerCell.album);
            this.mAlbum = album;
        }
        if (bannerCell.episode != null) {
            Episode episode = new Episode();
            episode.parseFromPb(bannerCell.episode);
            this.mEpisode = episode;
        }
    }
}
