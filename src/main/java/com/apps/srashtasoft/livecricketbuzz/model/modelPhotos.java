/*
 * Photo list answer: success as text and a data object whose photos list holds one url string per
 * photo, null when that key is absent.
 */
package com.apps.srashtasoft.livecricketbuzz.model;

import java.util.List;

public class modelPhotos {
    private String success;
    private Data data;

    public String getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Photo> photos = null;

        public List<Photo> getPhotos() {
            return photos;
        }
    }

    public static class Photo {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
