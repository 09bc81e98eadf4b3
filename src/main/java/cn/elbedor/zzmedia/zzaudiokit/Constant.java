/*
 * Holds relative storage path constants; RECORD_PATH joins the root and record directories into
 * "wxr/record/".
 */
package cn.elbedor.zzmedia.zzaudiokit;

public class Constant {

    public static class FilePath {

        // 根目录
        public static final String ROOT_PATH = "wxr/";

        // 录音目录
        public static final String RECORD_DIR = "record/";

        public static final String RECORD_PATH = ROOT_PATH + RECORD_DIR;
    }
}
