/*
 * Video list answer: success as text and a data object whose videos list gives name, imageUrl and
 * videoUrl strings for each video, read from same-named JSON keys.
 */
package com.apps.srashtasoft.livecricketbuzz.model;

import java.util.List;

public class modelVideos {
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
         * Null when the answer has no videos key, so a reader must check it before taking its
         * size.
         */
        private List<Video> videos = null;

        public List<Video> getVideos() {
            return videos;
        }
    }

    public static class Video {
        private String name;
        private String imageUrl;
        private String videoUrl;

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
