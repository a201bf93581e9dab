/*
 * Mutable holder of one String path URI, which is null until setPathUri is called.
 */
package com.global.coders.spartanapp.models;

public final class FilePath {
    private String pathUri;

    public final String getPathUri() {
        return this.pathUri;
    }

    public final void setPathUri(String pathUri) {
        this.pathUri = pathUri;
    }
}
