/*
 * Carries a direct WeChat share request as plain strings and one int, set and read through
 * accessors without validation.
 */
package sdk.bean;

/**
 * A direct WeChat share from an H5 page: shareType "1" is a mini program card, "2" a web page.
 */
public class WxDirectBean {
    /**
     * Kept as a String, so compare it with "1" or "2" using equals, not with numbers.
     */
    private String shareType;
    private String shareTitle;
    private String shareDoc;
    private String shareImgUrl;
    private String webpageUrl;
    /**
     * Stored beside webpageUrl with nothing here linking the two: a reader decides which one to
     * send.
     */
    private String shortUrl;
    /**
     * This field, path and miniProgramType are written and read as given. An unset string is null.
     */
    private String userName;
    private String path;
    /**
     * A primitive int, so it reads 0 when it was never set, and that cannot be told apart from an
     * explicit 0.
     */
    private int miniProgramType;

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDoc() {
        return shareDoc;
    }

    public void setShareDoc(String shareDoc) {
        this.shareDoc = shareDoc;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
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
