/*
 * Holds the title, description, links, picture URL and local image path for one share, and can be
 * serialized. isSuitable decides whether the data is enough to share, and getDefaultShareModel
 * builds a new instance filled with fixed values.
 */
package sdk.wxsdk.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 分享相关的字段
 **/
public class ShareModel implements Serializable {
    /**
     * An explicit serialVersionUID stops deserialization from depending on the default id computed
     * from the class, so stored instances stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = 5432891566816018096L;

    private String shareId;
    private String shareTitle;
    private String shareDesc;
    private String sharePicUrl;
    private String shareTargetLink;
    // 本地图片地址
    private String localImagePath;
    private String notice;      //公示文案
    private String noticeLink;  //公示链接

    /**
     * This constructor leaves localImagePath, notice and noticeLink null; set them through the
     * setters.
     */
    public ShareModel(String shareId, String shareTitle, String shareDesc, String sharePicUrl, String shareTargetLink) {
        this.shareId = shareId;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.sharePicUrl = sharePicUrl;
        this.shareTargetLink = shareTargetLink;
    }

    public ShareModel() {

    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public String getShareTargetLink() {
        return shareTargetLink;
    }

    public void setShareTargetLink(String shareTargetLink) {
        this.shareTargetLink = shareTargetLink;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNoticeLink() {
        return noticeLink;
    }

    public void setNoticeLink(String noticeLink) {
        this.noticeLink = noticeLink;
    }

    /**
     * 是否满足分享条件：有标题和链接，或有本地图片
     */
    public boolean isSuitable() {
        // Because && binds tighter than ||, this means that the title and link are both non-empty,
        // or that a local image path is set; TextUtils.isEmpty treats null and "" as empty. For
        // example, an empty title with a link and no path gives false, while an empty title with a
        // path gives true.
        return !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareTargetLink)
            || !TextUtils.isEmpty(localImagePath);
    }

    /**
     * Each call returns a new instance; localImagePath stays null, so isSuitable passes on the
     * non-empty title and link.
     */
    public static ShareModel getDefaultShareModel() {
        ShareModel shareModel = new ShareModel();
        shareModel.setShareTitle("艺直通app");
        shareModel.setShareDesc("desc");
        shareModel.setShareTargetLink("www.baidu.com");
        shareModel.setSharePicUrl("picurl");
        return shareModel;
    }
}
