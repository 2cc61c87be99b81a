package com.seltetra.models;

/** EventBus event: A downloaded sticker pack was deleted from its detail screen (path of the pack folder). */
public class DeleteEvent {
    private final String path;

    public DeleteEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
