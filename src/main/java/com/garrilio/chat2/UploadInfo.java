/*
 * Describes one file upload by name, size, type, upload URL and file path, with optional in-memory
 * bytes and an arbitrary tag.
 */
package com.garrilio.chat2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadInfo {
    @Nullable
    private String uploadUrl;
    @Nullable
    private String filePath;
    @NotNull
    private String name = "";
    private int size;
    @Nullable
    private String type = "DEFAULT";
    /**
     * bytes and tag are transient, so Java serialization skips them, while the size derived from
     * bytes is kept.
     */
    @Nullable
    private transient byte[] bytes;
    @Nullable
    private transient Object tag;

    @Nullable
    public final byte[] getBytes() {
        return this.bytes;
    }

    @Nullable
    public final String getFilePath() {
        return this.filePath;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final int getSize() {
        return this.size;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final String getUploadUrl() {
        return this.uploadUrl;
    }

    @Nullable
    public final Object getTag() {
        return this.tag;
    }

    public final void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    /**
     * Setting bytes also sets size to their length, so 1024 bytes give size 1024. Passing null
     * clears bytes but leaves the previous size.
     */
    public final void setBytes(@Nullable byte[] bytes) {
        this.bytes = bytes;
        if (bytes != null) {
            this.size = bytes.length;
        }

    }

    public final void setUploadUrl(@Nullable String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    @NotNull
    public String toString() {
        // Leaves out type, bytes and tag.
        return "name:" + this.name + ", size:" + this.size + ", uploadUrl:" + this.uploadUrl + ", filePath:" + this.filePath;
    }
}
