/*
 * Reduces AppBarLayout offset callbacks to three states and reports each transition once:
 * onOffsetChanged classifies the offset, calls onStateChanged only when it differs from the stored
 * state, then stores it.
 */
package com.alsarex.brand.garromex.listener;

import com.google.android.material.appbar.AppBarLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public State state = State.IDLE;

    @Override public void onOffsetChanged(@NotNull AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(@Nullable AppBarLayout appBarLayout, @Nullable State state);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
