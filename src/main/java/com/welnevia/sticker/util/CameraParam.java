/*
 * Immutable camera settings built through CameraParamBuilder: the output path and a crop switch
 * that starts false in the builder.
 */
package com.welnevia.sticker.util;

import android.content.Context;

import java.io.File;

/**
 * 拍照参数：输出文件路径，以及是否按预览区域裁剪。
 */
public class CameraParam {

    private final String outputPath;
    private final boolean cropEnabled;

    private CameraParam(CameraParamBuilder builder) {
        this.outputPath = builder.outputPath;
        this.cropEnabled = builder.cropEnabled;
    }

    public String getOutputPath() {
        return outputPath;
    }

    /**
     * 输出文件所在的目录。
     */
    public String getOutputDir() {
        // Parent of the path: "/a/b/c.jpg" gives "/a/b", a bare "c.jpg" gives null, and a path
        // that was never set makes new File throw NullPointerException.
        return new File(outputPath).getParent();
    }

    public boolean isCropEnabled() {
        return cropEnabled;
    }

    public static class CameraParamBuilder {
        private String outputPath;
        private boolean cropEnabled = false;

        public CameraParamBuilder setOutputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        /**
         * 输出路径已是绝对路径，不需要 Context。
         */
        public CameraParamBuilder setContext(Context context) {
            return this;
        }

        public CameraParam build() {
            // build copies the builder's values without checking them.
            return new CameraParam(this);
        }
    }
}
