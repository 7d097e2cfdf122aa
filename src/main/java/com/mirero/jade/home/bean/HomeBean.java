/*
 * Holds one entry of the home feed: an int style plus optional sections such as header icon,
 * notice, fresh-man gift, tiles, zero-price products, shop goods, content, categories and lives.
 * Each section has a plain getter and setter. Every reference field except noticeContent starts
 * null, so readers must null-check, as ListGoodProvider does for shopGoods.
 */
package com.mirero.jade.home.bean;

import com.mirero.jade.ui.search.bean.ShopGoods;

import java.util.List;

public class HomeBean {

    /**
     * A plain int that defaults to 0; nothing in this class checks its range.
     */
    private int style;
    private HomeHeader icon;
    private String calendar;//每日灵感
    /**
     * noticeContent starts empty rather than null, but setNoticeContent can still store null.
     */
    private String noticeContent = "";//通知公告的内容
    private String tagBack;//底色
    private String liveMore;//更多直播
    private FreshManBean freshman;//新人礼
    private TileBean tile;//一大图+小图
    /**
     * The list getters return the stored list itself, so a caller that modifies the returned list
     * changes this bean's state.
     */
    private List<TileBean> tiles;
    private List<ZeroProd> zeroYuanProds;//0元购商品
    /**
     * ListGoodProvider reads this field and uses only the first element of its prods list.
     */
    private ShopGoods shopGoods;//店铺商品
    private ContentBean content;
    private List<HomeCategory> categories;
    private List<HomeLiveBean> lives;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public HomeHeader getIcon() {
        return icon;
    }

    public void setIcon(HomeHeader icon) {
        this.icon = icon;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getTagBack() {
        return tagBack;
    }

    public void setTagBack(String tagBack) {
        this.tagBack = tagBack;
    }

    public String getLiveMore() {
        return liveMore;
    }

    public void setLiveMore(String liveMore) {
        this.liveMore = liveMore;
    }

    public FreshManBean getFreshman() {
        return freshman;
    }

    public void setFreshman(FreshManBean freshman) {
        this.freshman = freshman;
    }

    public TileBean getTile() {
        return tile;
    }

    public void setTile(TileBean tile) {
        this.tile = tile;
    }

    public List<TileBean> getTiles() {
        return tiles;
    }

    public void setTiles(List<TileBean> tiles) {
        this.tiles = tiles;
    }

    public List<ZeroProd> getZeroYuanProds() {
        return zeroYuanProds;
    }

    public void setZeroYuanProds(List<ZeroProd> zeroYuanProds) {
        this.zeroYuanProds = zeroYuanProds;
    }

    public ShopGoods getShopGoods() {
        return shopGoods;
    }

    public void setShopGoods(ShopGoods shopGoods) {
        this.shopGoods = shopGoods;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public List<HomeCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<HomeCategory> categories) {
        this.categories = categories;
    }

    public List<HomeLiveBean> getLives() {
        return lives;
    }

    public void setLives(List<HomeLiveBean> lives) {
        this.lives = lives;
    }
}
