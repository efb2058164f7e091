/*
 * Describes a downloadable voice model pair as Gson maps it from JSON through the SerializedName
 * keys: a country, a version, a force-update flag, and a name, URL and MD5 for each of a front and
 * a back file. Callers read the per-file fields and the country through getters, while version and
 * the force-update flag appear only in the toString output.
 */
package com.didi.speechsynthesizer.data.model;

import com.google.gson.annotations.SerializedName;

public class TtsModelManifest {
    /**
     * Gson fills each field from the JSON key of the same name, so a key absent from the input
     * leaves the field null, or false for forceUpdate.
     */
    @SerializedName("country")
    private String country;

    @SerializedName("forceUpdate")
    private boolean forceUpdate;

    @SerializedName("fileFront")
    private String fileFront;

    @SerializedName("fileBack")
    private String fileBack;

    @SerializedName("version")
    private String version;

    @SerializedName("urlFront")
    private String urlFront;

    @SerializedName("urlBack")
    private String urlBack;

    @SerializedName("md5Front")
    private String md5Front;

    @SerializedName("md5Back")
    private String md5Back;

    public String getCountry() {
        return country;
    }

    public String getFileFront() {
        return fileFront;
    }

    public String getFileBack() {
        return fileBack;
    }

    public String getUrlFront() {
        return urlFront;
    }

    public String getUrlBack() {
        return urlBack;
    }

    public String getMd5Front() {
        return md5Front;
    }

    public String getMd5Back() {
        return md5Back;
    }

    @Override
    public String toString() {
        return "TTSModelFileEntity{" +
                "country='" + country + '\'' +
                ", forceUpdate=" + forceUpdate +
                ", fileFront='" + fileFront + '\'' +
                ", fileBack='" + fileBack + '\'' +
                ", version='" + version + '\'' +
                ", urlFront='" + urlFront + '\'' +
                ", urlBack='" + urlBack + '\'' +
                ", md5Front='" + md5Front + '\'' +
                ", md5Back='" + md5Back + '\'' +
                '}';
    }
}
