// Stand-in for OkGo (com.lzy.okgo): the state of a download, handed to the DownloadListener.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public String folder;
    /** Done share, 0..1 (stays 0 while the size is unknown, 1 when finished). */
    public float fraction;
    /** -1 while unknown. */
    public long totalSize = -1;
    public long currentSize;
}
