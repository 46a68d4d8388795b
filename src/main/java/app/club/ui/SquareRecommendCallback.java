/*
 * Receives the recommended-list request for a RecommendFragment: on error it calls rollbackPage,
 * and on success the response goes unchecked to onRecommendLoaded, which must also handle a null
 * or unsuccessful one.
 */
package app.club.ui;

import app.network.ResponseObserver;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.RecommendBean;

import org.jetbrains.annotations.Nullable;

public final class SquareRecommendCallback extends ResponseObserver<RecommendBean> {
    public final RecommendFragment presenter;

    public SquareRecommendCallback(RecommendFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(@Nullable Throwable e) {
        this.presenter.rollbackPage();
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<RecommendBean> response) {
        presenter.onRecommendLoaded(response);
    }
}
