/*
 * Sticker list answer: success as text, and data whose list sits under the singular key "sticker"
 * with one url per sticker.
 */
package com.apps.srashtasoft.livecricketbuzz.model;

import java.util.List;

public class modelStickers {
    private String success;
    private Data data;

    public String getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Null, not empty, when that key is missing.
         */
        private List<Sticker> sticker = null;

        public List<Sticker> getSticker() {
            return sticker;
        }
    }

    public static class Sticker {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
