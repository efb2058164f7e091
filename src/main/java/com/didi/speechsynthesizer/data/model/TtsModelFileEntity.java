/*
 * Holds one voice model file's record: voice name, offset, timestamp, local data path, size,
 * status, checksum and download URL. Size and URL are set through their setters after
 * construction, and equality compares only the data path.
 */
package com.didi.speechsynthesizer.data.model;

public class TtsModelFileEntity {
    public String voiceName;
    public long offset;
    public long timestamp;
    public String dataPath;
    public long size;
    public int status;
    public String md5;
    public String url;

    public TtsModelFileEntity(String voiceName, long offset, long timestamp, String dataPath,
            String md5, int status) {
        this.voiceName = voiceName;
        this.offset = offset;
        this.timestamp = timestamp;
        this.dataPath = dataPath;
        this.md5 = md5;
        this.status = status;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints only the name, path, checksum and URL; offset, timestamp, size and status are left
     * out.
     */
    @Override
    public String toString() {
        return "TTSModelFileEntity{" +
                "voiceName='" + voiceName + '\'' +
                ", dataPath='" + dataPath + '\'' +
                ", md5='" + md5 + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Two entries with the same data path are equal whatever their other fields hold; any
        // other object falls back to identity.
        if (o instanceof TtsModelFileEntity) {
            TtsModelFileEntity entity = (TtsModelFileEntity) o;
            return dataPath.equals(entity.dataPath);
        }
        return super.equals(o);
    }
}
