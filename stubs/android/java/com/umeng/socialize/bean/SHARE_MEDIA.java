// Stand-in for the Umeng share SDK (not served by any registry); written from this project's call sites.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
