package com.seltetra.models;

/** EventBus event: A sticker pack was deleted from the pack detail screen (path of the pack folder). */
public class DeleteDetailEvent {
    private final String path;

    public DeleteDetailEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
