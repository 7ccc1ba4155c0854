// Stand-in for the Umeng share SDK (not served by any registry); written from this project's call sites.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMAuthListener {
    void onError(SHARE_MEDIA platform, Throwable throwable);
}
