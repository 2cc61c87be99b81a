package com.seltetra.models;

/** EventBus event: A sticker pack finished downloading (path of the pack folder). */
public class DownloadedEvent {
    private final String path;

    public DownloadedEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
