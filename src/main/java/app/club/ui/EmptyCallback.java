/*
 * Observer for requests whose outcome needs no reaction; since both methods are empty, a failure
 * is neither logged nor shown to the user.
 */
package app.club.ui;

import com.alsarex.brand.garromex.entity.BaseResponse;

import app.network.ResponseObserver;

import org.jetbrains.annotations.Nullable;

// Ignores both the result and the error.
public final class EmptyCallback extends ResponseObserver<Object> {
    @Override
    public void onFailure(@Nullable Throwable e) {
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> response) {
    }
}
