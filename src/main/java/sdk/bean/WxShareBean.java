/*
 * Carries a WeChat share as described by an H5 page, as plain strings and one int behind
 * unvalidated accessors. It differs from WxDirectBean in naming the text fields title and
 * description and in carrying hdImageData instead of a short link.
 */
package sdk.bean;

/**
 * A WeChat share as the H5 page describes it: shareType "1" is a mini program card, "2" a web page.
 */
public class WxShareBean {
    /**
     * A String compared by value, with "1" for a mini program card and "2" for a web page. Any
     * other value is stored as well.
     */
    private String shareType;
    private String title;
    private String description;
    private String webpageUrl;
    private String sharePic;
    /**
     * Image data kept as a string exactly as received. No decoding or size check happens here.
     */
    private String hdImageData;
    /**
     * Stored as given, like path. Nothing here requires them to be present when shareType is "1".
     */
    private String userName;
    private String path;
    /**
     * A primitive int, so it is 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int miniProgramType;

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getHdImageData() {
        return hdImageData;
    }

    public void setHdImageData(String hdImageData) {
        this.hdImageData = hdImageData;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }
}
