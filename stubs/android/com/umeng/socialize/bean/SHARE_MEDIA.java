/*
 * Plain stand-in for the UMeng share SDK (a share service, not rebuilt): the platforms named.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
