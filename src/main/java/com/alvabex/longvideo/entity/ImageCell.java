/*
 * Fills an image cell model from its protobuf message. Title, subtitle, link and activity fields
 * are copied directly. Cover images and icons are built as ImageUrl and IconInfo models through
 * their own parse methods, one per source element at the same index.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.alvabex.storage.database.DBData;
import com.veldavia.builddependencies.fixer.IFixer;

@DBData
public class ImageCell {

    /**
     * Static hook, read once per call; a non-null result from its fix call makes parseFromPb skip
     * parsing entirely.
     */
    private static volatile IFixer __fixer_ly06__;
    public String activityType;
    public String openUrl;
    public long activityId;
    public ImageUrl[] coverList;
    public String webUrl;
    public String subTitle;
    public String title;
    public ImageUrl radicalCover;
    public IconInfo[] iconList;

    public ImageCell() {
    }

    public void parseFromPb(LvideoCommon.ImageCell pbImageCell) {
        IFixer iFixer = __fixer_ly06__;
        // Nothing is parsed when the hook handles the call or when the message is null, so the
        // fields keep their previous values.
        if ((iFixer == null || iFixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$ImageCell;)V", this, new Object[]{pbImageCell}) == null) && pbImageCell != null) {
            this.title = pbImageCell.title;
            this.subTitle = pbImageCell.subTitle;
            // coverList and iconList stay unchanged when they are absent from the message; when
            // present, they are rebuilt from scratch.
            if (pbImageCell.coverList != null) {
                this.coverList = new ImageUrl[pbImageCell.coverList.length];
                for (int i = 0; i < this.coverList.length; i++) {
                    ImageUrl imageUrl = new ImageUrl();
                    imageUrl.parseFromPb(pbImageCell.coverList[i]);
                    this.coverList[i] = imageUrl;
                }
            }
            this.activityId = pbImageCell.activityId;
            this.activityType = pbImageCell.activityType;
            this.openUrl = pbImageCell.openUrl;
            this.webUrl = pbImageCell.webUrl;
            // radicalCover is always replaced by a new ImageUrl, even when the message has none,
            // so it is never null after a parse that runs. What it then holds depends on
            // ImageUrl.parseFromPb given a null argument.
            this.radicalCover = new ImageUrl();
            this.radicalCover.parseFromPb(pbImageCell.radicalCover);
            if (pbImageCell.iconList != null) {
                this.iconList = new IconInfo[pbImageCell.iconList.length];
                for (int i = 0; i < this.iconList.length; i++) {
                    IconInfo iconInfo = new IconInfo();
                    iconInfo.parseFromPb(pbImageCell.iconList[i]);
                    this.iconList[i] = iconInfo;
                }
            }
        }
    }
}
