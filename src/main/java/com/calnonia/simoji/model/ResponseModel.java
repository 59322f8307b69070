/*
 * Maps the server's JSON replies by their Gson field names: a status, a message, a version payload
 * for update checks and a list of sticker categories, each holding sticker URLs. Every class is
 * Serializable because a Category is passed between activities as an intent extra. Java
 * serialization of that Category walks its sticker list, so Sticker must be Serializable as well.
 */
package com.calnonia.simoji.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ResponseModel implements Serializable {
    @SerializedName("success")
    private String success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("payload")
    private VersionInfo payload;
    /**
     * The JSON key is "row" in the singular, while the field holds the whole category list.
     */
    @SerializedName("row")
    private List<Category> rows;

    public final String getMessage() {
        return this.message;
    }

    public final VersionInfo getPayload() {
        return this.payload;
    }

    public final List<Category> getRows() {
        return this.rows;
    }

    public final String getStatus() {
        return this.status;
    }

    public static final class Category implements Serializable {
        @SerializedName("id")
        private Integer categoryId;
        @SerializedName("category_name")
        private String categoryName;
        @SerializedName("category_url")
        private String categoryUrl;
        /**
         * Key "sticker" holds the full sticker array; the concrete ArrayList type keeps the field
         * serializable.
         */
        @SerializedName("sticker")
        private ArrayList<Sticker> stickers;

        public final String getCategoryName() {
            return this.categoryName;
        }

        public final String getCategoryUrl() {
            return this.categoryUrl;
        }

        public final ArrayList<Sticker> getStickers() {
            return this.stickers;
        }
    }

    public static final class Sticker implements Serializable {
        @SerializedName("url")
        private String url;

        public final String getUrl() {
            return this.url;
        }
    }

    public static final class VersionInfo implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("version")
        private String version;
        @SerializedName("UpdateMessage")
        private String updateMessage;
        /**
         * The force-update flag arrives as a string, not a boolean, so getForceUpdate returns it
         * as text.
         */
        @SerializedName("isForcefullyUpdate")
        private String forceUpdate;
        @SerializedName("deviceType")
        private String deviceType;

        public final String getUpdateMessage() {
            return this.updateMessage;
        }

        public final String getForceUpdate() {
            return this.forceUpdate;
        }
    }
}
