/*
 * Response with an int status_code, a message and a list of places, each with image, name, address
 * and distance.
 */
package com.telrivia.baselibrary.bean;

import java.util.List;

/**
 * Net bars near a position (the whole response); distance in metres.
 */
public class NetBean {
    private int status_code;
    private String message;
    private List<DataDTO> data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String img;
        private String name;
        private String address;
        /**
         * A string, not a number, so comparing distances needs parsing first. As text, "800" sorts
         * before "90".
         */
        private String distance;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }
    }
}
