/*
 * Integer type codes that are compared with LiveMessage.getType, plus the channel type string that
 * marks chat messages.
 */
package com.mirero.jade.live.constant;

public class LiveMessageMapping {
    public static final int TYPE_CHAT_MESSAGE = 601;/*弹幕消息*/
    public static final int TYPE_ROOM_NOTICE = 631;/*直播间公告*/
    public static final int TYPE_NOTICE_BUY = 633;/*购买公告*/
    public static final int TYPE_NOTICE_FOLLOW = 634;/*关注公告*/
    public static final int TYPE_LIVE_CUT_OUT = 640;/*直播间禁播*/
    public static final int TYPE_LIVE_FINISHED = 636;/*直播结束*/
    public static final int TYPE_ANNOUNCEMENT = 648;/*公告消息*/

    public static final int TYPE_LIVE_ROOM_INFO = 700;/*直播间信息变更*/

    /**
     * This is matched against LiveMessage.getChannelType to accept only chat channel messages.
     */
    public static final String CHANNEL_TYPE_CHAT = "LIVE_CHAT";

}
