/*
 * Holds one boolean flag that is false by default. Its get-prefixed accessor pair still exposes it
 * as the property update_needed.
 */
package com.global.coders.spartanapp.models;

public final class UpdateState {
    private boolean update_needed;

    public final boolean getUpdate_needed() {
        return update_needed;
    }

    public final void setUpdate_needed(boolean update_needed) {
        this.update_needed = update_needed;
    }
}
